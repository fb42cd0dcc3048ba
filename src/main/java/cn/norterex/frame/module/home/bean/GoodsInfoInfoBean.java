/*
 * Holds two image strings, image_desc and image_smaill, each with a getter and setter that store
 * and return the value as given, without checks.
 */
package cn.norterex.frame.module.home.bean;

public class GoodsInfoInfoBean {
    private String image_desc;
    private String image_smaill;

    public String getImage_desc() {
        return image_desc;
    }

    public void setImage_desc(String image_desc) {
        this.image_desc = image_desc;
    }

    public String getImage_smaill() {
        return image_smaill;
    }

    public void setImage_smaill(String image_smaill) {
        this.image_smaill = image_smaill;
    }
}
