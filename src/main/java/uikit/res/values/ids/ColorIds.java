/*
 * Color resource id constants; every value shares the high 16 bits 0x7f06 and differs only in the
 * low 16 bits.
 */
package uikit.res.values.ids;

public final class ColorIds {
  public static final int colorDo = 0x7f060067;

  public static final int colorFor = 0x7f060082;

  public static final int colorIf = 0x7f06006b;

  public static final int colorIn = 0x7f06007e;

  public static final int colorKeyof = 0x7f06007f;

  public static final int colorNew = 0x7f060084;

  public static final int colorType = 0x7f06006c;

  public static final int colorTypeof = 0x7f060071;
}
