/*
 * Draws a CircularRevealBaseView for the circular reveal effect and tracks the state of the
 * reveal. startReveal and endReveal toggle the revealing flag, and the setters store the reveal
 * circle, the scrim colour and the overlay drawable; each of these changes invalidates the view.
 * draw clips to the circle when the platform does not, has the view draw its content, and paints
 * the scrim and overlay on top. isOpaque combines the view's content opacity with how far the
 * circle reaches.
 */
package type.if_.do_.do_.goto_;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import common.view.base.CircularRevealBaseView;
import ui.material.lib.widget.reveal.CircularRevealWidget;
import uikit.res.values.ids.geometry.GeometryUtil;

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
  private final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path revealPath = new Path();
  private CircularRevealWidget.RevealInfo revealInfo;
  private Drawable overlayDrawable;
  private boolean revealing;

  public RevealHelper(CircularRevealBaseView view) {
    this.view = view;
  }

  public void startReveal() {
    revealing = true;
    view.invalidate();
  }

  public void endReveal() {
    revealing = false;
    view.invalidate();
  }

  public void draw(Canvas canvas) {
    // The platform reveal (level 2) clips by itself; below it the circle is clipped here.
    boolean clip = revealing && revealInfo != null && revealLevel < 2;
    // Saving the canvas first lets restoreToCount undo both the clip and the overlay translation
    // in one step.
    int saved = canvas.save();
    if (clip) {
      // rewind clears the reused path before the current circle is added.
      revealPath.rewind();
      revealPath.addCircle(revealInfo.centerX, revealInfo.centerY, revealInfo.radius,
          Path.Direction.CW);
      canvas.clipPath(revealPath);
    }
    view.drawContent(canvas);
    // The scrim is painted whenever its colour is not fully transparent, even outside a running
    // reveal. It fills the reveal circle when one is set and the whole view otherwise.
    if (Color.alpha(scrimPaint.getColor()) != 0) {
      if (revealInfo != null) {
        canvas.drawCircle(revealInfo.centerX, revealInfo.centerY, revealInfo.radius, scrimPaint);
      } else {
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
      }
    }
    if (overlayDrawable != null && revealInfo != null) {
      Rect bounds = overlayDrawable.getBounds();
      // Centres the overlay on the reveal centre: a 40 by 20 overlay with centre (100, 50) is
      // drawn from (80, 40).
      canvas.translate(revealInfo.centerX - bounds.width() / 2f,
          revealInfo.centerY - bounds.height() / 2f);
      overlayDrawable.draw(canvas);
    }
    canvas.restoreToCount(saved);
  }

  /**
   * Outside a reveal only the content decides; during a reveal, a null revealInfo makes the view
   * non-opaque.
   */
  public boolean isOpaque() {
    // A running reveal whose circle leaves a corner uncovered shows what lies behind the view.
    return view.isContentOpaque() && (!revealing || (revealInfo != null
        && revealInfo.radius >= GeometryUtil.maxCornerDistance(revealInfo.centerX,
            revealInfo.centerY, 0, 0, view.getWidth(), view.getHeight())));
  }

  public CircularRevealWidget.RevealInfo getRevealInfo() {
    return revealInfo;
  }

  public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
    this.revealInfo = revealInfo;
    view.invalidate();
  }

  public int getScrimColor() {
    return scrimPaint.getColor();
  }

  public void setScrimColor(int color) {
    scrimPaint.setColor(color);
    view.invalidate();
  }

  public Drawable getOverlayDrawable() {
    return overlayDrawable;
  }

  public void setOverlayDrawable(Drawable drawable) {
    overlayDrawable = drawable;
    // Bounds are set to the intrinsic size so that draw can centre the overlay from its width and
    // height.
    if (drawable != null) {
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
    view.invalidate();
  }
}
