/*
 * Maps each view ID name used in layouts to its int resource ID, the value that view lookups such
 * as findViewById take to find a child view in an inflated hierarchy. The fields are mutable
 * statics rather than constants, so a switch over these values needs if/else chains instead of
 * case labels. Several names here also exist in R$drawable or R$string with different numbers, and
 * only the class named in the expression decides which one is used.
 */
package com.belralin.chatgptassist;

/**
 * Holds names only; whether an ID finds a view depends on the layout that was inflated, and a
 * lookup in a hierarchy without that ID yields no view.
 */
public final class R$id {
  /**
   * 2131296260 minus the package base 2130706432 is 589828, which is 9 times 65536 plus 4, giving
   * 0x7F090004: type byte 0x09, entry 4.
   */
  public static int Dividing_line_1 = 2131296260;

  public static int InputEditText_in_chatlist = 2131296262;

  /**
   * R$string also has a field named Loading, with 2131755059; the two numbers belong to different
   * resource types and cannot be swapped.
   */
  public static int Loading = 2131296263;

  /**
   * Entry 6 is followed by entry 7 at Privacy_Policy, but Subscript jumps to entry 17, so view IDs
   * leave gaps and must not be derived by arithmetic.
   */
  public static int One = 2131296266;

  public static int Privacy_Policy = 2131296267;

  public static int Subscript = 2131296273;

  /**
   * R$string.Terms_of_service holds 2131755097, a different number, so this view ID only works
   * with view lookups and not with string lookups.
   */
  public static int Terms_of_service = 2131296276;

  public static int TokenNumberImg = 2131296277;

  /**
   * Field names are case sensitive, so ab_black here and a similar name with other capitals would
   * be two separate IDs.
   */
  public static int ab_black = 2131296278;

  public static int ad_flag = 2131296335;

  public static int ad_show_text = 2131296336;

  public static int add_native_ad_chatList = 2131296338;

  public static int add_native_ad_guide = 2131296339;

  public static int add_native_ad_robot = 2131296340;

  public static int add_view_native_ad = 2131296341;

  public static int and = 2131296352;

  public static int avatar_img = 2131296367;

  public static int avatar_inchat_img = 2131296368;

  public static int back = 2131296369;

  public static int back_hot_chats = 2131296370;

  public static int back_in_chat = 2131296371;

  public static int back_in_chatBot = 2131296372;

  public static int base_review_text = 2131296374;

  public static int blurView = 2131296380;

  public static int blurView_base_chat_ac = 2131296381;

  public static int blurView_delete_talk = 2131296382;

  public static int blurView_mainAc = 2131296383;

  public static int blur_score_google = 2131296384;

  public static int bottom_copy = 2131296387;

  public static int bottom_layout_vip_remind = 2131296388;

  public static int bottom_text = 2131296389;

  public static int bottom_versatile = 2131296390;

  public static int btn_retry = 2131296400;

  public static int button = 2131296401;

  public static int button1 = 2131296402;

  public static int button10 = 2131296403;

  public static int button11 = 2131296404;

  public static int button12 = 2131296405;

  public static int button12_1 = 2131296406;

  public static int button12_2 = 2131296407;

  public static int button2 = 2131296408;

  public static int button3 = 2131296409;

  public static int button3_1 = 2131296410;

  public static int button3_2 = 2131296411;

  public static int button3_3 = 2131296412;

  public static int button_other_1 = 2131296414;

  public static int button_other_2 = 2131296415;

  public static int button_other_3 = 2131296416;

  public static int button_other_4 = 2131296417;

  public static int button_other_5 = 2131296418;

  public static int button_other_6 = 2131296419;

  public static int button_other_7 = 2131296420;

  public static int button_other_8 = 2131296421;

  public static int button_other_9 = 2131296422;

  public static int bv_send = 2131296423;

  public static int bv_upgrade = 2131296424;

  public static int ca_ad = 2131296425;

  public static int cancel_button = 2131296428;

  public static int cancel_click = 2131296429;

  public static int cardView = 2131296430;

  public static int cardView_chat = 2131296431;

  public static int cardView_chat_example = 2131296432;

  public static int cardView_example = 2131296433;

  public static int cardView_history = 2131296434;

  public static int cardView_top = 2131296435;

  public static int card_group = 2131296436;

