package type.if_.do_.do_.goto_;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import ui.material.lib.widget.reveal.CircularRevealWidget;

/**
 * Static factories that build reveal listeners and animators for a CircularRevealWidget.
 */
public final class RevealAnimations {

  /**
   * Creates an AnimatorListener suitable for the Reveal effect.
   *
   * @param widget the associated {@link CircularRevealWidget}.
   * @return the AnimatorListener.
   */
  public static Animator.AnimatorListener createRevealListener(final CircularRevealWidget widget) {
    // Brackets the animation with startReveal and endReveal, so the widget knows exactly when a
    // reveal is running.
    return new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        widget.startReveal();
      }

      @Override public void onAnimationEnd(Animator animation) {
        widget.endReveal();
      }
    };
  }

  /**
   * Creates the reveal effect animation.
   * <p/>
   * NOTE: Only works for implementations of {@link CircularRevealWidget} that are Views.
   *
   * @param widget the associated {@link CircularRevealWidget}.
   * @param x the X center position.
   * @param y the Y center position.
   * @param targetRadius the target radius for the effect.
   * @return the created Animator.
   * @throws IllegalStateException if the {@link CircularRevealWidget#getRevealInfo()} method
   * returns {@code null}
   */
  public static Animator createRevealAnimator(
      CircularRevealWidget widget, float x, float y, float targetRadius) {
    // Animates the widget's RevealInfo toward (x, y, targetRadius) through the evaluator on every
    // API level.
    Animator revealAnimator =
        ObjectAnimator.ofObject(widget, CircularRevealWidget.RevealInfoProperty.REVEAL_INFO,
            CircularRevealWidget.RevealInfoEvaluator.REVEAL_INFO,
            new CircularRevealWidget.RevealInfo(x, y, targetRadius));

    // From API 21 the platform circular reveal is played alongside the property animation, so the
    // clip follows the animated RevealInfo.
    if (Build.VERSION.SDK_INT >= 21) {
      // Read before anything starts, so the platform reveal begins from the radius currently set;
      // null gives no start radius.
      final CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();
      if (revealInfo == null) {
        throw new IllegalStateException(
            "Caller must set a non-null RevealInfo before calling this.");
      }
      // The cast requires the widget to be a View; the center is truncated to int, so 10.7 becomes
      // 10.
      Animator circularReveal = ViewAnimationUtils.createCircularReveal(((View) widget), (int) x, (int) y,
          revealInfo.radius, targetRadius);

      final AnimatorSet set = new AnimatorSet();
      // Setting a duration on the returned set applies it to both child animators.
      set.playTogether(revealAnimator, circularReveal);
      return set;
    }

    // Below API 21 only the RevealInfo property is animated.
    return revealAnimator;
  }

}
