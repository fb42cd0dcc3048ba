/* Stand-in for RxHttp (per.goweii.rxhttp), which no registry serves: the life holder a presenter
 * passes with its requests. It keeps the cancel actions of running requests and runs them all on
 * destroy(); a request added after destroy() is cancelled at once. */
package per.goweii.rxhttp.core;

import java.util.ArrayList;
import java.util.List;

public class RxLife {

    private final List<Runnable> mCancels = new ArrayList<>();
    private boolean mDestroyed = false;

    private RxLife() {
    }

    public static RxLife create() {
        return new RxLife();
    }

    /** Registers a request's cancel action, to run when this life ends. */
    public void add(Runnable cancel) {
        synchronized (mCancels) {
            if (!mDestroyed) {
                mCancels.add(cancel);
                return;
            }
        }
        cancel.run();
    }

    public void destroy() {
        List<Runnable> cancels;
        synchronized (mCancels) {
            mDestroyed = true;
            cancels = new ArrayList<>(mCancels);
            mCancels.clear();
        }
        for (Runnable cancel : cancels) {
            cancel.run();
        }
    }
}
