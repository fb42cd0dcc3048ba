/*
 * Describes one page as plain fields: a title with a titlecolor string, a bgcolor string, an int
 * schange, and list_group, the ordered HomeDataInfo blocks the page is built from. Unlike its
 * blocks, it is not Serializable.
 */
package cn.norterex.frame.module.home.bean;

import java.util.List;

public class HomeData {
    private int schange;
    private String title;
    private String titlecolor;
    private String bgcolor;
    /**
     * Stays null until it is set. The getter returns this same list object, not a copy, so edits
     * made through it change the page.
     */
    private List<HomeDataInfo> list_group;

    public int getSchange() {
        return schange;
    }

    public void setSchange(int schange) {
        this.schange = schange;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public List<HomeDataInfo> getList_group() {
        return list_group;
    }

    public void setList_group(List<HomeDataInfo> list_group) {
        this.list_group = list_group;
    }
}
