/*
 * Checks runtime permission grants against the application context.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.belratec.travelerroute.base.MyApp;

public class PermissionUtils {

	public static boolean hasPermission(String permission) {
		boolean result = false;
		Context context = MyApp.getInstance();
		if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
			result = true;
		}
		return result;
	}

	/**
	 * Stops at the first permission that is not granted; with no arguments it returns true.
	 */
	public static boolean hasAllPermissions(String... permissions) {
		for (String permission : permissions) {
			if (!hasPermission(permission)) return false;
		}
		return true;
	}
}
