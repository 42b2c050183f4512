/*
 * Draws and animates an indeterminate circular progress spinner. ProgressDrawable owns a
 * ProgressRing, which holds the arc's trims, rotation, colours and paint. It also owns a repeating
 * linear Animation that, together with its listener, updates the ring through setStartEndTrim,
 * setProgressRotation and updateRing. start() resets the animation and then either runs a shorter
 * finishing pass while an arc is still visible or begins a fresh cycle from colour 0; stop()
 * cancels the animation and returns the ring to its zero state. draw() rotates the canvas by
 * groupRotation around the centre of the bounds and lets the ring paint its arc.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Material indeterminate spinner: a ring arc whose ends (startTrim/endTrim, as fractions of a
 * turn) chase each other while the whole ring rotates, cycling through {@link ProgressRing#colors}.
 * ProgressAnimation drives it and ProgressAnimationListener advances the cycle.
 */
public class ProgressDrawable extends Drawable implements Animatable {
    /**
     * A FastOutSlowIn curve shared by all instances; the Animation itself gets a
     * LinearInterpolator, so any easing of the arc happens wherever this constant is applied.
     */
    public static final Interpolator MATERIAL_INTERPOLATOR = new FastOutSlowInInterpolator();

    public final ProgressRing ring = new ProgressRing();
    /**
     * Built in the constructor with both this drawable and the ring, so each animation step can
     * write into both.
     */
    public final Animation animation;
    /** Rotation of the whole drawable in degrees. */
    public float groupRotation;
    /** Step 0..4 of the five-cycle group rotation. */
    public float rotationCount;
    /** Set while the arc shrinks back before stopping. */
    public boolean finishing;
    /**
     * Changed only through showArrow, which invalidates only when the value really changes.
     */
    public boolean arrowShown;
    /**
     * Set by start and cleared by stop; isRunning reports this flag, not the Animation's own
     * state.
     */
    public boolean running;

    public ProgressDrawable() {
        // colors must be non-empty before currentColor or nextColor is read; with a single black
        // entry, nextColor gives (0 + 1) % 1 = 0, so the colour blends into itself.
        ring.setColors(new int[]{Color.BLACK});
        animation = new ProgressAnimation(this, ring);
        // The animation repeats forever on a linear time base, so interpolatedTime rises evenly
        // from 0 to 1 during every 1332 ms pass.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1332L);
        animation.setAnimationListener(new ProgressAnimationListener(this, ring));
    }

    /** Blends the ring colour towards the next one over the last quarter of a cycle. */
    public void updateRing(float interpolatedTime, ProgressRing ring) {
        if (interpolatedTime > 0.75f) {
            // Maps the range 0.75..1 onto 0..1; for example, interpolatedTime 0.875 gives (0.875 -
            // 0.75) / 0.25 = 0.5, which is halfway between the two colours.
            float fraction = (interpolatedTime - 0.75f) / 0.25f;
            ring.color = blend(fraction, ring.currentColor(), ring.nextColor());
        } else {
            ring.color = ring.currentColor();
        }
    }

    /**
     * Interpolates each ARGB channel linearly and truncates toward zero; for example, red going
     * from 0 to 255 at fraction 0.5 gives (int) 127.5 = 127.
     */
    private static int blend(float fraction, int from, int to) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    /**
     * Both trims are set before the single invalidateSelf, so the next frame sees both ends of the
     * arc updated together.
     */
    public void setStartEndTrim(float startTrim, float endTrim) {
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        invalidateSelf();
    }

    public void setProgressRotation(float rotation) {
        ring.rotation = rotation;
        invalidateSelf();
    }

