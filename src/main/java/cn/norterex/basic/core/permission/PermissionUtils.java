/*
 * request() filters the permissions down to those not yet granted. It answers at once when none
 * remain; otherwise it adds a PermissionFragment carrying the listener and has it request the
 * rest. The fragment receives the result, removes itself and calls onSuccess only when every
 * requested permission was granted, else onFailed.
 */
package cn.norterex.basic.core.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anypermission.RequestListener;

/**
 * Runtime permission requests. Permissions already granted succeed at once; the others are
 * asked for through a view-less fragment that receives the answer, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionUtils {

    private static final String TAG = "cn.norterex.basic.PermissionFragment";

    public static void request(RequestListener listener, FragmentActivity activity, int requestCode,
                               String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mListener = listener;
        // commitNow attaches the fragment synchronously, because Fragment.requestPermissions
        // throws unless the fragment is attached to its host.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    /** Asks for the permissions, passes the answer on and removes itself. */
    public static class PermissionFragment extends Fragment {

        private RequestListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // An empty result, which Android delivers when the request is interrupted, counts as a
            // failure.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (isAdded()) {
                // commitAllowingStateLoss lets the removal go through even if the activity has
                // already saved its state; the isAdded check skips a fragment that is already
                // gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // The listener is used once and then dropped. A fragment the system recreates has no
            // listener, so it only removes itself.
            if (mListener != null) {
                if (granted) {
                    mListener.onSuccess();
                } else {
                    mListener.onFailed();
                }
                mListener = null;
            }
        }
    }
}
