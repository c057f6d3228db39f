/*
 * Maps each XML resource name to its int resource ID, which Resources.getXml accepts to parse the
 * packaged XML file.
 */
package com.belralin.chatgptassist;

public final class R$xml {
  /**
   * 2131951618 minus 2130706432 is 1245186, which is 19 times 65536 plus 2, so this is 0x7F130002:
   * type byte 0x13, entry 2.
   */
  public static int backup_rules = 2131951618;

  public static int data_extraction_rules = 2131951620;

  public static int header_preferences = 2131951623;

  public static int messages_preferences = 2131951625;

  public static int root_preferences = 2131951626;

  public static int sync_preferences = 2131951632;

  private R$xml() {}
}
