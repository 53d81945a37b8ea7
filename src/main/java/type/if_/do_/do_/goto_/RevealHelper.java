package type.if_.do_.do_.goto_;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import common.view.base.CircularRevealBaseView;
import ui.material.lib.widget.reveal.CircularRevealWidget;

/**
 * Helper backing a {@link CircularRevealWidget} implementation.
 */
public class RevealHelper {

  /**
   * Reveal strategy picked from the platform level: 2 on API 21+, 1 on API 18+, 0 otherwise.
   */
  public static final int revealLevel =
      (Build.VERSION.SDK_INT >= 21) ? 2 : (Build.VERSION.SDK_INT >= 18) ? 1 : 0;

  private final CircularRevealBaseView view;

  public RevealHelper(CircularRevealBaseView view) {
    this.view = view;
  }

  /**
   * Reached through the widget's startReveal, which the reveal listener calls when the animation
   * starts.
   */
  public void startReveal() {
    throw null;
  }

  /**
   * Reached through the widget's endReveal, called when the reveal animation ends.
   */
  public void endReveal() {
    throw null;
  }

  /**
   * Used by RevealDelegateView.draw instead of the base view's draw whenever a helper is attached.
   */
  public void draw(Canvas canvas) {
    throw null;
  }

  public boolean isOpaque() {
    throw null;
  }

  public CircularRevealWidget.RevealInfo getRevealInfo() {
    throw null;
  }

  public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
    throw null;
  }

  public int getScrimColor() {
    throw null;
  }

  public void setScrimColor(int color) {
    throw null;
  }

  public Drawable getOverlayDrawable() {
    throw null;
  }

  public void setOverlayDrawable(Drawable drawable) {
    throw null;
  }
}
