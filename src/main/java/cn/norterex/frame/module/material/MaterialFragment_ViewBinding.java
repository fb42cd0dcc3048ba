/*
 * Connects MaterialFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Every lookup is required, so a missing or wrongly typed view
 * fails with an error that names the field.
 */
package cn.norterex.frame.module.material;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norterex.frame.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaterialFragment_ViewBinding implements Unbinder {
    private MaterialFragment target;

    public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.top_temp_view = Utils.findRequiredView(source, R.id.top_temp_view, "field 'top_temp_view'");
        target.tv_page_name= Utils.findRequiredViewAsType(source,R.id.tv_page_name,"field 'tv_page_name'", TextView.class);
    }

    @Override
    public void unbind() {
        MaterialFragment target = this.target;
        // unbind may run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.top_temp_view = null;
        target.tv_page_name = null;
    }
}
