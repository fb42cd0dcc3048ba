package cn.norterex.frame.module.main.model;

/**
 * One tab of the server tab list (MainRequest.getTabData).
 */
public class TabBean {
}
