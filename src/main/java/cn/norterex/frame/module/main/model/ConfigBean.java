/*
 * Plain data holder built on rxhttp's BaseBean: a top-level object carrying an int, two lists, an
 * untyped value and two nested objects, each behind a getter and setter. The static nested classes
 * ListClassifyBean, Config and CloselinkBean hold grouped values, and ConfigBean reaches them
 * through list_classify, config and closelink. No accessor validates, converts or copies anything:
 * getters hand back the stored reference and setters overwrite it. Unset int fields read as 0 and
 * unset references as null, so callers must be ready for null from every object-typed getter.
 */
package cn.norterex.frame.module.main.model;

import java.util.List;

import per.goweii.rxhttp.request.base.BaseBean;

public class ConfigBean extends BaseBean {
    /**
     * An int, so a value that was never set reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int ibowen;

    public int getIbowen() {
        return ibowen;
    }

    public void setIbowen(int ibowen) {
        this.ibowen = ibowen;
    }

    /**
     * Stored exactly as given, so it may be null, empty or hold duplicate entries; nothing here
     * checks it.
     */
    private List<ListClassifyBean> list_classify;
    private Config config;
    /**
     * Declared as Object, so any value type is accepted and nothing here gives it a shape; callers
     * must check the runtime type and cast before use.
     */
    private Object list_color;
    private CloselinkBean closelink;
    /**
     * Plain strings with no checks on the elements, so null or repeated entries inside the list
     * are kept.
     */
    private List<String> list_shareimg;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * what every later reader sees.
     */
    public List<ListClassifyBean> getList_classify() {
        return list_classify;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through the getter as well.
     */
    public void setList_classify(List<ListClassifyBean> list_classify) {
        this.list_classify = list_classify;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Object getList_color() {
        return list_color;
    }

    public void setList_color(Object list_color) {
        this.list_color = list_color;
    }

    public CloselinkBean getCloselink() {
        return closelink;
    }

    /**
     * Replaces the whole nested object; passing null clears it, and later reads of getCloselink
     * then return null.
     */
    public void setCloselink(CloselinkBean closelink) {
        this.closelink = closelink;
    }

    public List<String> getList_shareimg() {
        return list_shareimg;
    }

    /**
     * Keeps the caller's list reference as-is, exactly like setList_classify.
     */
    public void setList_shareimg(List<String> list_shareimg) {
        this.list_shareimg = list_shareimg;
    }

    /**
     * Static nested, so it can be created without a ConfigBean instance; id defaults to 0 while
     * name and icon default to null.
     */
    public static class ListClassifyBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Flat settings group in which every int field defaults to 0 and every String field defaults
     * to null, so an int that was never set looks the same as a real 0.
     */
    public static class Config {
        private int id;
        private String share_title;
        private String share_image;
        private String share_content;
        private String share_url;
        private String share_img;
        private int share_type;
        private int quanzi;
        /**
         * keyfilter_str and keyfilter_len are stored separately; nothing here ties the int to the
         * length of the string, so they can disagree.
         */
        private String keyfilter_str;
        private int keyfilter_len;
        private String hotkey;
        private String imagebase;
        private String thumbase;
        private String qq_num;
        private String qq_qun;
        private String wxno;
        private String agreeurl;
        /**
         * maxx, vcode and foce are bare ints with no range check; negative or very large values
         * are stored unchanged.
         */
        private int maxx;
        private int vcode;
        private int foce;
        /**
         * up_url and up_msg sit beside foce, the same trio that UpdateBean carries as url, upmsg
         * and foce; nothing here copies values between the two classes.
         */
        private String up_url;
        private String up_msg;
        private int ib_upload;
        /**
         * ad_startup_flag and ad_startup are independent ints, so setting one leaves the other
         * unchanged.
         */
        private int ad_startup_flag;
        private int ad_articlebner;
        private int ad_down;
        private int ad_startup;
        private int ad_search;
        private int ad_homelist;
        private int ad_headad;
        private int ad_headdetail;
        private int ad_headbig;
        private int ad_headbigdown;
        private int ad_downall;
        private int ad_lovelist;
        private int ad_lovematch;
        private int ad_chance;
        /**
         * hometitle, msg_search and searchtxt are separate strings; setting one never fills in the
         * others.
         */
        private String hometitle;
        private String msg_search;
        private int xinqingrand;
        /**
         * Kept as text; no parsing or format check happens here, so any string is stored and read
         * back unchanged.
         */
        private String rgbcolor;
        private String keylove;
        /**
         * pointshare, pointsign and pointvodio are plain ints with no lower or upper bound
         * enforced.
         */
        private int pointshare;
        private int pointsign;
        private int pointvodio;
        /**
         * noticeurl and noticeurl2 are independent, as are userurl2 and url_user, so each must be
         * set on its own.
         */
        private String noticeurl;
        private String noticeurl2;
        private String userurl2;
        private String searchtxt;
        private String url_xinshou;
        private String url_question;
        private String url_user;
        private String url_yinsi;

        /**
         * Accessors are not in field order; each getter still returns exactly the field named
         * after it.
         */
        public String getWxno() {
            return wxno;
        }

        public void setWxno(String wxno) {
            this.wxno = wxno;
        }

        public String getUrl_xinshou() {
            return url_xinshou;
        }

        public void setUrl_xinshou(String url_xinshou) {
            this.url_xinshou = url_xinshou;
        }

        public String getUrl_question() {
            return url_question;
        }

        public void setUrl_question(String url_question) {
            this.url_question = url_question;
        }

        public String getUrl_user() {
            return url_user;
        }

        public void setUrl_user(String url_user) {
            this.url_user = url_user;
        }

        public String getUrl_yinsi() {
            return url_yinsi;
        }

        public void setUrl_yinsi(String url_yinsi) {
            this.url_yinsi = url_yinsi;
        }

        public String getSearchtxt() {
            return searchtxt;
        }

        public void setSearchtxt(String searchtxt) {
            this.searchtxt = searchtxt;
        }

        public String getNoticeurl2() {
            return noticeurl2;
        }

        public void setNoticeurl2(String noticeurl2) {
            this.noticeurl2 = noticeurl2;
        }

        public String getUserurl2() {
            return userurl2;
        }

        public void setUserurl2(String userurl2) {
            this.userurl2 = userurl2;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        public int getQuanzi() {
            return quanzi;
        }

        public void setQuanzi(int quanzi) {
            this.quanzi = quanzi;
        }

        public String getKeyfilter_str() {
            return keyfilter_str;
        }

        public void setKeyfilter_str(String keyfilter_str) {
            this.keyfilter_str = keyfilter_str;
        }

        public int getKeyfilter_len() {
            return keyfilter_len;
        }

        public void setKeyfilter_len(int keyfilter_len) {
            this.keyfilter_len = keyfilter_len;
        }

        public String getHotkey() {
            return hotkey;
        }

        public void setHotkey(String hotkey) {
            this.hotkey = hotkey;
        }

        public String getImagebase() {
            return imagebase;
        }

        public void setImagebase(String imagebase) {
            this.imagebase = imagebase;
        }

        public String getThumbase() {
            return thumbase;
        }

        public void setThumbase(String thumbase) {
            this.thumbase = thumbase;
        }

        public String getQq_num() {
            return qq_num;
        }

        public void setQq_num(String qq_num) {
            this.qq_num = qq_num;
        }

        public String getQq_qun() {
            return qq_qun;
        }

        public void setQq_qun(String qq_qun) {
            this.qq_qun = qq_qun;
        }

        public String getAgreeurl() {
            return agreeurl;
        }

        public void setAgreeurl(String agreeurl) {
            this.agreeurl = agreeurl;
        }

        public int getMaxx() {
            return maxx;
        }

        public void setMaxx(int maxx) {
            this.maxx = maxx;
        }

        public int getVcode() {
            return vcode;
        }

        public void setVcode(int vcode) {
            this.vcode = vcode;
        }

        public int getFoce() {
            return foce;
        }

        public void setFoce(int foce) {
            this.foce = foce;
        }

        public String getUp_url() {
            return up_url;
        }

        public void setUp_url(String up_url) {
            this.up_url = up_url;
        }

        public String getUp_msg() {
            return up_msg;
        }

        public void setUp_msg(String up_msg) {
            this.up_msg = up_msg;
        }

        public int getIb_upload() {
            return ib_upload;
        }

        public void setIb_upload(int ib_upload) {
            this.ib_upload = ib_upload;
        }

        public int getAd_startup_flag() {
            return ad_startup_flag;
        }

        public void setAd_startup_flag(int ad_startup_flag) {
            this.ad_startup_flag = ad_startup_flag;
        }

        public int getAd_articlebner() {
            return ad_articlebner;
        }

        public void setAd_articlebner(int ad_articlebner) {
            this.ad_articlebner = ad_articlebner;
        }

        public int getAd_down() {
            return ad_down;
        }

        public void setAd_down(int ad_down) {
            this.ad_down = ad_down;
        }

        public int getAd_startup() {
            return ad_startup;
        }

        public void setAd_startup(int ad_startup) {
            this.ad_startup = ad_startup;
        }

        public int getAd_search() {
            return ad_search;
        }

        public void setAd_search(int ad_search) {
            this.ad_search = ad_search;
        }

        public int getAd_homelist() {
            return ad_homelist;
        }

        public void setAd_homelist(int ad_homelist) {
            this.ad_homelist = ad_homelist;
        }

        public int getAd_headad() {
            return ad_headad;
        }

        public void setAd_headad(int ad_headad) {
            this.ad_headad = ad_headad;
        }

        public int getAd_headdetail() {
            return ad_headdetail;
        }

        public void setAd_headdetail(int ad_headdetail) {
            this.ad_headdetail = ad_headdetail;
        }

        public int getAd_headbig() {
            return ad_headbig;
        }

        public void setAd_headbig(int ad_headbig) {
            this.ad_headbig = ad_headbig;
        }

        public int getAd_headbigdown() {
            return ad_headbigdown;
        }

        public void setAd_headbigdown(int ad_headbigdown) {
            this.ad_headbigdown = ad_headbigdown;
        }

        public int getAd_downall() {
            return ad_downall;
        }

        public void setAd_downall(int ad_downall) {
            this.ad_downall = ad_downall;
        }

        public int getAd_lovelist() {
            return ad_lovelist;
        }

        public void setAd_lovelist(int ad_lovelist) {
            this.ad_lovelist = ad_lovelist;
        }

        public int getAd_lovematch() {
            return ad_lovematch;
        }

        public void setAd_lovematch(int ad_lovematch) {
            this.ad_lovematch = ad_lovematch;
        }

        public int getAd_chance() {
            return ad_chance;
        }

        public void setAd_chance(int ad_chance) {
            this.ad_chance = ad_chance;
        }

        public String getHometitle() {
            return hometitle;
        }

        public void setHometitle(String hometitle) {
            this.hometitle = hometitle;
        }

        public String getMsg_search() {
            return msg_search;
        }

        public void setMsg_search(String msg_search) {
            this.msg_search = msg_search;
        }

        public int getXinqingrand() {
            return xinqingrand;
        }

        public void setXinqingrand(int xinqingrand) {
            this.xinqingrand = xinqingrand;
        }

        public String getRgbcolor() {
            return rgbcolor;
        }

        public void setRgbcolor(String rgbcolor) {
            this.rgbcolor = rgbcolor;
        }

        public String getKeylove() {
            return keylove;
        }

        public void setKeylove(String keylove) {
            this.keylove = keylove;
        }

        public int getPointshare() {
            return pointshare;
        }

        public void setPointshare(int pointshare) {
            this.pointshare = pointshare;
        }

        public int getPointsign() {
            return pointsign;
        }

        public void setPointsign(int pointsign) {
            this.pointsign = pointsign;
        }

        public int getPointvodio() {
            return pointvodio;
        }

        public void setPointvodio(int pointvodio) {
            this.pointvodio = pointvodio;
        }

        public String getNoticeurl() {
            return noticeurl;
        }

        public void setNoticeurl(String noticeurl) {
            this.noticeurl = noticeurl;
        }
    }

    /**
     * Another static nested holder whose int fields id and linktype default to 0 and whose String
     * fields default to null.
     */
    public static class CloselinkBean {
        private int id;
        private String image_url;
        private String image_name;
        private String image_content;
        /**
         * linktype and linkpara are stored independently; nothing here requires linkpara to be set
         * when linktype is non-zero.
         */
        private int linktype;
        private String linkpara;
        private String image_pos;
        /**
         * Typed String, unlike ConfigBean's List fields, so whatever is stored here is one string
         * value.
         */
        private String list_image;

        public String getList_image() {
            return list_image;
        }

        public void setList_image(String list_image) {
            this.list_image = list_image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getImage_content() {
            return image_content;
        }

        public void setImage_content(String image_content) {
            this.image_content = image_content;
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

        public String getImage_pos() {
            return image_pos;
        }

        public void setImage_pos(String image_pos) {
            this.image_pos = image_pos;
        }
    }
}
