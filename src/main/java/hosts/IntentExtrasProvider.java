/*
 * Single-method interface for anything that can hand over its intent extras as a Bundle.
 */
package hosts;

import android.os.Bundle;

public interface IntentExtrasProvider {
    Bundle getIntentExtras();
}
