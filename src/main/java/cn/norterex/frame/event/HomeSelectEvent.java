/*
 * Carries an index in a public mutable field that any receiver can read and change.
 */
package cn.norterex.frame.event;

public class HomeSelectEvent {
    public int index;

    public HomeSelectEvent(int index) {
        this.index = index;
    }
}
