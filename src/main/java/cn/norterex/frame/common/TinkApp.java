/*
 * Application class that sets up shared libraries and keeps app-wide state reachable through a
 * static instance. A static block installs the pull-to-refresh defaults when the class loads.
 * onCreate then initialises CoreInit, the go-to-login callback, OkGo, TTAdManagerHolder and the
 * theme, in that order. To give tags their colours, call setConfigBean and then initTagColor
 * before getShopIcon.
 */
package cn.norterex.frame.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.norterex.basic.core.CoreInit;
import cn.norterex.basic.core.event.ExitAppEvent;
import cn.norterex.basic.core.utils.AppManager;
import cn.norterex.basic.utils.listener.SimpleCallback;
import cn.norterex.frame.R;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.module.main.model.ConfigBean;
import cn.norterex.frame.module.mine.activity.SettingActivity;
import cn.norterex.frame.utils.TTAdManagerHolder;

public class TinkApp extends Application {
    /**
     * Set in onCreate, so getApplication returns null before that.
     */
    private static TinkApp application;
    /**
     * Built on the first getProxy call and reused after that.
     */
    private HttpProxyCacheServer proxy;
    private ConfigBean configBean;
    private List<HomeDataInfoGoods> videos;
    /**
     * Maps a plat_type key, as a string, to a parsed colour; it stays empty until initTagColor
     * finds colours.
     */
    private final Map<String, Integer> tagColors = new HashMap<>();
    /**
     * A mutable list that getPlaceHolder returns directly, so callers share it and can change it.
     */
    private final List<Integer> placeHolder = new ArrayList<>(Arrays.asList(
            R.drawable.ic_placeholder_1, R.drawable.ic_placeholder_2, R.drawable.ic_placeholder_3));

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so layouts
        // without their own header or footer get the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        CoreInit.getInstance().init(this);
        // The callback receives an activity and starts LoginActivity from it, so no new-task flag
        // is needed.
        CoreInit.getInstance().setOnGoLoginCallback(new SimpleCallback<Activity>() {
            @Override
            public void onResult(Activity activity) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        OkGo.getInstance().init(this);
        TTAdManagerHolder.init(this);
        SettingActivity.applyTheme(this);
    }

    public static TinkApp getApplication() {
        return application;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // Requires the application context to be this class; the cast fails otherwise.
        TinkApp app = (TinkApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    public static void exitApp() {
        // The event goes out before AppExit is called.
        EventBus.getDefault().post(new ExitAppEvent());
        AppManager.getAppManager().AppExit(application);
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    /** Reads the platforms' tag colours (plat_type to "rrggbb") from the config. */
    public void initTagColor() {
        // Cleared first so that platforms dropped from the config lose their old colour; with no
        // config, or a list_color that is not a Map, the map stays empty.
        tagColors.clear();
        if (configBean != null && configBean.getList_color() instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) configBean.getList_color()).entrySet()) {
                try {
                    // The key goes through String.valueOf, so a numeric key 1 is stored as "1". A
                    // value of "ff6600" becomes "#ff6600" and parses to opaque 0xFFFF6600. A value
                    // that cannot be parsed throws, is skipped, and leaves that platform without a
                    // colour.
                    tagColors.put(String.valueOf(e.getKey()), Color.parseColor("#" + e.getValue()));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    /** The tag shown before a goods' title for its platform, or null for an unknown one. */
    public Drawable getShopIcon(String plat_type) {
        int res;
        // String.valueOf turns null into "null", which falls through to default instead of making
        // the switch throw on a null string.
        switch (String.valueOf(plat_type)) {
            case "1": res = R.drawable.ic_shop_1; break;
            case "2": res = R.drawable.ic_shop_2; break;
            case "3": res = R.drawable.ic_shop_3; break;
            case "4": res = R.drawable.ic_shop_4; break;
            case "5": res = R.drawable.ic_shop_5; break;
            case "6": res = R.drawable.ic_shop_6; break;
            default: return null;
        }
        // mutate() gives this drawable its own state, so the colour filter does not tint other
        // uses of the same resource.
        Drawable drawable = ContextCompat.getDrawable(this, res).mutate();
        Integer color = tagColors.get(plat_type);
        // Without a parsed colour the icon keeps its own colours.
        if (color != null) drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // A drawable draws into its bounds, which start empty; this sets them to its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public List<Integer> getPlaceHolder() {
        return placeHolder;
    }

    public List<HomeDataInfoGoods> getVideos() {
        return videos;
    }

    public void setVideos(List<HomeDataInfoGoods> videos) {
        this.videos = videos;
    }
}
