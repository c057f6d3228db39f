/*
 * Maps each drawable resource name to its int resource ID, the value Android image and background
 * setters accept in place of a Drawable object. The fields are public, static and not final. They
 * therefore cannot serve as switch case labels, and any code that assigns one changes the ID every
 * later reader sees.
 */
package com.belralin.chatgptassist;

/**
 * Works as a name-to-ID lookup and has no behaviour of its own; the numbers only resolve to images
 * when passed to the platform resource system.
 */
public final class R$drawable {
  /**
   * 2131230729 minus the package base 2130706432 (0x7F000000) is 524297, which is 8 times 65536
   * plus 9, so the ID is 0x7F080009: type byte 0x08, entry 9.
   */
  public static int a1001 = 2131230729;

  public static int a1002 = 2131230730;

  public static int a501 = 2131230731;

  public static int a502 = 2131230732;

  public static int a503 = 2131230733;

  public static int a504 = 2131230734;

  public static int a505 = 2131230735;

  public static int a506 = 2131230736;

  public static int a601 = 2131230737;

  public static int a602 = 2131230738;

  public static int a603 = 2131230739;

  public static int a604 = 2131230740;

  public static int a605 = 2131230741;

  public static int a701 = 2131230742;

  public static int a702 = 2131230743;

  public static int a703 = 2131230744;

  public static int a706 = 2131230745;

  public static int a708 = 2131230746;

  public static int a709 = 2131230747;

  public static int a800 = 2131230748;

  public static int a801 = 2131230749;

  public static int a802 = 2131230750;

  public static int a900 = 2131230751;

  public static int a901 = 2131230752;

  public static int a902 = 2131230753;

  public static int a903 = 2131230754;

  /**
   * The entry index jumps from 29 to 114 at this field (2131230753 to 2131230834), so drawable IDs
   * are not contiguous and cannot be computed by counting from a neighbour.
   */
  public static int ad_b = 2131230834;

  public static int ai_text_background = 2131230839;

  public static int any_prompts_recycleview_background_10dp_1dp_ffffff = 2131230841;

  public static int background_21bb94_10dp_alph20 = 2131230847;

  public static int background_splash = 2131230848;

  public static int base_review_dialog_item_img_background = 2131230850;

  public static int chat_bot_doctor_background = 2131230862;

  public static int chat_bubble_background = 2131230864;

  public static int chat_def_talk_card_bubble = 2131230865;

  public static int chat_def_talk_card_edit_background = 2131230866;

  public static int chat_def_talk_list_card_background = 2131230867;

  public static int chat_message_copy_svg = 2131230868;

  public static int chat_state_error = 2131230869;

  public static int chat_talk_list_delay_text_background = 2131230870;

  public static int click_to_download = 2131230872;

  public static int close = 2131230873;

  public static int close_black = 2131230874;

  public static int dialog_create_image = 2131230902;

  public static int dialog_toast_bg = 2131230903;

  public static int dialog_upgrade_background = 2131230904;

  public static int dialog_upgrade_fire = 2131230905;

  public static int edit_text_background = 2131230908;

  public static int example_cardview_background_ff26 = 2131230911;

  public static int example_edit_background = 2131230912;

  public static int example_edit_cancel_background = 2131230913;

  public static int example_native_ad_background = 2131230914;

  public static int example_textview_background_ff0d8466 = 2131230915;

  public static int example_textview_background_ff119fa5 = 2131230916;

  public static int example_textview_background_ff125abc = 2131230917;

  public static int example_textview_background_ff730bbf = 2131230918;

  public static int example_textview_background_ffbf660b = 2131230919;

  public static int examples = 2131230920;

  public static int get_more_example = 2131230926;

  public static int get_more_example_green = 2131230927;

  public static int get_more_example_send = 2131230928;

  public static int gpt3_4_change_transition_background = 2131230932;

  public static int guide_def_gpt_view = 2131230933;

  public static int guide_doctor_background = 2131230934;

  public static int guide_fitness_coach_background = 2131230935;

  public static int guide_fitness_coach_content_background = 2131230936;

  public static int guide_girlfriend_background = 2131230937;

