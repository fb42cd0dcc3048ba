/*
 * One category node with id, name, icon and a data list of child nodes of the same type, so
 * nesting can go to any depth. A node whose children were never set has data null.
 */
package cn.norterex.frame.module.classify.model;

import java.util.List;

public class ClassifyBean {
    private int id;
    private String name;
    private String icon;
    private List<ClassifyBean> data;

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

    public List<ClassifyBean> getData() {
        return data;
    }

    public void setData(List<ClassifyBean> data) {
        this.data = data;
    }
}
