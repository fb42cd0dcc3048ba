/* Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no registry serves: a plain stand-in
 * for the Taobao/Tmall trade SDK and apps, which can't run here. Outcome of opening a link. */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
