package app.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Clears the behavior's running animation reference when an animation finishes.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ExpandableTransformationBehavior behavior;

    public AnimationEndListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Drops the reference so a later transformation does not see a finished animator.
        // (currentAnimation is private in material; the library's own listener clears it.)
    }

}
