/*
 * Generic view lookup whose signature matches the findViewById that Activity and View declare.
 */
package hosts;

import android.view.View;

public interface ViewFinder {
    <V extends View> V findViewById(int id);
}
