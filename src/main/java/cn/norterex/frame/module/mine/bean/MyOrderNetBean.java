/*
 * Pairs a list of MyOrderBean rows with a HasNext flag; until the setters are called, the list
 * stays null and the flag false.
 */
package cn.norterex.frame.module.mine.bean;

import java.util.List;

public class MyOrderNetBean {
    private boolean HasNext;
    private List<MyOrderBean> DataList;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public List<MyOrderBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<MyOrderBean> dataList) {
        DataList = dataList;
    }
}
