/* Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no registry serves: a plain stand-in
 * for the Taobao/Tmall trade SDK and apps, which can't run here. Where a link opens. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
