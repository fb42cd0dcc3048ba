/*
 * Serializable holder for one address: a name, a phone number, an area string and the street
 * address, each with a plain getter and setter. Because it is Serializable it can be put into an
 * Intent or Bundle as an extra.
 */
package cn.norterex.frame.module.home.bean;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    private String true_name;
    private String mob_phone;
    /**
     * area_info and address are kept as separate strings, and nothing here joins them.
     */
    private String area_info;
    private String address;

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
