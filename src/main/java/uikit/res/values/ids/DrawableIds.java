/*
 * Drawable resource id constants; all four share the high 16 bits 0x7f02.
 */
package uikit.res.values.ids;

public final class DrawableIds {
  public static final int drawableDo = 0x7f020001;

  public static final int drawableIf = 0x7f020002;

  public static final int drawableType = 0x7f020008;

  public static final int drawableTypeof = 0x7f020009;
}