  public static int change_to_activity = 2131296444;

  public static int chatRecyclerView = 2131296445;

  public static int chat_activity = 2131296446;

  public static int chat_list_jump_to_chat = 2131296447;

  public static int chat_robot_list_item_img = 2131296448;

  public static int chatbot_bot_splash = 2131296449;

  public static int chatbot_chat_splash = 2131296450;

  public static int click_by_talk_list = 2131296461;

  public static int close_img = 2131296465;

  public static int close_stream = 2131296466;

  public static int con_par = 2131296472;

  public static int constraint = 2131296474;

  public static int constraintLayout2 = 2131296475;

  public static int constraintLayout3 = 2131296476;

  public static int constraint_35 = 2131296477;

  public static int constraint_4 = 2131296478;

  public static int constraint_background = 2131296479;

  public static int constraint_layout_msg_image_create = 2131296480;

  public static int constraint_vip_sub_quit = 2131296481;

  public static int content = 2131296484;

  public static int content_ad = 2131296486;

  public static int content_delete_dialog = 2131296487;

  public static int content_error_msg = 2131296488;

  public static int content_one = 2131296489;

  public static int content_one_2 = 2131296490;

  public static int content_one_3 = 2131296491;

  public static int content_one_4 = 2131296492;

  public static int content_one_5 = 2131296493;

  /**
   * R$string.content_policy holds 2131755218; passing this view ID (2131296494) where a string ID
   * is expected compiles but resolves against the wrong resource type.
   */
  public static int content_policy = 2131296494;

  public static int content_score = 2131296495;

  public static int content_text = 2131296496;

  public static int content_top = 2131296497;

  public static int cv_0 = 2131296507;

  public static int cv_1 = 2131296508;

  public static int cv_group = 2131296509;

  public static int delay_show_text_view = 2131296516;

  public static int delete_click = 2131296517;

  public static int editText = 2131296546;

  public static int edit_click = 2131296547;

  public static int edit_text_send_button = 2131296550;

  public static int emailTitle = 2131296552;

  public static int example_text = 2131296557;

  public static int example_title_document = 2131296558;

  public static int example_title_game = 2131296559;

  public static int example_title_life = 2131296560;

  public static int example_title_other = 2131296561;

  public static int example_title_role_playing = 2131296562;

  public static int exit = 2131296563;

  public static int explore_nativeAd = 2131296567;

  public static int explore_tabLayout = 2131296568;

  public static int explore_viewPage = 2131296569;

  public static int fa_guide = 2131296570;

  public static int feedback = 2131296572;

  public static int finish = 2131296577;

  public static int firstJonIn = 2131296578;

  public static int fl_include = 2131296581;

  public static int fragment = 2131296585;

  public static int frameLayout_guide = 2131296587;

  public static int frame_dismiss = 2131296588;

  public static int frame_layout_image_preview = 2131296589;

  public static int game_getmore_text = 2131296591;

  public static int game_img_more_content = 2131296592;

  public static int get_vip_car = 2131296593;

  public static int getvip_chat_img = 2131296594;

  public static int goto_example_Ac = 2131296598;

  public static int goto_vip = 2131296599;

  public static int group = 2131296602;

  public static int group_1 = 2131296603;

  public static int group_2 = 2131296604;

  public static int group_3 = 2131296605;

  public static int group_4 = 2131296606;

  public static int group_5 = 2131296607;

  public static int group_terms_and_other = 2131296609;

  public static int guide_pager_2_content_1 = 2131296612;

  public static int guide_pager_2_content_2 = 2131296613;

  public static int guide_pager_2_content_3 = 2131296614;

  public static int guide_pager_3_content_1 = 2131296615;

  public static int guide_pager_3_content_2 = 2131296616;

  public static int guide_pager_3_content_3 = 2131296617;

  public static int guide_pager_3_content_4 = 2131296618;

  public static int guide_viewpager = 2131296619;

  public static int guideline1 = 2131296621;

  public static int guideline2 = 2131296622;

  public static int guideline3 = 2131296623;

  public static int horizontal_scroll_1 = 2131296633;

  public static int horizontal_scroll_2 = 2131296634;

  public static int horizontal_scroll_3 = 2131296635;

  public static int horizontal_scroll_4 = 2131296636;

