/*
 * Base TextWatcher that gives the before-change and on-change callbacks empty bodies. Subclasses
 * then implement only afterTextChanged, which stays abstract.
 */
package app.picker;

import android.text.TextWatcher;

import androidx.annotation.NonNull;

public abstract class TextWatcherAdapter implements TextWatcher {
	@Override
	public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
	}
}
