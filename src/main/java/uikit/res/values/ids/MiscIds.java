/*
 * Holds one resource id constant in the 0x7f07 range.
 */
package uikit.res.values.ids;

public final class MiscIds {
  public static final int miscDo = 0x7f070080;
}
