/* Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no registry serves: a plain stand-in
 * for the Taobao/Tmall trade SDK and apps, which can't run here. How a link is to be shown;
 * here every link opens as a VIEW intent, so these settings have no effect. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    public void setOpenType(OpenType openType) {
    }

    public void setClientType(String clientType) {
    }

    public void setBackUrl(String backUrl) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
    }
}
