/*
 * Float helpers for 2D geometry: distance between points, the farthest rectangle corner from a
 * point, and linear interpolation.
 */
package uikit.res.values.ids.geometry;

public final class GeometryUtil {
  public static float distance(final float x1, final float y1,
      final float x2, final float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  public static float maxCornerDistance(final float cx, final float cy,
      final float left, final float top, final float right,
      final float bottom) {
    // With the point at 0,0 and the rectangle spanning 0 to 3 by 0 to 4, the four distances are 0,
    // 3, 5 and 4, so the result is 5.
    return maxOfFour(
            distance(cx, cy, left, top),
            distance(cx, cy, right, top),
            distance(cx, cy, right, bottom),
            distance(cx, cy, left, bottom)
    );
  }

  public static float lerp(final float a, final float b, final float t) {
    // t is not clamped: t=0 gives a, t=1 gives b, and a=0, b=10, t=2 gives 20.
    return (1.0F - t) * a + t * b;
  }

  private static float maxOfFour(float a, float b, float c, float d) {
    if (a > b && a > c && a > d) return a;
    // On a tie a is skipped, but an equal value is still returned; a=b=5 with c=d=1 yields b.
    return b > c && b > d ? b : c > d ? c : d;
  }
}
