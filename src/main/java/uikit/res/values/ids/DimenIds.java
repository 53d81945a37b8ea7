/*
 * Dimension resource id constants, all sharing the 0x7f0b high bits.
 */
package uikit.res.values.ids;

public final class DimenIds {
  public static final int dimenDo = 0x7f0b0024;

  public static final int dimenIf = 0x7f0b0025;

  public static final int dimenType = 0x7f0b002c;
}
