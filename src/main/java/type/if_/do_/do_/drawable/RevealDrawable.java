package type.if_.do_.do_.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.in_2;

/**
 * Drawable that also implements in_2 and exposes the color list used for a circular reveal.
 */
public class RevealDrawable extends Drawable implements in_2 {

  public ColorStateList getCircularRevealColors() {
    throw null;
  }

  @Override public void draw(Canvas canvas) {
    throw null;
  }

  @Override public void setAlpha(int alpha) {
    throw null;
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    throw null;
  }

  @Override public int getOpacity() {
    throw null;
  }

}