    public void showArrow(boolean show) {
        if (arrowShown != show) {
            arrowShown = show;
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        animation.reset();
        // Snapshots the current trims and rotation so the animation starts from where the arc is
        // now.
        ring.storeOriginals();
        // Unequal trims mean an arc is still drawn; equal trims give a zero sweep and draw
        // nothing, so a fresh cycle can begin.
        if (ring.endTrim != ring.startTrim) {
            // Shrink the current arc first, then resume the normal cycle.
            finishing = true;
            // 666 ms is half of a normal 1332 ms cycle.
            animation.setDuration(666L);
        } else {
            // A fresh start always begins at the first colour, with trims and rotation all at
            // zero.
            ring.setColorIndex(0);
            ring.resetOriginals();
            animation.setDuration(1332L);
        }
        running = true;
        animation.start();
    }

    @Override
    public void stop() {
        running = false;
        // The animation is cancelled first, and then rotation, arrow, colour and trims are zeroed;
        // because the trims end up equal, the next start() takes the fresh-cycle branch.
        animation.cancel();
        groupRotation = 0;
        showArrow(false);
        ring.setColorIndex(0);
        ring.resetOriginals();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // save and restore keep the group rotation to this drawable's drawing and hand the canvas
        // back unrotated.
        canvas.save();
        canvas.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the stroked arc is painted and the rest of the bounds stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /** The arc's state: trims and rotation as fractions of a turn. */
    public static class ProgressRing {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();
        public float startTrim;
        public float endTrim;
        public float rotation;
        /**
         * Captured by storeOriginals in start(); resetOriginals zeroes them along with the live
         * values.
         */
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        /**
         * Used both for the paint and, when centerRadius is not positive, to pull the radius in by
         * half the stroke width so the arc stays inside the bounds.
         */
        public float strokeWidth = 5f;
        public float centerRadius = 20f;
        public int[] colors;
        /**
         * setColorIndex does no range check, so this must stay below colors.length.
         */
        public int colorIndex;
        /**
         * The colour that draw actually paints; updateRing writes blended values here while
         * colorIndex stays put.
         */
        public int color;

        public ProgressRing() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeWidth(strokeWidth);
        }

        public void setColors(int[] colors) {
            this.colors = colors;
            setColorIndex(0);
        }

        public void setColorIndex(int index) {
            colorIndex = index;
            // An index outside colors throws ArrayIndexOutOfBoundsException.
            color = colors[index];
        }

        public int currentColor() {
            return colors[colorIndex];
        }

        public int nextColor() {
            // Wraps to the first colour after the last one; with three colours, index 2 gives (2 +
            // 1) % 3 = 0.
            return colors[(colorIndex + 1) % colors.length];
        }

        public void storeOriginals() {
            startingStartTrim = startTrim;
            startingEndTrim = endTrim;
            startingRotation = rotation;
        }

        public void resetOriginals() {
            startingStartTrim = startingEndTrim = startingRotation = 0;
            startTrim = endTrim = rotation = 0;
        }

        public void draw(Canvas canvas, Rect bounds) {
            // With the default centerRadius of 20 the size of the bounds is ignored. Only a radius
            // of 0 or less fits the ring to the bounds; for example, 100 x 80 bounds with stroke 5
            // give 80 / 2 - 2.5 = 37.5.
            float radius = centerRadius > 0 ? centerRadius
                    : Math.min(bounds.width(), bounds.height()) / 2f - strokeWidth / 2f;
            rect.set(bounds.centerX() - radius, bounds.centerY() - radius,
                    bounds.centerX() + radius, bounds.centerY() + radius);
            // Trims and rotation are fractions of a turn; for example, startTrim 0.1, endTrim 0.35
            // and rotation 0.25 give a startAngle of 0.35 * 360 = 126 and a sweep of 0.6 * 360 -
            // 126 = 90 degrees.
            float startAngle = (startTrim + rotation) * 360f;
            float sweepAngle = (endTrim + rotation) * 360f - startAngle;
            paint.setColor(color);
            // The stroke width is applied again on every draw, so changes to strokeWidth made
            // after construction take effect.
            paint.setStrokeWidth(strokeWidth);
            // A zero sweep, which happens whenever both trims are equal as after a reset, draws
            // nothing.
            if (sweepAngle != 0) {
                canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
            }
        }
    }
}
