/*
 * Carries one boolean, fixed at construction and read through isFinish.
 */
package cn.norterex.frame.event;

public class SearchBackEvent {
    private boolean finish;

    public SearchBackEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
