/*
 * Carries one pid string, fixed at construction, which may be null.
 */
package cn.norterex.frame.event;

public class HomeGoodsRefreshEvent {
    private String pid;

    public HomeGoodsRefreshEvent(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }
}
