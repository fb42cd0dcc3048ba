/*
 * Pairs a list of PayDtailBean rows with a HasNext flag; until the setters are called, the list
 * stays null and the flag false.
 */
package cn.norterex.frame.module.mine.bean;

import java.util.List;

public class PayDtailNetBean {

    private boolean HasNext;
    private List<PayDtailBean> DataList;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public List<PayDtailBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<PayDtailBean> dataList) {
        DataList = dataList;
    }
}
