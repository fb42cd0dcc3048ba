/*
 * A mutable static switch: a change made anywhere is seen by every later read.
 */
package cn.norterex.frame.common;

public class Config {
    /** 0: Taobao links open through the Taobao app or the web page; else through Alibaba Baichuan. */
    public static int sdk_type = 0;
}
