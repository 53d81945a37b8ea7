/*
 * View id constants split into two groups, one near 0x7f08006c and one near 0x7f0800e6, with
 * viewType and viewTypeof between them.
 */
package uikit.res.values.ids;

public final class ViewIds {
  public static final int viewDo = 0x7f08006c;

  public static final int viewIf = 0x7f08006d;

  public static final int viewIn = 0x7f0800e6;

  public static final int viewKeyof = 0x7f0800e7;

  public static final int viewType = 0x7f0800a6;

  public static final int viewTypeof = 0x7f0800a7;
}
