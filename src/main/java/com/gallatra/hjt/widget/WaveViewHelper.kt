/*
 * Drives a WaveView's motion with three looping property animations played together, and shows or
 * hides the wave to match. The constructor builds the set and hides the wave. After that, start
 * shows the wave and runs the set, and cancel hides it and ends the set.
 */
package com.gallatra.hjt.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

class WaveViewHelper {

    private val mWaveView: WaveView
    private var mAnimatorSet: AnimatorSet? = null

    constructor(mWaveView: WaveView) {
        this.mWaveView = mWaveView
        addAnimator(mWaveView)
        mWaveView.setShowWave(false)
    }

    private fun addAnimator(waveView: WaveView) {
        val animators = ArrayList<Animator>()

        // ObjectAnimator sets these values through the view's matching setters, such as
        // setWaveShiftRatio, so the names must match them; one full shift takes 1000 ms and
        // restarts.
        val waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f)
        waveShiftAnim.repeatCount = ValueAnimator.INFINITE
        waveShiftAnim.duration = 1000
        waveShiftAnim.interpolator = LinearInterpolator()

        // Starting and ending at 0.618 lets each 5000 ms loop join without a jump, peaking at 0.65
        // midway.
        val waterLevelAnim =
            ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0.618f, 0.65f, 0.618f)
        waterLevelAnim.duration = 5000
        waterLevelAnim.repeatCount = ValueAnimator.INFINITE
        waterLevelAnim.interpolator = DecelerateInterpolator()

        val amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.03f, 0f)
        amplitudeAnim.repeatCount = ValueAnimator.INFINITE
        // Reverse mode runs from 0.03 down to 0 and back up, so one full amplitude cycle takes
        // 10000 ms.
        amplitudeAnim.repeatMode = ValueAnimator.REVERSE
        amplitudeAnim.duration = 5000
        amplitudeAnim.interpolator = LinearInterpolator()
        animators.add(amplitudeAnim)
        animators.add(waterLevelAnim)
        animators.add(waveShiftAnim)

        mAnimatorSet = AnimatorSet()
        mAnimatorSet?.playTogether(animators)
    }

    fun cancel() {
        mWaveView.setShowWave(false)
        mAnimatorSet?.end()
    }

    fun start() {
        mWaveView.setShowWave(true)
        mAnimatorSet?.start()
    }


}
