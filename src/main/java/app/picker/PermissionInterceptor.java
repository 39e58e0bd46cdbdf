/*
 * Permission hook for the picture-selector library. It reports every permission as already granted
 * and answers each request with success, so this code shows no system prompt.
 */
package app.picker;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import androidx.annotation.NonNull;

public final class PermissionInterceptor implements OnPermissionsInterceptListener {
	
	@Override
	public boolean hasPermissions(@NonNull Fragment fragment, @NonNull String[] permissions) {
		// Always reports the permissions as granted
		return true;
	}
	
	@Override
	public void requestPermission(@NonNull Fragment fragment, @NonNull String[] permissions, @NonNull OnRequestPermissionListener call) {
		// Grants without asking
		if (call != null) {
			// The callback gets the same permission array back with true.
			call.onCall(permissions, true);
		}
		
	}
}
