/*
 * View callbacks reporting an article share's success with its bean, or failure with code and
 * message.
 */
package cn.norterex.frame.module.main.view;

import cn.norterex.basic.core.base.BaseView;

import per.goweii.rxhttp.request.base.BaseBean;

public interface ShareArticleView extends BaseView {
    void shareArticleSuccess(int code, BaseBean bean);

    void shareArticleFailed(int code, String message);
}
