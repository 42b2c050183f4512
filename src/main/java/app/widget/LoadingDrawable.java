/*
 * Animated spinner of 12 capsule shapes placed around the centre, each brighter than the last.
 * start registers this drawable on a ValueAnimator that runs linearly from 30 to 3600 over 10
 * seconds and repeats forever. Each update snaps the value down to a multiple of 30, stores it as
 * angle and invalidates, so draw turns the whole set in 30-degree jumps. stop removes the
 * listeners and cancels.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class LoadingDrawable extends ColoredDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int boundsWidth = 0;
    public int boundsHeight = 0;
    public Path ringPath = new Path();
    public ValueAnimator animator;
    public int angle = 0;

    public LoadingDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // The capsule radius is the width divided by 22, at least 1 px. For example, a width of 88
        // gives r = 4.
        float r = Math.max(1, w / 22f);

        // The path is rebuilt only when the bounds size changes. The cached size starts at 0, so
        // the first draw with non-empty bounds builds it.
        if (boundsWidth != w || boundsHeight != h) {
            ringPath.reset();
            ringPath.addCircle(w - r, h / 2f, r, Path.Direction.CW);
            // Two circles joined by a rectangle form a capsule that reaches from w - 6r to the
            // right edge, centred vertically.
            ringPath.addRect(w - 5 * r, h / 2f - r, w - r, h / 2f + r, Path.Direction.CW);
            ringPath.addCircle(w - 5 * r, h / 2f, r, Path.Direction.CW);
            this.boundsWidth = w;
            this.boundsHeight = h;
        }

        canvas.save();
        canvas.rotate(angle, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha climbs by 17 per spoke from 68 to 255 and replaces any alpha set through
            // setAlpha.
            paint.setAlpha(17 * (i + 4));
            // The canvas turns a further 30 degrees before each spoke, so the 12 spokes cover a
            // full circle and the first is drawn at angle + 30.
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(this.ringPath, this.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void start() {
        // The guard stops a second start from adding this listener twice.
        if (!this.animator.isRunning()) {
            this.animator.addUpdateListener(this);
            this.animator.start();
        }
    }

    @Override
    public void stop() {
        if (this.animator.isRunning()) {
            // Both listener lists are emptied, which is why start adds this update listener again
            // each time.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values run from 30 to 3600, which is ten turns per 10-second cycle. For example, 1000
        // becomes 990.
        int time = (int) animation.getAnimatedValue();
        // 角度按 30 度取整
        this.angle = (time / 30) * 30;
        invalidateSelf();
    }
}
