/*
 * Fills its bounds with one colour from a tint ColorStateList, picked for the current drawable
 * state and scaled by the drawable's alpha. Setting the tint, the alpha or the colour filter
 * invalidates the drawable, and nothing is drawn until a tint list is set.
 */
package type.if_.do_.do_.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.in_2;

public class RevealDrawable extends Drawable implements in_2 {

  private final Paint paint = new Paint();
  private ColorStateList colors;
  private int alpha = 255;

  public ColorStateList getCircularRevealColors() {
    return colors;
  }

  /**
   * The colour list it is tinted with is the one it fills its bounds with.
   */
  @Override public void setTintList(ColorStateList tint) {
    colors = tint;
    invalidateSelf();
  }

  @Override public boolean isStateful() {
    // Reports stateful only when a tint list is set and that list varies by state.
    return colors != null && colors.isStateful();
  }

  @Override protected boolean onStateChange(int[] state) {
    invalidateSelf();
    return true;
  }

  @Override public void draw(Canvas canvas) {
    if (colors == null) {
      return;
    }
    paint.setColor(colors.getColorForState(getState(), colors.getDefaultColor()));
    // After setColor the paint's alpha is the colour's own alpha, so it is scaled by this
    // drawable's alpha: a colour alpha of 128 with setAlpha(128) gives 128 * 128 / 255 = 64.
    paint.setAlpha(paint.getAlpha() * alpha / 255);
    canvas.drawRect(getBounds(), paint);
  }

  @Override public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

}
