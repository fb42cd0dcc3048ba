/*
 * Shared string keys; a value stored under one must be read back under the same string.
 */
package cn.norterex.frame.common;

public class Constant {
    public static final String SP_IS_FIRST_ENTER_APP = "sp_is_first_enter_app";
    public static final String IB_UPLOAD_APP = "ib_upload_app";
    public static final String IB_UPLOAD_APP_TIME = "ib_upload_app_time";
}
