/* Stand-in for AnyLayer (per.goweii.anylayer), which no registry serves: the entry point for a dialog layer. */
package per.goweii.anylayer;

import android.content.Context;

public class AnyLayer {
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
