/*
 * Attribute resource id constants; every value shares the high 16 bits 0x7f03 and differs only in
 * the low 16 bits.
 */
package uikit.res.values.ids;

public final class AttrIds {
  public static final int attrDo = 0x7f03008f;

  public static final int attrFor = 0x7f0301b2;

  public static final int attrIf = 0x7f030091;

  public static final int attrIn = 0x7f0301b0;

  public static final int attrKeyof = 0x7f0301b1;

  public static final int attrNew = 0x7f0301d8;

  public static final int attrType = 0x7f03016b;

  public static final int attrTypeof = 0x7f0301af;
}
