/*
 * Animates a ProgressBar from its current progress to a target value over 400 ms.
 */
package app.location;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {

	public ProgressBar progressBar;
	public float startValue;
	public float endValue;

	@Override
	public void applyTransformation(float interpolatedTime, Transformation transformation) {
		super.applyTransformation(interpolatedTime, transformation);
		// Linear blend truncated to int; for example, start 20 and end 80 at interpolated time 0.5
		// set the progress to 50.
		progressBar.setProgress((int) (startValue + ((endValue - startValue) * interpolatedTime)));
	}

	public ProgressAnimation(ProgressBar progressBar, float value) {
		this.progressBar = progressBar;
		// The start value is read at construction, so progress changes made before the animation
		// runs are not picked up.
		startValue = progressBar.getProgress();
		endValue = value;
		setDuration(400);
	}
}
