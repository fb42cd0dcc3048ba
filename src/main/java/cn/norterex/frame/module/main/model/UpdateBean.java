/*
 * Holds the three values foce, url and upmsg behind plain accessors, with foce reading 0 and both
 * strings null until set.
 */
package cn.norterex.frame.module.main.model;

import per.goweii.rxhttp.request.base.BaseBean;

public class UpdateBean extends BaseBean {

    /**
     * These fields share names with Config's foce, up_url and up_msg, but nothing here links the
     * two classes.
     */
    private int foce;
    private String url;
    private String upmsg;

    public int getFoce() {
        return foce;
    }

    public void setFoce(int foce) {
        this.foce = foce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpmsg() {
        return upmsg;
    }

    public void setUpmsg(String upmsg) {
        this.upmsg = upmsg;
    }
}
