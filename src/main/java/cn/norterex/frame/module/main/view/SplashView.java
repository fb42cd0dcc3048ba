/*
 * View callback that receives a loaded configuration bean.
 */
package cn.norterex.frame.module.main.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.main.model.ConfigBean;

public interface SplashView extends BaseView {
    void getConfigSuccess(ConfigBean configBean);
}
