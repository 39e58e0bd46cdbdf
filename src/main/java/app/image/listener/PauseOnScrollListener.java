package app.image.listener;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Scroll listener that pauses the image loader while the list scrolls and resumes it when the list is idle.
 *
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

	public ImageLoader loader;
	public final boolean pauseOnScroll;
	public final boolean pauseOnFling;
	public final AbsListView.OnScrollListener scrollListener;

	/**
	 * Constructor
	 * 
	 * @param loader        Image loader to pause and resume
	 * @param pauseOnScroll
	 *            Whether the loader must be paused during touch scrolling
	 * @param pauseOnFling
	 *            Whether the loader must be paused during fling
	 */
	public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling) {
		this(loader, pauseOnScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 * 
	 * @param loader        Image loader to pause and resume
	 * @param pauseOnScroll
	 *            Whether the loader must be paused during touch scrolling
	 * @param pauseOnFling
	 *            Whether the loader must be paused during fling
	 * @param customListener Additional listener that receives all scroll events. Can be {@code null}.
	 */
	public PauseOnScrollListener(ImageLoader loader, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
		this.loader = loader;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
		scrollListener = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_IDLE:
				loader.resume();
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				if (pauseOnScroll) {
					loader.pause();
				}
				break;
			case SCROLL_STATE_FLING:
				if (pauseOnFling) {
					loader.pause();
				}
				break;
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
