package switchbutton;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Forwards each animation frame to the given button.
 */
public class SwitchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchButton switchButton;

    public SwitchAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        SwitchButton.a(switchButton, (Float) valueAnimator.getAnimatedValue());
    }
}
