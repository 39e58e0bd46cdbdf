package app.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener for image loading process.
 *
 * @see SimpleImageLoadingListener
 *
 */
public interface ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	/**
	 * Is called when image loading task was started
	 *
	 * @param imageUri Loading image URI
	 * @param view     View for image. Can be {@code null}.
	 */
	void onLoadingStarted(String imageUri, View view);

	/**
	 * Is called when an error was occurred during image loading
	 *
	 * @param imageUri  Loading image URI
	 * @param view      View for image. Can be {@code null}.
	 * @param failReason {@linkplain FailReason The reason} why image loading was failed
	 */
	void onLoadingFailed(String imageUri, View view, FailReason failReason);

	/**
	 * Is called when image is loaded successfully
	 *
	 * @param imageUri   Loaded image URI
	 * @param view       View for image. Can be {@code null}.
	 * @param loadedImage Bitmap of loaded image
	 */
	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	/**
	 * Is called when image loading task was cancelled
	 *
	 * @param imageUri Loading image URI
	 * @param view     View for image. Can be {@code null}.
	 */
	void onLoadingCancelled(String imageUri, View view);
}
