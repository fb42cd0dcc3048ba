/*
 * Binds VideoActivity's player, heart icon and favourite container from the layout root, and
 * routes clicks on the favourite container and the back arrow to onViewClicked. The favourite
 * container is both a field and a click target. It is found once and then cast for the field,
 * while the same view keeps the listener. unbind nulls the fields and detaches both listeners, and
 * throws if it is called twice.
 */
package cn.norterex.frame.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View llLoveView;
    private View ivBackView;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        target.av_player = Utils.findRequiredViewAsType(source, R.id.av_player, "field 'av_player'", IjkVideoView.class);
        target.love_iv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'love_iv'", ImageView.class);
        // The lookup text names both uses, so a missing id reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.ll_love, "field 'll_love' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout.
        target.ll_love = Utils.castView(view, R.id.ll_love, "field 'll_love'", LinearLayout.class);
        llLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow has no field on the activity; it is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.av_player = null;
        target.love_iv = null;
        target.ll_love = null;

        // Detaching the listeners stops the views from reaching the activity through the captured
        // target.
        llLoveView.setOnClickListener(null);
        llLoveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
