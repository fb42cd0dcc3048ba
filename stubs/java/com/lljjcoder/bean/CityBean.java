/* Stand-in for citypicker's CityBean (com.lljjcoder), which no registry serves: a picked city's name. */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
