/*
 * Style resource id constants; all four share the high bits 0x7f0f.
 */
package uikit.res.values.ids;

public final class StyleIds {
  public static final int styleDo = 0x7f0f012f;

  public static final int styleIf = 0x7f0f01d2;

  public static final int styleType = 0x7f0f01da;

  public static final int styleTypeof = 0x7f0f01e1;
}
