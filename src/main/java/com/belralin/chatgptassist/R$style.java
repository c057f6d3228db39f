/*
 * Maps each style or theme name to its int resource ID, which theme and dialog-style calls such as
 * setTheme accept.
 */
package com.belralin.chatgptassist;

public final class R$style {
  /**
   * 2131820822 minus 2130706432 is 1114390, which is 17 times 65536 plus 278, so this is
   * 0x7F110116: type byte 0x11, entry 0x116.
   */
  public static int DialogFragmentNoPaddingStyle = 2131820822;

  public static int IOSAnimStyle = 2131820827;

  public static int SplashTheme = 2131820942;

  public static int TabTextStyle = 2131820943;

  public static int Theme_ChatGPT = 2131821079;

  public static int Theme_Transparent = 2131821162;

  public static int TopAnimStyle = 2131821261;

  private R$style() {}
}
