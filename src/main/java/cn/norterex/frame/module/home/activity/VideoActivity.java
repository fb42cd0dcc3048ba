/*
 * Plays a looping video from an intent-supplied path in a full-screen player, and optionally shows
 * a favourite button for the item id that was passed in. nav carries the path and id; initView
 * configures the bars and the player and starts playback, then loadData queries the favourite
 * state. Both the check and the add request update the heart icon from the server's reply code.
 * Player playback follows the activity lifecycle: it is resumed, paused and released with the
 * activity.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.UserUtils;
import cn.norterex.frame.widget.DouYinController;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * 视频
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.av_player)
    IjkVideoView av_player;
    @BindView(R.id.love_iv)
    ImageView love_iv;
    @BindView(R.id.ll_love)
    LinearLayout ll_love;
    private String path;
    /**
     * -1 means no favouritable item: the favourite button is hidden and no favourite request is
     * ever sent.
     */
    private int mId = -1;

    public static void nav(Context context, String path, int id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return false;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        // isSetImmersionBar returns false, and the bars are configured here instead: transparent
        // status bar, hidden navigation bar, full screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fullScreen(true)
                .init();
        path = getIntent().getStringExtra("path");
        mId = getIntent().getIntExtra("id", -1);
        // nav(ctx, path, -1) hides the favourite button entirely; any other id shows it.
        ll_love.setVisibility(mId != -1 ? View.VISIBLE : View.GONE);
        //创建PlayerConfig
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .setLooping() //循环播放
                .build();
        av_player.setPlayerConfig(playerConfig);
        av_player.setScreenScale(2);
        DouYinController controller = new DouYinController(this);
        av_player.setVideoController(controller);
        //设置视频地址
        av_player.setUrl(ImageLoader.completeUrl(path));
        av_player.start();
    }

    @Override
    protected void loadData() {
        // Only items opened with a real id query their favourite state.
        if (mId != -1)
            getFavoriteData();
    }

    @OnClick({R.id.iv_back, R.id.ll_love})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_love:
                addFavorite();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause tie playback to whether the activity is in the foreground; onDestroy
        // releases the player.
        if (av_player != null)
            av_player.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (av_player != null)
            av_player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (av_player != null)
            av_player.release();
    }

    /**
     * 获取条目收藏情况
     */
    private void getFavoriteData() {
        // A logged-out user gets no request, so the icon keeps whatever image the layout gave it.
        if (!UserUtils.getInstance().isLogin()) {
            return;
        }
        // Asks the server whether the item is already a favourite, sending the user id, the item
        // id as paraid, and stype 5.
        GetRequest<BaseResponse<String>> getRequest = OkGo.<BaseResponse<String>>get("https://shop.example/api/do.aspx")
                .params("type", "CheckFavorite")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("stype", 5)
                .params("paraid", mId);
        getRequest.execute(new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                // The view field can already be null when the callback arrives, so the icon is
                // only set while it is still bound.
                if (love_iv != null) {
                    // A reply code of 1 shows the red heart; any other code shows the plain one.
                    love_iv.setImageResource(response.body().code == 1 ? R.mipmap.ic_love_red_new : R.mipmap.ic_love_new);
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 添加条目收藏
     */
    private void addFavorite() {
        // A logged-out tap opens the login screen and sends nothing.
        if (!UserUtils.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        GetRequest<BaseResponse<String>> getRequest = OkGo.<BaseResponse<String>>get("https://shop.example/api/do.aspx")
                .params("type", "AddFavorite")
                .params("uid", UserUtils.getInstance().getUserId())
                .params("stype", 5)
                .params("paraid", mId);
        getRequest.execute(new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (love_iv != null) {
                    // The icon follows the server's reply code, not a local toggle, so a failed
                    // add leaves the plain heart.
                    love_iv.setImageResource(response.body().code == 1 ? R.mipmap.ic_love_red_new : R.mipmap.ic_love_new);
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
            }
        });
    }

}
