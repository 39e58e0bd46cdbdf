package app.picker;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import annotations.NonNull2;

public final class PermissionInterceptor implements OnPermissionsInterceptListener {
	
	@Override
	public boolean hasPermissions(@NonNull2 Fragment fragment, @NonNull2 String[] permissions) {
		// Always reports the permissions as granted
		return true;
	}
	
	@Override
	public void requestPermission(@NonNull2 Fragment fragment, @NonNull2 String[] permissions, @NonNull2 OnRequestPermissionListener call) {
		// Grants without asking
		if (call != null) {
			call.onCall(permissions, true);
		}
		
	}
}
