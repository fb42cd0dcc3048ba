/*
 * Carries a single boolean, fixed at construction and read with isShow.
 */
package cn.norterex.frame.event;

public class HomeGoTopEvent {
    private boolean show;

    public HomeGoTopEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
