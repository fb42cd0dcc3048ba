/*
 * The fields carry the keys' exact capitalised spelling and have no setters; a missing key leaves
 * false or null.
 */
package cn.norterex.frame.http;

import java.util.List;

/**
 * One page of a list: {"HasNext":false,"DataList":[…]}.
 */
public class BaseListData<T> {
    private boolean HasNext;
    private List<T> DataList;

    public boolean isHasNext() {
        return HasNext;
    }

    public List<T> getDataList() {
        return DataList;
    }
}
