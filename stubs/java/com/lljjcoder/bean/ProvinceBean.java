/* Stand-in for citypicker's ProvinceBean (com.lljjcoder), which no registry serves: a picked province's name. */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
