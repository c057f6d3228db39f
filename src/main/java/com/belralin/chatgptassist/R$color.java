/*
 * Maps each color resource name to its int resource ID, so code can pass a color reference to
 * Android calls that take an ID instead of writing a literal number. The fields are static but not
 * final, so they are not compile-time constants.
 */
package com.belralin.chatgptassist;

/**
 * Holds only static fields plus a private constructor, so it is used through the class name and
 * never instantiated.
 */
public final class R$color {
  /**
   * 2131099648 is 0x7F060000: package byte 0x7F, type byte 0x06 shared by every color here, entry
   * 0; later fields count up from this value.
   */
  public static int ImmersionBar = 2131099648;

  public static int black = 2131099682;

  public static int black_down = 2131099683;

  public static int chat_bubble_left_color = 2131099702;

  public static int chat_bubble_right_color = 2131099703;

  public static int click = 2131099705;

  public static int error_in_state = 2131099761;

  public static int error_state_in_image = 2131099762;

  public static int gpt_not_selection = 2131099765;

  /**
   * The IDs jump here from entry 120 (2131099768) to entry 589 (2131100237), so code must not
   * derive one color ID from another by adding an offset.
   */
  public static int launcher_background = 2131099768;

  public static int ont_click = 2131100237;

  public static int purple_200 = 2131100247;

  public static int purple_500 = 2131100248;

  public static int purple_700 = 2131100249;

  public static int scroll_view = 2131100253;

  public static int sub_item_click = 2131100258;

  public static int t_700 = 2131100265;

  public static int tableLayout_def_color = 2131100266;

  public static int table_layout_fore = 2131100267;

  public static int table_layout_one = 2131100268;

  public static int table_layout_three = 2131100269;

  public static int table_layout_two = 2131100270;

  public static int teal_200 = 2131100271;

  public static int teal_700 = 2131100272;

  public static int text_color_chatBot_bot = 2131100276;

  public static int text_color_language_click_text = 2131100277;

  public static int text_color_language_not_click_text = 2131100278;

  public static int token_number_over = 2131100279;

  public static int web_view_progressBar = 2131100284;

  public static int white = 2131100285;

  /**
   * A private constructor means no R$color object can be created; every use goes through the
   * static fields.
   */
  private R$color() {}
}
