/* Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no registry serves: a plain stand-in
 * for the Taobao/Tmall trade SDK and apps, which can't run here. Result of a successful open;
 * it carries nothing here. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
