/*
 * Holds one string resource id constant in the 0x7f09 range.
 */
package uikit.res.values.ids;

public final class StringIds {
  public static final int stringDo = 0x7f090002;
}
