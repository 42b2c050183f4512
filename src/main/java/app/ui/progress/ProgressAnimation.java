/*
 * Moves a spinning progress ring on each frame of one cycle. It reads the ring's starting trims
 * and rotation and writes new values through the drawable. ProgressAnimationListener stores new
 * starting values at each repeat, so each cycle continues from where the last one ended. The
 * drawable's finishing flag switches to a closing motion.
 */
package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ProgressAnimation extends Animation {

    public final ProgressDrawable drawable;
    public final ProgressDrawable.ProgressRing ring;

    public ProgressAnimation(ProgressDrawable drawable, ProgressDrawable.ProgressRing ring) {
        super();

        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (drawable.finishing) {
            drawable.updateRing(interpolatedTime, ring);
            // This is the target rotation for the closing motion. With startingRotation 1.0,
            // floor(1.25) + 1 gives 2.0, so the rotation moves from 1.0 to 2.0 over the cycle.
            float floor = (float) (Math.floor(ring.startingRotation / 0.8f) + 1);
            // minimum arc for the current stroke width
            float minArc = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586));
            float startTrim = ring.startingStartTrim;
            drawable.setStartEndTrim(startTrim + ((ring.startingEndTrim - minArc - startTrim) * interpolatedTime), ring.startingEndTrim);
            drawable.setProgressRotation(ring.startingRotation + ((floor - ring.startingRotation) * interpolatedTime));

        } else {

            // minimum arc for the current stroke width
            float minArc = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586));
            float startingEndTrim = ring.startingEndTrim;
            float startingTrim = ring.startingStartTrim;
            float startingRotation = ring.startingRotation;

            drawable.updateRing(interpolatedTime, ring);

            // The first half moves the start trim by up to 0.8 minus minArc. The second half moves
            // the end trim by the same amount.
            if (interpolatedTime <= 0.5f) {

                final float scaledTime = (interpolatedTime / 0.5f);
                float minProgressArc = 0.8f - minArc;
                float startTrimScale = minProgressArc * ProgressDrawable.MATERIAL_INTERPOLATOR.getInterpolation(scaledTime);

                ring.startTrim = startingTrim + startTrimScale;
            }

            if (interpolatedTime > 0.5f) {

                final float scaledTime = ((interpolatedTime - 0.5f) / 0.5f);
                float endTrimScale = (0.8f - minArc) * ProgressDrawable.MATERIAL_INTERPOLATOR.getInterpolation(scaledTime);

                ring.endTrim = startingEndTrim + endTrimScale;
            }

            final float rotation = startingRotation + (0.25f * interpolatedTime);
            drawable.setProgressRotation(rotation);

            // rotationCount runs from 0 to 4, so each cycle adds 216 degrees. At count 4 and time
            // 1 the value is 864 + 216 = 1080, which is three full turns and matches count 0 at
            // time 0.
            drawable.groupRotation = (drawable.rotationCount / 5.0f * 1080.0f)
                    + (interpolatedTime * 216.0f);

            drawable.invalidateSelf();
        }
    }
}
