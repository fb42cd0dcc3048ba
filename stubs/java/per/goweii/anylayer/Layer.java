/* Stand-in for AnyLayer's Layer (per.goweii.anylayer), which no registry serves: the base of a
 * layer shown over the screen, with the callbacks the app implements. */
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    /** A view of the layer's content, looked up by id. */
    public abstract <V extends View> V getView(int id);

    public abstract void show();

    public abstract void dismiss();
}
