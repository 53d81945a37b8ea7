/*
 * Holds two kinds of constants: int arrays of attribute resource ids, and small int values from 0
 * to 24 read as positions within such arrays. Within each array, ids sit in ascending order, so
 * framework ids with the 0x0101 prefix come before app ids with the 0x7f03 prefix. Many scalars
 * share a value, such as attrConst, attrSuper and attrTry, which are all 0.
 */
package uikit.res.values.ids;

public final class StyleableIds {
  /**
   * Values 22 to 24 exceed the 16-entry attrImport array; only attrD, with 25 entries, has
   * positions that high.
   */
  public static final int attrUpperA = 22;

  public static final int attrUpperB = 23;

  public static final int attrUpperC = 24;

  public static final int attrUpperE = 0;

  public static final int attrUpperF = 1;

  public static final int attrUpperG = 2;

  public static final int attrA = 0;

  public static final int attrAbstract = 11;

  public static final int attrB = 1;

  public static final int attrBreak = 2;

  public static final int attrC = 2;

  public static final int attrCase = 1;

  public static final int attrCatch = 3;

  public static final int attrConst = 0;

  public static final int attrContinue = 12;

  public static final int attrDefault = 6;

  /**
   * From attrE at 0, the single-letter names climb by one to attrZ at 21, while attrA, attrB and
   * attrC separately hold 0, 1 and 2.
   */
  public static final int attrE = 0;

  public static final int attrExtends = 7;

  public static final int attrF = 1;

  public static final int attrFinally = 8;

  public static final int attrFor = 5;

  public static final int attrG = 2;

  public static final int attrGoto = 0;

  public static final int attrH = 3;

  public static final int attrI = 4;

  public static final int attrIf = 0;

  public static final int attrIn = 3;

  public static final int attrInterface = 15;

  public static final int attrJ = 5;

  public static final int attrK = 6;

  public static final int attrKeyof = 4;

  public static final int attrL = 7;

  public static final int attrM = 8;

  public static final int attrN = 9;

  public static final int attrNative = 0;

  public static final int attrO = 10;

  public static final int attrP = 11;

  public static final int attrPackage = 9;

  public static final int attrPrivate = 10;

  public static final int attrPublic = 1;

  public static final int attrQ = 12;

  public static final int attrR = 13;

  public static final int attrReturn = 2;

  public static final int attrS = 14;

  public static final int attrStatic = 3;

  public static final int attrStrictfp = 13;

  public static final int attrSuper = 0;

  public static final int attrSwitch = 4;

  public static final int attrT = 15;

  public static final int attrThis = 1;

  public static final int attrThrow = 1;

  public static final int attrThrows = 5;

  public static final int attrTransient = 0;

  public static final int attrTry = 0;

  public static final int attrType = 1;

  public static final int attrTypeof = 2;

  public static final int attrU = 16;

  public static final int attrV = 17;

  public static final int attrVolatile = 14;

  public static final int attrW = 18;

  public static final int attrWhile = 2;

  public static final int attrX = 19;

  public static final int attrY = 20;

  public static final int attrZ = 21;

  /**
   * Six entries: three 0x0101 framework ids, then three 0x7f03 app ids.
   */
  public static final int[] attrDo = {
    0x010100d4, 0x0101048f, 0x01010540, 0x7f0300c4, 0x7f0300cb,
    0x7f030157
  };

  public static final int[] attrNew = {
    0x7f030155, 0x7f030156
  };

  /**
   * Four app ids from 0x7f03003a to 0x7f03003e without 0x7f03003c, which is instead the sole entry
   * of attrProtected.
   */
  public static final int[] attrElse = {
    0x7f03003a, 0x7f03003b, 0x7f03003d, 0x7f03003e
  };

  public static final int[] attrClass = {
    0x7f030039
  };

  /**
   * Three entries: two framework ids, then one app id.
   */
  public static final int[] attrFinal = {
    0x01010109, 0x01010200, 0x7f0300eb
  };

  /**
   * Sixteen entries, so valid positions run 0 to 15; attrInterface, at 15, is the highest value
   * that fits.
   */
  public static final int[] attrImport = {
    0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f030034, 0x7f030035,
    0x7f0300a6, 0x7f0300fc, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030102,
    0x7f030103, 0x7f030193, 0x7f0301b5, 0x7f0301b6
  };

  public static final int[] attrProtected = {
    0x7f03003c
  };

  /**
   * 0x7f0300c4 also appears in attrDo, so one id can sit at different positions in different
   * arrays: 3 there and 1 here.
   */
  public static final int[] attrImplements = {
    0x0101011f, 0x7f0300c4, 0x7f03016d
  };

  /**
   * Twenty-five entries running from 0x7f0301c2 to 0x7f0301db, with 0x7f0301d8 (the value of
   * AttrIds.attrNew) left out. As a result, position 21 holds 0x7f0301d7 and position 22 holds
   * 0x7f0301d9.
   */
  public static final int[] attrD = {
    0x7f0301c2, 0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7,
    0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
    0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2, 0x7f0301d3,
    0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f0301d7, 0x7f0301d9, 0x7f0301da,
    0x7f0301db
  };

  /**
   * Three entries: one framework id, then two app ids.
   */
  public static final int[] attrUpperD = {
    0x01010034, 0x7f0300c6, 0x7f0300c7
  };
}
