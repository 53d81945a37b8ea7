/*
 * A base view whose circular reveal is handled by a RevealHelper created in the constructor. Every
 * CircularRevealWidget call is passed to that helper. The helper also draws the view, calling back
 * into the base class's drawContent and isContentOpaque.
 */
package ui.material.lib.widget.reveal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ui.material.lib.widget.reveal.CircularRevealWidget;
import type.if_.do_.do_.goto_.RevealHelper;

public class RevealDelegateView
    extends common.view.base.CircularRevealBaseView
    implements CircularRevealWidget {

  private RevealHelper delegate;

  public RevealDelegateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A FrameLayout skips draw by default; the helper draws the reveal there.
    setWillNotDraw(false);
    delegate = new RevealHelper(this);
  }

  @Override public void startReveal() {
    delegate.startReveal();
  }

  @Override public void draw(Canvas canvas) {
    // delegate is assigned only after the superclass constructor returns, so a draw or isOpaque
    // call made before then falls back to the base class.
    if (delegate != null) {
      delegate.draw(canvas);
    } else {
      super.draw(canvas);
    }
  }

  public Drawable getCircularRevealOverlayDrawable() {
    return delegate.getOverlayDrawable();
  }

  @Override public int getCircularRevealScrimColor() {
    return delegate.getScrimColor();
  }

  @Override public CircularRevealWidget.RevealInfo getRevealInfo() {
    return delegate.getRevealInfo();
  }

  @Override public void endReveal() {
    delegate.endReveal();
  }

  @Override public boolean isOpaque() {
    if (delegate != null) {
      return delegate.isOpaque();
    } else {
      return super.isOpaque();
    }
  }

  @Override public void setCircularRevealOverlayDrawable(Drawable drawable) {
    delegate.setOverlayDrawable(drawable);
  }

  @Override public void setCircularRevealScrimColor(int color) {
    delegate.setScrimColor(color);
  }

  @Override public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
    delegate.setRevealInfo(revealInfo);
  }
}
