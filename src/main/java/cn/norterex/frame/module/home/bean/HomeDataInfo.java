/*
 * One block of a page. It can be used directly as an item in a BaseQuickAdapter multi-type list
 * because getItemType() returns ntype. Besides display settings (title, bgimg, morelink, udata,
 * show_title, orienratioin, width and height), it carries three optional child lists: images,
 * goods and classify entries. Nothing here ties those lists to ntype. It is Serializable so it can
 * be passed in a Bundle, which also requires the elements of any filled list to be serializable.
 */
package cn.norterex.frame.module.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class HomeDataInfo implements MultiItemEntity, Serializable {
    private int ntype;
    private String title;
    private String bgimg;
    private String morelink;
    private String udata;
    /**
     * show_title is an int, not a boolean, and any value is stored as given.
     */
    private int show_title;
    private int orienratioin;
    /**
     * width and height are doubles with no unit or range check here.
     */
    private double width;
    private double height;
    private List<HomeDataInfoImage> list_image;
    private List<HomeDataInfoGoods> list_goods;
    private List<HomeDataInfoClassify> list_classify;

    /** The block type is its ntype. */
    @Override
    public int getItemType() {
        // getItemType and getNtype read the same field, so setNtype also changes the view type an
        // adapter sees for this block.
        return ntype;
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getMorelink() {
        return morelink;
    }

    public void setMorelink(String morelink) {
        this.morelink = morelink;
    }

    public String getUdata() {
        return udata;
    }

    public void setUdata(String udata) {
        this.udata = udata;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getOrienratioin() {
        return orienratioin;
    }

    public void setOrienratioin(int orienratioin) {
        this.orienratioin = orienratioin;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public List<HomeDataInfoImage> getList_image() {
        return list_image;
    }

    public void setList_image(List<HomeDataInfoImage> list_image) {
        this.list_image = list_image;
    }

    public List<HomeDataInfoGoods> getList_goods() {
        return list_goods;
    }

    public void setList_goods(List<HomeDataInfoGoods> list_goods) {
        this.list_goods = list_goods;
    }

    public List<HomeDataInfoClassify> getList_classify() {
        return list_classify;
    }

    public void setList_classify(List<HomeDataInfoClassify> list_classify) {
        this.list_classify = list_classify;
    }
}
