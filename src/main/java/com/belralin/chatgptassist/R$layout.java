/*
 * Maps each layout resource name to its int resource ID, the value that layout inflation and
 * Activity.setContentView take to build a view hierarchy from a layout. Each view ID that appears
 * inside one of these layouts is listed in R$id, not here.
 */
package com.belralin.chatgptassist;

/**
 * Only static fields and a private constructor; the class is a name table and holds no state
 * besides the IDs.
 */
public final class R$layout {
  /**
   * 2131492892 minus 2130706432 is 786460, which is 12 times 65536 plus 28, so this ID is
   * 0x7F0C001C: type byte 0x0C, entry 0x1C.
   */
  public static int activity_base_chat = 2131492892;

  public static int activity_chat = 2131492893;

  public static int activity_complant = 2131492894;

  public static int activity_edit = 2131492895;

  public static int activity_example = 2131492896;

  public static int activity_get_more = 2131492897;

  public static int activity_get_more_example = 2131492898;

  public static int activity_guide = 2131492899;

  public static int activity_language = 2131492900;

  public static int activity_main = 2131492901;

  public static int activity_openad = 2131492902;

  public static int activity_setting = 2131492903;

  public static int activity_share_email = 2131492904;

  public static int activity_splash = 2131492905;

  public static int activity_splash_guide_pages = 2131492906;

  public static int activity_splash_start = 2131492907;

  public static int activity_terms = 2131492908;

  public static int activity_vip = 2131492909;

  public static int chat_error_layout = 2131492913;

  public static int chat_example_image_layout = 2131492914;

  public static int chat_example_layout = 2131492915;

  public static int chat_lift_layout = 2131492916;

  public static int chat_right_layout = 2131492917;

  public static int chat_talk_list_default_layout = 2131492918;

  public static int custom_native_adview = 2131492920;

  public static int dialog_delete_talk_type = 2131492936;

  public static int dialog_model_40_layout = 2131492937;

  public static int dialog_retention_layout = 2131492938;

  public static int dialog_score_google = 2131492939;

  public static int dialog_upgrade = 2131492940;

  public static int dialog_vip_sub_quit = 2131492941;

  public static int edittext_send_button = 2131492942;

  public static int example_model_scrollview_layout = 2131492943;

  public static int fragment_chat_history = 2131492945;

  public static int fragment_chat_list = 2131492946;

  public static int fragment_explore = 2131492947;

  public static int fragment_guide_view_page = 2131492948;

  public static int fragment_robots = 2131492949;

  public static int fragment_view_pager_more_tips = 2131492950;

  public static int frangment_explore_viewpage_layout = 2131492951;

  public static int guide_view_pager_child_1_layout = 2131492952;

  public static int guide_view_pager_child_2_layout = 2131492953;

  public static int guide_view_pager_child_3_layout = 2131492954;

  public static int include_content_policy = 2131492958;

  public static int include_image_preview_layout = 2131492959;

  public static int include_tab_3_4_layout = 2131492960;

  public static int item_talk_example_layout = 2131492961;

  public static int layout_image_create_entrance = 2131492962;

  public static int layout_token_is_over_by_create_image = 2131492963;

  /**
   * The entry index jumps from 99 at layout_token_is_over_by_create_image to 125 here, so layout
   * IDs are not contiguous.
   */
  public static int popup_assistant = 2131493017;

  public static int recycleview_item_chat_picture_layout = 2131493034;

  public static int recycleview_item_exploer_table_layout = 2131493035;

  public static int recycleview_item_explore_layout = 2131493036;

  public static int recycleview_item_language_list = 2131493037;

  public static int recycleview_item_robot_list = 2131493038;

  public static int recycleview_item_talk_list_layout = 2131493039;

  public static int recycleview_item_tips_layout = 2131493040;

  public static int recycleview_item_tips_top_layout = 2131493041;

  public static int separator_view_item = 2131493045;

  public static int slide_to_bottom = 2131493046;

  public static int this_overlay = 2131493063;

  public static int toast_hint = 2131493064;

  public static int token_is_over = 2131493065;

  public static int toolbar_base = 2131493066;

  /**
   * 2131493068 is 0x7F0C00CC, entry 204, the highest layout entry listed; a layout added later
   * would get its own entry under the same type byte.
   */
  public static int vip_get_car_layout = 2131493068;

  /**
   * The private constructor prevents any instance from being made.
   */
  private R$layout() {}
}
