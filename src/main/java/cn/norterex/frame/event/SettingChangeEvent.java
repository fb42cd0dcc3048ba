/*
 * Carries one flag, rvAnimChanged, fixed at construction and read through isRvAnimChanged.
 */
package cn.norterex.frame.event;

public class SettingChangeEvent {
    private boolean rvAnimChanged;

    public SettingChangeEvent(boolean rvAnimChanged) {
        this.rvAnimChanged = rvAnimChanged;
    }

    public boolean isRvAnimChanged() {
        return rvAnimChanged;
    }
}