  public static int horizontal_scroll_5 = 2131296637;

  public static int icon = 2131296638;

  public static int im_1 = 2131296645;

  public static int im_2 = 2131296646;

  public static int image19 = 2131296648;

  public static int image29 = 2131296649;

  public static int imageView = 2131296650;

  public static int imageView1 = 2131296651;

  public static int imageView10 = 2131296652;

  public static int imageView11 = 2131296653;

  public static int imageView12 = 2131296654;

  public static int imageView13 = 2131296655;

  public static int imageView18 = 2131296656;

  public static int imageView19 = 2131296657;

  public static int imageView2 = 2131296658;

  public static int imageView20 = 2131296659;

  public static int imageView21 = 2131296660;

  public static int imageView22 = 2131296661;

  public static int imageView23 = 2131296662;

  public static int imageView24 = 2131296663;

  public static int imageView25 = 2131296664;

  public static int imageView26 = 2131296665;

  public static int imageView27 = 2131296666;

  public static int imageView28 = 2131296667;

  public static int imageView29 = 2131296668;

  public static int imageView3 = 2131296669;

  public static int imageView30 = 2131296670;

  public static int imageView4 = 2131296671;

  public static int imageView5 = 2131296672;

  public static int imageView6 = 2131296673;

  public static int imageView7 = 2131296674;

  public static int imageView8 = 2131296675;

  public static int imageView9 = 2131296676;

  public static int imageView98 = 2131296677;

  public static int imageView_1_1 = 2131296678;

  public static int imageView_1_2 = 2131296679;

  public static int imageView_1_3 = 2131296680;

  public static int imageView_1_4 = 2131296681;

  public static int imageView_1_5 = 2131296682;

  public static int imageView_2_1 = 2131296683;

  public static int imageView_2_2 = 2131296684;

  public static int imageView_2_3 = 2131296685;

  public static int imageView_2_4 = 2131296686;

  public static int imageView_2_5 = 2131296687;

  public static int imageView_content_policy = 2131296688;

  public static int imageView_game_getmore = 2131296689;

  public static int imageView_roleplay_getmore = 2131296690;

  public static int imageView_token_over_show = 2131296691;

  public static int image_png = 2131296692;

  public static int image_png_2 = 2131296693;

  public static int image_png_3 = 2131296694;

  public static int image_png_4 = 2131296695;

  public static int image_png_5 = 2131296696;

  public static int img_1 = 2131296697;

  public static int img_2 = 2131296698;

  public static int img_ad = 2131296699;

  public static int img_avatar = 2131296700;

  public static int img_background = 2131296701;

  public static int img_close = 2131296702;

  public static int img_collect = 2131296703;

  public static int img_download = 2131296704;

  public static int img_ico = 2131296705;

  public static int img_more_4 = 2131296706;

  public static int img_more_5 = 2131296707;

  public static int img_more_life = 2131296708;

  public static int img_preview = 2131296709;

  public static int img_save = 2131296710;

  public static int img_show = 2131296711;

  public static int imv_3 = 2131296716;

  public static int include_image_create = 2131296717;

  public static int include_tab_3_5_4_0 = 2131296718;

  public static int increase_times = 2131296720;

  public static int input_text = 2131296722;

  public static int isOk = 2131296726;

  public static int is_remind_img = 2131296728;

  public static int iv_1 = 2131296731;

  public static int iv_2 = 2131296732;

  public static int iv_3 = 2131296733;

  public static int iv_4 = 2131296734;

  public static int iv_5 = 2131296735;

  public static int iv_avatar_1 = 2131296736;

  public static int iv_avatar_2 = 2131296737;

  public static int iv_avatar_3 = 2131296738;

  public static int iv_background_1 = 2131296739;

  public static int iv_background_1_1 = 2131296740;

  public static int iv_background_click_1 = 2131296741;

  public static int iv_background_click_2 = 2131296742;

  public static int iv_background_click_3 = 2131296743;

  public static int iv_icon = 2131296744;

  public static int iv_upgrade = 2131296745;

  public static int join = 2131296746;

  public static int join_vip_end = 2131296747;

  public static int jump_setting = 2131296750;

  public static int language_Item_Click = 2131296752;

  public static int language_img = 2131296753;

  public static int language_process = 2131296754;

