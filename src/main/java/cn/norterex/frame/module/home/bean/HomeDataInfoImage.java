/*
 * One serializable image entry of a HomeDataInfo block. It holds a url, a title, an icon string
 * and an rgb string, plus an int linktype and a linkpara string. Every field is a plain getter and
 * setter pair with no checks.
 */
package cn.norterex.frame.module.home.bean;

import java.io.Serializable;

public class HomeDataInfoImage implements Serializable {
    private String url;
    private String title;
    private int linktype;
    private String linkpara;
    /**
     * rgb is kept as text; nothing here parses or validates it.
     */
    private String rgb;
    private String icon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLinktype() {
        return linktype;
    }

    public void setLinktype(int linktype) {
        this.linktype = linktype;
    }

    public String getLinkpara() {
        return linkpara;
    }

    public void setLinkpara(String linkpara) {
        this.linkpara = linkpara;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
