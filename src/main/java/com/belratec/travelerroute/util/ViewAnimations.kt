/*
 * Holds view animation helpers: fading a view out while sliding it down by its own height, fading
 * it back in, a looping rotation, and horizontally centering one view under another once layout
 * has run. The fade helpers work as a pair: fadeOut ends with the view GONE, and fadeIn makes the
 * view VISIBLE again and moves it back to translationY 0.
 */
package com.belratec.travelerroute.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

object ViewAnimations {
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 200L) {
        view.animate()
            ?.setDuration(duration)
            ?.alpha(0.0F)
            ?.translationY(view.height.toFloat())  // 下层退出效果
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting GONE at the end removes the view from layout, so views below it move
                    // up only after the fade has finished.
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            ?.start()
    }

    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 200L) {
        // The view must be VISIBLE before animating, or the fade-in would run unseen on a view
        // that is GONE.
        view.visibility = View.VISIBLE
        view.animate()?.run {
            setDuration(duration)
            translationY(0F)
            alpha(1F)
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            start()
        }

    }

    @JvmOverloads
    fun createRotationAnimator(
        view: View?,
        duration: Long = 600L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        startAngle: Float = 0f,
        repeatCount: Int = ValueAnimator.INFINITE,
    ): ValueAnimator {
        // Spans one full turn from startAngle, so startAngle 90 animates from 90 to 450. The
        // animator starts at once and repeats forever by default, so it is returned to let the
        // caller stop it.
        return ValueAnimator.ofFloat(startAngle, 360F + startAngle).apply {
            this.repeatCount = repeatCount
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { applyRotation(view, it) }
            start()
        }
    }

    private fun applyRotation(view: View?, animator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val rotationValue = animator.animatedValue as Float
        view?.rotation = rotationValue
    }

    private fun alignCenterTo(
        unalignView: View?,
        aligningView: View
    ) {
        // Target translation is aligningView's center minus half of unalignView's width. For
        // example, x 100 and width 80 give a center of 140, and a width of 40 then gives 120. The
        // widths are halved by integer division, so 81 becomes 40.
        unalignView?.animate()?.translationX(
            aligningView.x + aligningView.width / 2 - unalignView.width / 2
        )?.start()
    }

    fun alignCenterWhenLaidOut(
        aligningView: View?,
        unalignView: View?
    ) {
        // Posting runs the alignment after the pending layout pass, so x and width hold measured
        // values. A null aligningView does nothing.
        aligningView?.post {
            alignCenterTo(unalignView, aligningView)
        }
    }
}
