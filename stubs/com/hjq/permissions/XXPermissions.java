// Stand-in for the XXPermissions library (not served): asks for runtime permissions through the platform.
// Already granted -> onGranted(all, true) at once; otherwise a headless fragment calls requestPermissions
// on the activity and reports the system's answer (onGranted for the granted part, onDenied for the rest).
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for every permission through the platform's runtime request alone and answers through a
 * headless fragment, so it keeps none of the library's handling of special permissions.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !permissions.contains(name)) {
                    permissions.add(name);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions.toArray(new String[0]);
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName())
                    .commitAllowingStateLoss();
        } else {
            // Nothing to ask through: answer with the current state.
            report(activity, permissions, missing, callback);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        if (context == null || names == null) {
            return false;
        }
        List<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(name);
        }
        return missing(context, list).isEmpty();
    }

    /** Opens the system page of this app's permissions. */
    public static void startPermissionActivity(Activity activity, String... names) {
        if (activity == null) {
            return;
        }
        // The permission names are ignored: this always opens the app details page, then falls
        // back to general settings, whereas XXPermissions picks the settings page that suits the
        // permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException ignored) {
                // no settings screen on this device
            }
        }
    }

    private static List<String> missing(Context context, List<String> names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (context == null || name == null
                    || ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        return missing;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void report(Activity activity, List<String> asked, List<String> denied, OnPermissionCallback callback) {
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(asked), true);
            return;
        }
        List<String> granted = new ArrayList<>(asked);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean doNotAskAgain = false;
        if (activity != null) {
            for (String name : denied) {
                if (name != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    doNotAskAgain = true;
                    break;
                }
            }
        }
        callback.onDenied(denied, doNotAskAgain);
    }

    /** Headless fragment that makes one request and hands the answer to the callback. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A5;

        String[] permissions;
        OnPermissionCallback callback;
        private boolean asked;

        @Override
        public void onResume() {
            super.onResume();
            if (asked) {
                return;
            }
            asked = true;
            if (callback == null || permissions == null) {
                // re-created by the system without its request: nothing to report to
                remove();
                return;
            }
            // Special permissions such as the overlay or all-files access go through
            // requestPermissions like the rest, which the platform answers as denied;
            // XXPermissions instead sends them to their own settings pages.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                asked.add(name);
            }
            List<String> denied = new ArrayList<>();
            for (String name : permissions) {
                int index = indexOf(names, name);
                if (index < 0 || index >= results.length || results[index] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(name);
                }
            }
            OnPermissionCallback target = callback;
            Activity activity = getActivity();
            callback = null;
            remove();
            report(activity, asked, denied, target);
        }

        private static int indexOf(String[] names, String name) {
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
