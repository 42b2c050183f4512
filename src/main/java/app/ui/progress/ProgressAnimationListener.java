/*
 * Keeps the progress ring's cycles continuous. Each repeat stores the ring's current trims and
 * rotation as the next cycle's starting values and moves to the next color. It then advances the
 * group rotation count, which is reset to 0 at start.
 */
package app.ui.progress;

import android.view.animation.Animation;

public class ProgressAnimationListener implements Animation.AnimationListener {
    public final ProgressDrawable drawable;
    public final ProgressDrawable.ProgressRing ring;

    public ProgressAnimationListener(ProgressDrawable drawable, ProgressDrawable.ProgressRing ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        drawable.rotationCount = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;

        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);

        ring.startTrim = ring.endTrim;
        // When finishing, the flag is cleared and the next cycle runs for 1332 ms. Otherwise the
        // count wraps from 4 back to 0.
        if (drawable.finishing) {
            drawable.finishing = false;
            animation.setDuration(1332L);
            drawable.showArrow(false);
        } else {
            drawable.rotationCount = (drawable.rotationCount + 1f) % 5.0f;
        }
    }
}
