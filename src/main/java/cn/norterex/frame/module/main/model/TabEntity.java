/*
 * Holds one bottom tab's name, drawable icon and badge count; the name and icon are fixed by the
 * constructor, and only the count can change afterwards.
 */
package cn.norterex.frame.module.main.model;

import androidx.annotation.DrawableRes;

/** One bottom tab: its name, icon and badge count. */
public class TabEntity {
    private String tabName;
    @DrawableRes
    private int tabIcon;
    /**
     * Starts at 0 and stays there until setMsgCount is called.
     */
    private int msgCount;

    public TabEntity(String tabName, @DrawableRes int tabIcon) {
        this.tabName = tabName;
        this.tabIcon = tabIcon;
    }

    public String getTabName() {
        return tabName;
    }

    @DrawableRes
    public int getTabIcon() {
        return tabIcon;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