  public static int language_text = 2131296755;

  public static int layout_exit = 2131296757;

  public static int layout_group = 2131296758;

  public static int layout_token_is_over = 2131296759;

  public static int leave = 2131296760;

  public static int leftText = 2131296762;

  public static int liner_fragment = 2131296769;

  /**
   * R$drawable.logo holds 2131231031, while this view ID is 2131296773; both are plain ints, so
   * the compiler does not catch a mix-up between them.
   */
  public static int logo = 2131296773;

  public static int lottie_view = 2131296775;

  /**
   * mainActivity below is a separate ID (2131296778) despite sharing its first letters with this
   * one.
   */
  public static int main = 2131296777;

  public static int mainActivity = 2131296778;

  public static int messageEditText = 2131296802;

  public static int msg_one = 2131296812;

  public static int msg_out_1 = 2131296813;

  public static int msg_out_2 = 2131296814;

  public static int msg_out_img = 2131296815;

  public static int msg_two = 2131296816;

  public static int native_ad_view = 2131296841;

  public static int new_msg = 2131296852;

  public static int no_delete = 2131296855;

  public static int overlay = 2131296870;

  public static int pbSplash = 2131296881;

  public static int privace_tx = 2131296891;

  public static int process_1_1 = 2131296892;

  public static int process_1_2 = 2131296893;

  public static int process_2_1 = 2131296894;

  public static int process_2_2 = 2131296895;

  public static int process_3_1 = 2131296896;

  public static int process_3_2 = 2131296897;

  public static int progressBar = 2131296898;

  public static int progressBar2 = 2131296899;

  public static int progressBar3 = 2131296900;

  public static int rate_text = 2131296904;

  public static int rc_language_list = 2131296906;

  public static int rc_robot = 2131296907;

  public static int reta_img = 2131296912;

  public static int role_img_1 = 2131296919;

  public static int role_img_2 = 2131296920;

  public static int role_img_3 = 2131296921;

  public static int role_img_4 = 2131296922;

  public static int role_img_5 = 2131296923;

  public static int role_img_game_1 = 2131296924;

  public static int role_img_game_2 = 2131296925;

  public static int role_img_game_explore_dice = 2131296926;

  public static int role_img_game_play_trivia_games = 2131296927;

  public static int role_img_game_text_adventure_game = 2131296928;

  public static int role_img_more_content = 2131296929;

  public static int role_play_getmore_text = 2131296930;

  public static int rootView = 2131296931;

  public static int rv_explore = 2131296935;

  public static int score_table = 2131296940;

  /**
   * R$string.send holds 2131755651 and R$layout has no field of this name; the view ID here only
   * identifies a view inside a layout.
   */
  public static int send = 2131296962;

  public static int sendButton = 2131296963;

  public static int send_in_img = 2131296964;

  public static int send_msg_to_zero_type = 2131296965;

  public static int send_text = 2131296966;

  public static int send_top = 2131296967;

  public static int separator_description = 2131296968;

  public static int set_background = 2131296969;

  public static int settings_language = 2131296970;

  public static int settings_themePlay = 2131296971;

  public static int share = 2131296972;

  public static int shareEmailToolbar = 2131296973;

  public static int skeletonContainer = 2131296981;

  public static int slide_1 = 2131296985;

  public static int slide_2 = 2131296986;

  public static int slide_img = 2131296987;

  public static int star_1 = 2131297007;

  public static int star_2 = 2131297008;

  public static int start_cardview = 2131297013;

  public static int start_img = 2131297014;

  public static int state_fail = 2131297015;

  public static int sv_2 = 2131297023;

  public static int tabLayout = 2131297025;

  public static int talkListCardView = 2131297040;

  public static int talk_is_empty_layout = 2131297041;

  public static int talk_type = 2131297042;

  public static int teite_delete_dialog = 2131297043;

  public static int terms = 2131297044;

  public static int text = 2131297049;

  public static int text2 = 2131297050;

  public static int textView = 2131297056;

  public static int textView10 = 2131297057;

  public static int textView11 = 2131297058;

  public static int textView12 = 2131297059;

  public static int textView13 = 2131297060;

  public static int textView14 = 2131297061;

  public static int textView15 = 2131297062;

  public static int textView16 = 2131297063;

