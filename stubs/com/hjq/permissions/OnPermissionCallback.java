// Stand-in for the XXPermissions library's result callback (not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some (all == false) or all (all == true) of the asked permissions are granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; doNotAskAgain when the system will not ask for one of them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
