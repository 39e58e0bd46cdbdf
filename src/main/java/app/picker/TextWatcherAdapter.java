package app.picker;

import android.text.TextWatcher;

import annotations.NonNull2;

public abstract class TextWatcherAdapter implements TextWatcher {
	@Override
	public void beforeTextChanged(@NonNull2 CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(@NonNull2 CharSequence s, int start, int before, int count) {
	}
}
