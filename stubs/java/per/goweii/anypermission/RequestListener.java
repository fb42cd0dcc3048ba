/* Stand-in for AnyPermission (per.goweii.anypermission), which no registry serves: the callback
 * of a runtime permission request, as the app and cn.norterex.basic PermissionUtils call it. */
package per.goweii.anypermission;

public interface RequestListener {
    /** All requested permissions are granted. */
    void onSuccess();

    /** At least one requested permission was denied. */
    void onFailed();
}
