/*
 * Maps each raw resource name to its int resource ID, which Resources.openRawResource accepts to
 * stream the file's bytes.
 */
package com.belralin.chatgptassist;

public final class R$raw {
  /**
   * 2131689472 minus 2130706432 is 983040, exactly 15 times 65536, so this is 0x7F0F0000: type
   * byte 0x0F, entry 0; the next two fields are entries 1 and 2.
   */
  public static int ad_loading = 2131689472;

  public static int android_load_three = 2131689473;

  public static int chat_bot_vip_anim = 2131689474;

  private R$raw() {}
}
