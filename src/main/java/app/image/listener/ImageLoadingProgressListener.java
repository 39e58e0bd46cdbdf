package app.image.listener;

import android.view.View;

/**
 * Listener for image loading progress.
 *
 */
public interface ImageLoadingProgressListener extends com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

	/**
	 * Is called when image loading progress changed.
	 *
	 * @param imageUri Image URI
	 * @param view     View for image. Can be {@code null}.
	 * @param current  Current progress
	 * @param total    Total amount
	 */
	void onLoadingProgress(String imageUri, View view, int current, int total);
}