  /**
   * textView166 (2131297064) sits between textView16 (2131297063) and textView17 (2131297065)
   * because entries follow the text order of the names, not their numeric suffixes.
   */
  public static int textView166 = 2131297064;

  public static int textView17 = 2131297065;

  public static int textView18 = 2131297066;

  public static int textView19 = 2131297067;

  public static int textView2 = 2131297068;

  public static int textView20 = 2131297069;

  public static int textView21 = 2131297070;

  public static int textView22 = 2131297071;

  public static int textView23 = 2131297072;

  public static int textView24 = 2131297073;

  public static int textView25 = 2131297074;

  public static int textView26 = 2131297075;

  public static int textView28 = 2131297076;

  public static int textView3 = 2131297077;

  public static int textView30 = 2131297078;

  public static int textView5 = 2131297079;

  public static int textView6 = 2131297080;

  public static int textView7 = 2131297081;

  public static int textView8 = 2131297082;

  public static int textView9 = 2131297083;

  public static int textView_1 = 2131297084;

  public static int textView_change = 2131297085;

  public static int textView_chatList_chatbot_1 = 2131297086;

  public static int textView_chat_chatbot_1 = 2131297087;

  public static int textView_number = 2131297088;

  public static int textView_robot_chatbot_1 = 2131297089;

  public static int text_1 = 2131297090;

  public static int text_2 = 2131297091;

  public static int text_3 = 2131297092;

  public static int text_5 = 2131297093;

  public static int text_background = 2131297094;

  public static int text_chat_chatbot_2 = 2131297095;

  public static int text_content = 2131297096;

  public static int text_history = 2131297097;

  public static int text_incr_tim = 2131297098;

  public static int text_revised_prompt = 2131297102;

  public static int text_tab = 2131297103;

  public static int text_time = 2131297104;

  public static int text_title = 2131297105;

  public static int text_view_chatList_chatbot_2 = 2131297106;

  public static int textview_robot_chatbot_2 = 2131297113;

  public static int theme_play_img = 2131297114;

  public static int therightTextView = 2131297115;

  public static int three = 2131297116;

  public static int tips_rc = 2131297118;

  public static int title = 2131297119;

  public static int title_2 = 2131297121;

  public static int title_ad = 2131297122;

  public static int title_score_google = 2131297123;

  public static int title_top = 2131297125;

  public static int to_play = 2131297126;

  public static int tokenImg = 2131297128;

  public static int tokenNumber = 2131297129;

  public static int token_is_over_include = 2131297130;

  public static int token_is_over_linear_layout = 2131297131;

  public static int token_number_text = 2131297132;

  public static int toolbar = 2131297133;

  public static int toolbar_include = 2131297134;

  public static int tv_1 = 2131297147;

  public static int tv_2 = 2131297148;

  public static int tv_3 = 2131297149;

  public static int tv_34 = 2131297150;

  public static int tv_4 = 2131297151;

  public static int tv_5 = 2131297152;

  public static int tv_click_1 = 2131297153;

  public static int tv_click_2 = 2131297154;

  public static int tv_click_3 = 2131297155;

  public static int tv_content = 2131297156;

  public static int tv_example_1 = 2131297157;

  public static int tv_example_2 = 2131297158;

  public static int tv_example_3 = 2131297159;

  public static int tv_title = 2131297160;

  public static int tv_version = 2131297161;

  public static int tv_white = 2131297162;

  public static int two = 2131297163;

  public static int tx_title = 2131297164;

  public static int type_list = 2131297165;

  public static int v_34 = 2131297175;

  public static int viewPager2 = 2131297177;

  public static int view_parent = 2131297179;

  public static int view_splash = 2131297180;

  public static int viewpager_tab_1 = 2131297186;

  public static int viewpager_tab_2 = 2131297187;

  public static int viewpager_tab_3 = 2131297188;

  public static int vipLog = 2131297189;

  public static int vip_buy = 2131297190;

  public static int webView = 2131297193;

  /**
   * 2131297204 minus 2130706432 is 590772, which is 9 times 65536 plus 948, giving 0x7F0903B4, the
   * highest view entry listed here.
   */
  public static int yes_delete = 2131297204;

  /**
   * The private constructor keeps the class from being instantiated; callers read the static
   * fields directly.
   */
  private R$id() {}
}
