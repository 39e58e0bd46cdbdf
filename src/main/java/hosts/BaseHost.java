/*
 * Interface for anything that supplies a Context. Its default methods resolve string resources
 * through that Context and post delayed tasks on the main thread, using a new Handler for each
 * call.
 */
package hosts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

public interface BaseHost {
    Context getContext();

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default void postDelayed(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }
}
