/*
 * Static factory for a card's exit animation.
 */
package app.modules.clockin.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class AnimationUtil {
    private AnimationUtil() {
    }

    /**
     * The finished card slides out to the left and fades.
     */
    public static Animation createExitAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Moves from x offset 0 to minus one full width of the view itself, so the card ends just
        // past its left edge; y stays the same.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        // Set on the whole set, so the slide and the fade both run for the same 300 ms.
        set.setDuration(300);
        return set;
    }
}
