/*
 * Defines what a revealable widget exposes, plus the two helpers an animator needs to move its
 * RevealInfo over time. RevealInfoProperty reads and writes the value on a widget, and
 * RevealInfoEvaluator computes each in-between value. An animator built from both calls
 * setRevealInfo with a new RevealInfo on every frame. The scrim colour and the overlay drawable
 * are set separately and are not part of the animated value.
 */
package ui.material.lib.widget.reveal;

import android.animation.TypeEvaluator;
import android.graphics.drawable.Drawable;
import android.util.Property;

import uikit.res.values.ids.geometry.GeometryUtil;

/**
 * A view that can be revealed by a growing circle; RevealAnimations animates its RevealInfo.
 */
public interface CircularRevealWidget {

  void startReveal();

  void endReveal();

  RevealInfo getRevealInfo();

  void setRevealInfo(RevealInfo revealInfo);

  int getCircularRevealScrimColor();

  void setCircularRevealScrimColor(int color);

  void setCircularRevealOverlayDrawable(Drawable drawable);

  /**
   * Centre and radius of the reveal circle, in the view's own coordinates.
   */
  class RevealInfo {
    /**
     * The fields are final, so each animation frame gets a fresh RevealInfo instead of changing
     * the existing one.
     */
    public final float centerX;
    public final float centerY;
    public final float radius;

    public RevealInfo(float centerX, float centerY, float radius) {
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
    }
  }

  /**
   * The Property through which an animator reads and sets a widget's RevealInfo.
   */
  class RevealInfoProperty extends Property<CircularRevealWidget, RevealInfo> {
    /**
     * A shared singleton; because the constructor is private, every animator uses this one
     * instance.
     */
    public static final Property<CircularRevealWidget, RevealInfo> REVEAL_INFO =
        new RevealInfoProperty();

    private RevealInfoProperty() {
      super(RevealInfo.class, "revealInfo");
    }

    @Override public RevealInfo get(CircularRevealWidget widget) {
      return widget.getRevealInfo();
    }

    @Override public void set(CircularRevealWidget widget, RevealInfo value) {
      widget.setRevealInfo(value);
    }
  }

  /**
   * Interpolates centre and radius between two RevealInfos.
   */
  class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
    public static final TypeEvaluator<RevealInfo> REVEAL_INFO = new RevealInfoEvaluator();

    private RevealInfoEvaluator() {}

    /**
     * Centre x, centre y and radius are each interpolated on their own, and a new object is
     * returned. With radius 2 to 6 at fraction 0.25, lerp gives 3. A null start or end throws
     * NullPointerException on the field read.
     */
    @Override public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
      return new RevealInfo(
          GeometryUtil.lerp(start.centerX, end.centerX, fraction),
          GeometryUtil.lerp(start.centerY, end.centerY, fraction),
          GeometryUtil.lerp(start.radius, end.radius, fraction));
    }
  }
}
