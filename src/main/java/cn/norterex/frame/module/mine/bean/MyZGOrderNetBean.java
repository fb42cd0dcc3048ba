/*
 * Pairs a list of MyZGOrderBean rows with a HasNext flag; until the setters are called, the list
 * stays null and the flag false.
 */
package cn.norterex.frame.module.mine.bean;

import java.util.List;

public class MyZGOrderNetBean {
    private boolean HasNext;
    private List<MyZGOrderBean> DataList;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public List<MyZGOrderBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<MyZGOrderBean> dataList) {
        DataList = dataList;
    }
}
