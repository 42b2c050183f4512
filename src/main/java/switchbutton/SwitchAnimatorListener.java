/*
 * Drives a SwitchButton's thumb from a ValueAnimator: each frame's animated value is passed to the
 * button's private setProgress through reflection.
 */
package switchbutton;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

public class SwitchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchButton switchButton;

    public SwitchAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; anything else fails this cast.
        setProgress(switchButton, (Float) valueAnimator.getAnimatedValue());
    }

    /** Calls the button's private setProgress(float), which moves the thumb and redraws. */
    public static void setProgress(SwitchButton button, float progress) {
        try {
            // The method is looked up again on every call; a failed lookup or invocation is
            // rethrown unchecked as IllegalStateException.
            java.lang.reflect.Method method = SwitchButton.class.getDeclaredMethod("setProgress", float.class);
            method.setAccessible(true);
            method.invoke(button, progress);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
