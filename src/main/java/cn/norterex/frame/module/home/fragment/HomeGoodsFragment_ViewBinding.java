/*
 * Binds the six @BindView fields of HomeGoodsFragment. The constructor looks each one up by id in
 * the source view and casts it to the field's declared type. unbind clears the same six fields.
 */
package cn.norterex.frame.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
    private HomeGoodsFragment target;

    @UiThread
    public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type. The quoted field name appears in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
        target.more_ll = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
        target.title_iv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'title_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsFragment target = this.target;
        // A second unbind throws, because target was cleared to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any later unbind call
        // detectable.
        this.target = null;

        target.rv = null;
        target.ll_content = null;
        target.title_ll = null;
        target.more_ll = null;
        target.title_iv = null;
        target.title_tv = null;
    }
}