  public static int guide_tab_default_dot = 2131230938;

  public static int guide_tab_selected_dot = 2131230939;

  public static int guide_user_view = 2131230940;

  public static int ic_back_bottom = 2131230943;

  public static int ic_chat_state_error = 2131230950;

  public static int ic_chatlist_edit_talk_type = 2131230951;

  public static int ic_collect = 2131230953;

  public static int ic_error_def = 2131230954;

  public static int ic_game_explore_dce_games = 2131230955;

  public static int ic_game_gomoku_player = 2131230956;

  public static int ic_game_play_trivia_ames = 2131230957;

  public static int ic_game_text_adventure_game = 2131230958;

  public static int ic_game_tic_tac_toe = 2131230959;

  public static int ic_get_vip = 2131230960;

  public static int ic_get_vip_buy = 2131230961;

  public static int ic_get_vip_loge = 2131230962;

  public static int ic_getvip_in_chat_img = 2131230963;

  public static int ic_gpt_35 = 2131230964;

  public static int ic_gpt_4 = 2131230965;

  public static int ic_guide_1_download = 2131230966;

  public static int ic_guide_background = 2131230967;

  public static int ic_history_click = 2131230968;

  public static int ic_history_notclick = 2131230969;

  public static int ic_jump_in_settings = 2131230970;

  public static int ic_moderation = 2131230975;

  public static int ic_msg_newmsg_background = 2131230976;

  public static int ic_msg_oval_background = 2131230977;

  public static int ic_navitaion_robot_click = 2131230982;

  public static int ic_navitaion_robot_not_click = 2131230983;

  public static int ic_navition_chat_click = 2131230984;

  public static int ic_navition_chat_not_click = 2131230985;

  public static int ic_not_collect = 2131230986;

  public static int ic_rc_item_language_click = 2131230990;

  public static int ic_rc_item_robot_start = 2131230991;

  public static int ic_rc_item_tips_top_send = 2131230992;

  public static int ic_robot_ai_boyfriend = 2131230993;

  public static int ic_robot_ai_girlfriend = 2131230994;

  public static int ic_robot_counselor = 2131230995;

  public static int ic_robot_create_image = 2131230996;

  public static int ic_robot_doctor = 2131230997;

  public static int ic_robot_fitness_coach = 2131230998;

  public static int ic_robot_foodie = 2131230999;

  public static int ic_robot_gir_cat = 2131231000;

  public static int ic_robot_language_translator = 2131231001;

  public static int ic_robot_master = 2131231002;

  public static int ic_robot_new_background = 2131231003;

  public static int ic_roleplay_act_as_position_interviewer = 2131231004;

  public static int ic_roleplay_custom_role_attributes = 2131231005;

  public static int ic_roleplay_it = 2131231006;

  public static int ic_roleplay_legal_advisor = 2131231007;

  public static int ic_roleplay_mathematician = 2131231008;

  public static int ic_roleplay_more_content = 2131231009;

  public static int ic_setting_vip_log_1 = 2131231010;

  public static int ic_setting_vip_log_2 = 2131231011;

  public static int ic_setting_vip_log_3 = 2131231012;

  public static int ic_settings_notclick_svg = 2131231013;

  public static int ic_tag_papup_iocn = 2131231014;

  public static int ic_tag_popup_background = 2131231015;

  public static int ic_tag_popup_star = 2131231016;

  public static int ic_talk_click_not = 2131231017;

  public static int ic_user = 2131231018;

  public static int image_create_background = 2131231019;

  public static int image_create_download = 2131231020;

  public static int image_create_example_1 = 2131231021;

  public static int image_create_example_2 = 2131231022;

  public static int image_create_example_3 = 2131231023;

  public static int image_create_remind = 2131231024;

  public static int image_create_svg = 2131231025;

  /**
   * The same name appears in R$id with a different value (2131296773), so using the wrong class
   * still compiles but resolves an ID of the wrong resource type.
   */
  public static int logo = 2131231031;

  public static int messages = 2131231050;

  public static int progress_bar_horizontal = 2131231082;

  public static int public_shape_stroke_1dp_corners_20dp = 2131231083;

  public static int roleplay_img_background_10dp_1dp = 2131231085;

  public static int roleplay_img_background_10dp_1dp_ffffff = 2131231086;

  public static int rt = 2131231087;

  public static int score_google_dialog_img_background = 2131231088;

  public static int scored_1 = 2131231089;

  public static int scored_2 = 2131231090;

  public static int scored_3 = 2131231091;

  public static int scored_4 = 2131231092;

  public static int scored_5 = 2131231093;

  public static int scroview_textview_background = 2131231094;

  public static int scroview_textview_three_background = 2131231095;

  public static int scroview_textview_two_background = 2131231096;

  public static int send_svg_grey = 2131231098;

  public static int sendsvg = 2131231099;

  public static int setting_background = 2131231100;

  public static int setting_card_white_background = 2131231101;

  public static int setting_content_policy = 2131231102;

  public static int setting_language_background = 2131231103;

  public static int setting_language_click_background = 2131231104;

  public static int setting_language_not_click_background = 2131231105;

  public static int setting_list4_share_background = 2131231106;

  public static int setting_list_one_background = 2131231107;

  public static int setting_privacy_policy_svg = 2131231108;

  public static int setting_tell_to_friend_svg = 2131231109;

  public static int setting_terms_of_service_svg = 2131231110;

  public static int setting_theme_play = 2131231111;

  public static int setting_toolbar_ic_arrow_back = 2131231112;

  public static int setting_toolbar_ic_arrow_back_right = 2131231113;

  public static int setting_toolbat_background = 2131231114;

  public static int settingsvg = 2131231115;

  public static int shape_12dp_ffffff = 2131231116;

  public static int shape_1dp_32ffff = 2131231117;

  public static int shape_5dp_32ffffff = 2131231118;

  public static int shape_dialog_model = 2131231119;

  public static int start_end_score_background = 2131231124;

  public static int start_score_background = 2131231125;

  public static int sub_close_dialog_background_10dp_1dp = 2131231126;

  public static int sync = 2131231128;

  public static int system_message_background = 2131231129;

  public static int tab_selected_background = 2131231130;

  public static int tab_unselected_background = 2131231131;

  public static int talk_list_cancel_background = 2131231132;

  public static int talk_list_delete_background = 2131231133;

  public static int toast_hint_background = 2131231137;

  public static int token_is_get_number = 2131231138;

  public static int token_is_over_background = 2131231139;

  public static int token_is_over_button_background = 2131231140;

  public static int token_is_over_getmore = 2131231141;

  public static int token_is_over_imager_background = 2131231142;

  public static int token_num_background = 2131231143;

  public static int token_over_background = 2131231144;

  public static int token_over_bottom_background = 2131231145;

  public static int token_over_img_background = 2131231146;

  public static int token_svg_over = 2131231147;

  public static int tokensvg = 2131231148;

  public static int toolbar_background = 2131231149;

  public static int triangle = 2131231153;

  public static int user_message_background = 2131231155;

  public static int usersvg = 2131231156;

  public static int vip_background = 2131231158;

  public static int vip_content_img = 2131231159;

  public static int vip_getmore_botton = 2131231160;

  public static int vip_getmore_button_loading = 2131231161;

  public static int vip_green_ok = 2131231162;

  public static int vip_isvip_welcome_vip_background = 2131231163;

  public static int vip_join_end = 2131231164;

  public static int vip_life_28_5 = 2131231165;

  public static int vip_lift_28_5_onclick = 2131231166;

  public static int vip_log_t = 2131231167;

  public static int vip_not_click = 2131231168;

  public static int vip_on_click = 2131231169;

  public static int vip_sub_button_background = 2131231170;

  /**
   * 2131231171 minus 2130706432 is 524739, which is 8 times 65536 plus 451, so this is 0x7F0801C3,
   * entry 0x1C3 of the same type byte 0x08 as every drawable above.
   */
  public static int vip_sub_dialog_ic = 2131231171;

  /**
   * The private constructor stops any instance from being made, so the class only ever serves its
   * static fields.
   */
  private R$drawable() {}
}
