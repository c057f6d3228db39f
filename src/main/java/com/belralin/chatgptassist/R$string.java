/*
 * Maps each string resource name to its int resource ID, which Context.getString or
 * Resources.getString turn into the text for the current locale. Names may be long phrases, may
 * start with an underscore and may use non-ASCII letters, yet each is still just a Java identifier
 * bound to one number.
 */
package com.belralin.chatgptassist;

/**
 * The fields are static but not final, so they are not constant expressions: they cannot be switch
 * labels and are read from this class when used.
 */
public final class R$string {
  /**
   * 2131755008 minus 2130706432 is 1048576, exactly 16 times 65536, so this ID is 0x7F100000: type
   * byte 0x10, entry 0.
   */
  public static int A_portrait_of_a_young_girl_her_long_hair_highlighting_her_natural_grace = 2131755008;

  public static int Abstract_concept = 2131755009;

  public static int Advertising_initialization_in_progress = 2131755010;

  public static int Apply = 2131755011;

  public static int Are_you_sure_you_want_to_unsubscribe = 2131755012;

  public static int As_a_paid_user = 2131755013;

  public static int Ask_a_qusetion = 2131755014;

  public static int Back_to_chat = 2131755015;

  public static int Best_Review = 2131755016;

  public static int Bot = 2131755017;

  public static int Cancel = 2131755018;

  public static int ChatBot_can_answer_all_your_questions = 2131755019;

  public static int Chats = 2131755020;

  public static int Come_chat_with_me = 2131755021;

  public static int Delete = 2131755022;

  public static int Delete_chat_history = 2131755023;

  public static int Deleting_the_selected = 2131755024;

  public static int Describe_the_scene_you_like_to_see = 2131755025;

  public static int Deutsch = 2131755026;

  public static int Dialogue_Record = 2131755027;

  public static int Dialogue_with_different_characters = 2131755028;

  public static int Edit = 2131755029;

  public static int Edit_Email = 2131755030;

  public static int Edit_Prompt = 2131755031;

  public static int Embrace_diverse_conversations = 2131755032;

  public static int English = 2131755033;

  /**
   * Java allows Unicode letters in identifiers, so this name and the others with accented, Arabic
   * or Japanese letters compile when javac reads the source in an encoding that decodes them, such
   * as UTF-8.
   */
  public static int Español = 2131755034;

  public static int Example_A_young_beautiful_girl_with_long_hair = 2131755035;

  public static int Exit = 2131755036;

  public static int Expert = 2131755037;

  public static int Explore = 2131755038;

  public static int Failed_to_load_prompt = 2131755039;

  public static int Faster_AI_response_speed = 2131755040;

  public static int Favorite = 2131755041;

  public static int Feedback = 2131755042;

  public static int Feeling_bored = 2131755043;

  public static int Français = 2131755044;

  public static int Friday = 2131755045;

  public static int Get_VIP = 2131755046;

  public static int Hello_How_can_I_assist_you = 2131755047;

  public static int History = 2131755048;

  public static int I_am_your_exclusive_family_doctor = 2131755049;

  public static int I_recommend_a_book_called = 2131755050;

  public static int Image_Generation = 2131755051;

  public static int Increase = 2131755052;

  public static int Increase_times = 2131755053;

  public static int Indonesia = 2131755054;

  public static int Instant_accurate_answers = 2131755055;

  public static int Language = 2131755056;

  public static int Let_start_a_sweet_love_journey = 2131755057;

  public static int Load_Failed = 2131755058;

  /**
   * Loading and loading, found further down at 2131755410, differ only by case, and Java treats
   * them as two fields with two different IDs.
   */
  public static int Loading = 2131755059;

  public static int Loading_complete = 2131755060;

  public static int Monday = 2131755061;

  public static int Month = 2131755062;

  public static int More = 2131755063;

  public static int Next = 2131755064;

  public static int No_chat_history = 2131755065;

  public static int Oh_No = 2131755067;

  public static int Please_check_your_network_connection = 2131755068;

  public static int Please_select_the_conversations_you_wish_to_delete = 2131755069;

  public static int Please_select_the_type_of_violation = 2131755070;

  public static int Please_select_your_language = 2131755071;

  public static int Português = 2131755072;

  public static int Pricing_Plan = 2131755073;

  public static int Privacy_policy = 2131755074;

  public static int Prompts = 2131755075;

  public static int Quarter = 2131755076;

  public static int Rate = 2131755077;

  public static int Rate_on_Google = 2131755078;

  public static int Re_fetching_product_information = 2131755079;

  public static int Recommend_book_to_me = 2131755080;

  public static int Reconnect_Fail = 2131755081;

  public static int Reconnect_Success_Inquiring_product_information = 2131755082;

  public static int Remaining_conversation_limit = 2131755083;

  public static int Remove_ads_Permanently = 2131755084;

  public static int Robots = 2131755085;

  public static int Saturday = 2131755086;

  public static int Save_File_Failed = 2131755087;

  public static int Save_File_Success = 2131755088;

  public static int Scenes = 2131755089;

  public static int ServiceUnavailable = 2131755090;

  public static int Share = 2131755091;

  public static int Start = 2131755092;

  public static int Stop_replying = 2131755093;

  public static int Subscription_Terms_and_Conditions = 2131755094;

  public static int Successfully_copied_to_clipboard = 2131755095;

  public static int Sunday = 2131755096;

  public static int Terms_of_service = 2131755097;

  public static int Thank_you_for_your_rating = 2131755098;

  public static int Thanks_a_lot = 2131755099;

  public static int Thanks_for_using_ChatBot = 2131755100;

  public static int Thanks_for_your_trust = 2131755101;

  public static int The_ad_is_not_ready = 2131755102;

  public static int The_application_will_restart = 2131755103;

  public static int The_content_of_violation_written_must_be_more_than_10_words_long = 2131755104;

  public static int The_following_pages_may_contain_ads = 2131755105;

  public static int The_image_is_being_processed = 2131755106;

  public static int The_message_is_being_processed = 2131755107;

  public static int The_number_of_conversations_has_been_exhausted = 2131755108;

  public static int Theme_Play = 2131755109;

  public static int There_were_some_problems = 2131755110;

  public static int Thursday = 2131755111;

  public static int Tuesday = 2131755112;

  public static int Unlimited_conversations = 2131755113;

  public static int Unlimited_question_Answers = 2131755114;

  public static int Want_to_achieve_your_health_goals = 2131755115;

  public static int We_will_continue_to_work_hard = 2131755116;

  public static int We_will_work_harder_to_make_you_more_satisfied = 2131755117;

  public static int We_would_appreciate_it_if_you_could_rate_us = 2131755118;

  public static int Wednesday = 2131755119;

  public static int Welcome_vip_member = 2131755120;

  public static int You_already_own_this_item = 2131755121;

  public static int You_can_increase_conversations_for_free = 2131755122;

  public static int You_can_try_asking_like_this = 2131755123;

  public static int You_have = 2131755124;

  public static int You_have_a_new_message_please_check_it = 2131755125;

  public static int You_have_already_used = 2131755126;

  public static int You_have_canceled_the_purchase = 2131755127;

  public static int You_have_successfully_subscribed = 2131755128;

  public static int Your_number_of_conversations_increased = 2131755129;

  public static int Your_rights = 2131755130;

  public static int Your_satifaction_makes_all_of_our_effort_worthwhile = 2131755131;

  /**
   * A leading underscore makes this a legal identifier even though the phrase starts with a digit;
   * underscore names sort between the upper- and lower-case names, so its ID falls between them.
   */
  public static int _3d_style_girl_working_with_laptop = 2131755132;

  public static int a_subscription_is_required_to_continue_using_this_feature = 2131755133;

  /**
   * The entry index jumps from 125 to 153 here (2131755133 to 2131755161), so string IDs cannot be
   * found by counting from a neighbour.
   */
  public static int advanced = 2131755161;

  public static int after_trial_ends = 2131755162;

  public static int ai_intelligence_creates_n_greater_value = 2131755163;

  public static int app_name = 2131755169;

  public static int are_you_sure_to_exit_app = 2131755171;

  public static int attachment_summary_off = 2131755172;

  public static int attachment_summary_on = 2131755173;

  public static int attachment_title = 2131755174;

  public static int auto_renewal_price = 2131755175;

  public static int buy = 2131755179;

  public static int chat = 2131755190;

  public static int chat_report = 2131755191;

  public static int chat_topics = 2131755192;

  public static int coffee_date = 2131755197;

  public static int complaint = 2131755216;

  public static int consider_it_ = 2131755217;

  /**
   * R$id.content_policy holds a different number (2131296494); only this field resolves to text.
   */
  public static int content_policy = 2131755218;

  public static int content_reception_exception = 2131755219;

  public static int conversation_count = 2131755221;

  public static int cooking_challenge = 2131755222;

  public static int create_images_with_chatbot = 2131755225;

  public static int creativity = 2131755226;

  public static int cute_girl_with_big_eyes_in_pixar_style = 2131755227;

  public static int day_free_trial_and_you_can = 2131755228;

  public static int day_free_trial_auto_renewal_price = 2131755229;

  public static int default_web_client_id = 2131755233;

  public static int email_edit_hint = 2131755235;

  public static int email_theme = 2131755236;

  public static int enter_at_least_10_characters = 2131755237;

  public static int every_month = 2131755239;

  public static int every_quarter = 2131755240;

  public static int every_year = 2131755241;

  public static int example = 2131755242;

  public static int exampleList_ai_boyfriend_1 = 2131755243;

  public static int exampleList_ai_boyfriend_2 = 2131755244;

  public static int exampleList_ai_boyfriend_3 = 2131755245;

  public static int exampleList_ai_boyfriend_4 = 2131755246;

  public static int exampleList_ai_boyfriend_5 = 2131755247;

  public static int exampleList_cat_1 = 2131755248;

  public static int exampleList_cat_2 = 2131755249;

  public static int exampleList_cat_3 = 2131755250;

  public static int exampleList_cat_4 = 2131755251;

  public static int exampleList_cat_5 = 2131755252;

  public static int exampleList_counselor_1 = 2131755253;

  public static int exampleList_counselor_2 = 2131755254;

  public static int exampleList_counselor_3 = 2131755255;

  public static int exampleList_counselor_4 = 2131755256;

  public static int exampleList_counselor_5 = 2131755257;

  public static int exampleList_doctor_1 = 2131755258;

  public static int exampleList_doctor_2 = 2131755259;

  public static int exampleList_doctor_3 = 2131755260;

  public static int exampleList_doctor_4 = 2131755261;

  public static int exampleList_doctor_5 = 2131755262;

  public static int exampleList_elonMusk_1 = 2131755263;

  public static int exampleList_elonMusk_2 = 2131755264;

  public static int exampleList_elonMusk_3 = 2131755265;

  public static int exampleList_elonMusk_4 = 2131755266;

  public static int exampleList_elonMusk_5 = 2131755267;

  public static int exampleList_fitness_coach_1 = 2131755268;

  public static int exampleList_fitness_coach_2 = 2131755269;

  public static int exampleList_fitness_coach_3 = 2131755270;

  public static int exampleList_fitness_coach_4 = 2131755271;

  public static int exampleList_fitness_coach_5 = 2131755272;

  public static int exampleList_foodie_1 = 2131755273;

  public static int exampleList_foodie_2 = 2131755274;

  public static int exampleList_foodie_3 = 2131755275;

  public static int exampleList_foodie_4 = 2131755276;

  public static int exampleList_foodie_5 = 2131755277;

  public static int exampleList_girlfriend_1 = 2131755278;

  public static int exampleList_girlfriend_2 = 2131755279;

  public static int exampleList_girlfriend_3 = 2131755280;

  public static int exampleList_girlfriend_4 = 2131755281;

  public static int exampleList_girlfriend_5 = 2131755282;

  public static int exampleList_language_1 = 2131755283;

  public static int exampleList_language_2 = 2131755284;

  public static int exampleList_language_3 = 2131755285;

  public static int exampleList_language_4 = 2131755286;

  public static int exampleList_language_5 = 2131755287;

  public static int exampleList_master_1 = 2131755288;

  public static int exampleList_master_2 = 2131755289;

  public static int exampleList_master_3 = 2131755290;

  public static int exampleList_master_4 = 2131755291;

  public static int exampleList_master_5 = 2131755292;

  public static int example_assistant_create_image_response_1 = 2131755293;

  public static int example_assistant_create_image_response_2 = 2131755294;

  public static int example_assistant_create_image_response_3 = 2131755295;

  public static int example_document_report = 2131755296;

  public static int example_document_report_1_content = 2131755297;

  public static int example_document_report_1_title = 2131755298;

  public static int example_document_report_2_content = 2131755299;

  public static int example_document_report_2_title = 2131755300;

  public static int example_document_report_3_content = 2131755301;

  public static int example_document_report_3_title = 2131755302;

  public static int example_document_report_4_content = 2131755303;

  public static int example_document_report_4_title = 2131755304;

  public static int example_document_report_5_content = 2131755305;

  public static int example_document_report_5_title = 2131755306;

  public static int example_game = 2131755307;

  public static int example_game_1_content = 2131755308;

  public static int example_game_1_title = 2131755309;

  public static int example_game_2_content = 2131755310;

  public static int example_game_2_title = 2131755311;

  public static int example_game_3_content = 2131755312;

  public static int example_game_3_title = 2131755313;

  public static int example_game_play_trivia_games = 2131755314;

  public static int example_game_play_trivia_games_content = 2131755315;

  public static int example_game_text_adventure_game = 2131755316;

  public static int example_game_text_adventure_game_content = 2131755317;

  public static int example_life_1 = 2131755318;

  public static int example_life_1_content = 2131755319;

  public static int example_life_1_title = 2131755320;

  public static int example_life_2_content = 2131755321;

  public static int example_life_2_title = 2131755322;

  public static int example_life_3_content = 2131755323;

  public static int example_life_3_title = 2131755324;

  public static int example_life_4_content = 2131755325;

  public static int example_life_4_title = 2131755326;

  public static int example_life_5_content = 2131755327;

  public static int example_life_5_title = 2131755328;

  public static int example_life_6_content = 2131755329;

  public static int example_life_6_title = 2131755330;

  public static int example_other = 2131755331;

  public static int example_other_1_content = 2131755332;

  public static int example_other_1_title = 2131755333;

  public static int example_other_2_content = 2131755334;

  public static int example_other_2_title = 2131755335;

  public static int example_other_3_content = 2131755336;

  public static int example_other_3_title = 2131755337;

  public static int example_other_4_content = 2131755338;

  public static int example_other_4_title = 2131755339;

  public static int example_other_5_content = 2131755340;

  public static int example_other_5_title = 2131755341;

  public static int example_other_6_content = 2131755342;

  public static int example_other_6_title = 2131755343;

  public static int example_other_7_content = 2131755344;

  public static int example_other_7_title = 2131755345;

  public static int example_other_8_content = 2131755346;

  public static int example_other_8_title = 2131755347;

  public static int example_other_9_content = 2131755348;

  public static int example_other_9_title = 2131755349;

  public static int example_role_playing = 2131755350;

  public static int example_role_playing_1_content = 2131755351;

  public static int example_role_playing_1_title = 2131755352;

  public static int example_role_playing_2_content = 2131755353;

  public static int example_role_playing_2_title = 2131755354;

  public static int example_role_playing_3_content = 2131755355;

  public static int example_role_playing_5_content = 2131755356;

  public static int example_role_playing_5_title = 2131755357;

  public static int example_role_playing_6_content = 2131755358;

  public static int example_role_playing_6_title = 2131755359;

  public static int example_role_playing_custom_role_attributes = 2131755360;

  public static int example_role_playing_custom_role_attributes_content = 2131755361;

  public static int examplelist_image_generation_1 = 2131755362;

  public static int examplelist_image_generation_2 = 2131755363;

  public static int examplelist_image_generation_3 = 2131755364;

  /**
   * Exit higher up (2131755036) differs from this name only by case and is a separate string ID.
   */
  public static int exit = 2131755365;

  public static int faster_processing_speed = 2131755373;

  public static int five_minutes = 2131755374;

  public static int free_messages_left = 2131755375;

  public static int free_times_have_been_used_up = 2131755376;

  public static int free_trial = 2131755377;

  public static int gcm_defaultSenderId = 2131755378;

  public static int generate_miyazaki_style_basketball_boy = 2131755379;

  public static int get = 2131755380;

  public static int google_api_key = 2131755381;

  public static int google_app_id = 2131755382;

  public static int google_crash_reporting_api_key = 2131755383;

  public static int google_storage_bucket = 2131755384;

  public static int gpt_4_a_leap_beyond_gpt_3_5 = 2131755385;

  public static int greeting_Al_Boyfriend = 2131755386;

  public static int greeting_Master = 2131755387;

  public static int greeting_cat = 2131755388;

  public static int greeting_counselor = 2131755389;

  public static int greeting_def_welcome = 2131755390;

  public static int greeting_doctor = 2131755391;

  public static int greeting_elonMusk = 2131755392;

  public static int greeting_fitness_coach = 2131755393;

  public static int greeting_foodie = 2131755394;

  public static int greeting_girlfriend = 2131755395;

  public static int greeting_language = 2131755396;

  public static int gretting_create_image = 2131755397;

  public static int hello_blank_fragment = 2131755398;

  public static int image_ngeneration = 2131755401;

  /**
   * Increase_times (2131755053) is a separate field and ID from this one; the case of the first
   * letter picks which one a caller gets.
   */
  public static int increase_times = 2131755403;

  public static int input_content = 2131755405;

  public static int join_subscription = 2131755407;

  public static int just_now = 2131755408;

  public static int loading = 2131755410;

  public static int maintaining_friendship = 2131755492;

  public static int messages_header = 2131755513;

  public static int minutes_ago = 2131755514;

  public static int more_detailed_answers = 2131755516;

  public static int new_version = 2131755557;

  public static int no_ads = 2131755558;

  public static int no_email = 2131755560;

  public static int no_network_or_other = 2131755561;

  public static int none = 2131755562;

  public static int normal = 2131755563;

  public static int number_of_conversations_remaining = 2131755569;

  public static int one = 2131755580;

  public static int only = 2131755581;

  public static int openai_moderations = 2131755582;

  public static int please_come_back_in_5_minutes = 2131755589;

  public static int please_enter_30 = 2131755590;

  public static int please_enter_content = 2131755591;

  public static int please_select_the_type_of_violation = 2131755592;

  public static int powered_by_gpt_4_0 = 2131755593;

  public static int project_id = 2131755597;

  public static int prompt_Counselor = 2131755598;

  public static int prompt_Fitness_coach = 2131755599;

  public static int prompt_ai_boyfriend = 2131755600;

  public static int prompt_cat = 2131755601;

  public static int prompt_create_image = 2131755602;

  public static int prompt_doctor = 2131755603;

  public static int prompt_foodie = 2131755604;

  public static int prompt_girlfriend = 2131755605;

  public static int prompt_language_translator = 2131755606;

  public static int prompt_master = 2131755607;

  public static int reasoning = 2131755611;

  /**
   * Remove_ads_Permanently (2131755084) differs from this name only in letter case, yet the two
   * are distinct IDs.
   */
  public static int remove_ads_permanently = 2131755612;

  public static int reply_title = 2131755613;

  public static int requestError = 2131755614;

  public static int resume_updating = 2131755617;

  public static int retry = 2131755618;

  public static int robot_content_AI_girlfriend = 2131755619;

  public static int robot_content_Counselor = 2131755620;

  public static int robot_content_Fitness_Coach = 2131755621;

  public static int robot_content_Foodie = 2131755622;

  public static int robot_content_boyfriend = 2131755623;

  public static int robot_content_cat_gril = 2131755624;

  public static int robot_content_def = 2131755625;

  public static int robot_content_family_doctor = 2131755626;

  public static int robot_content_language_translator = 2131755627;

  public static int robot_content_master = 2131755628;

  public static int robot_title_AI_girlfriend = 2131755629;

  public static int robot_title_Counselor = 2131755630;

  public static int robot_title_Family_Doctor = 2131755631;

  public static int robot_title_Fitness_Coach = 2131755632;

  public static int robot_title_Foodie = 2131755633;

  public static int robot_title_ai_boyfriend = 2131755634;

  public static int robot_title_cat = 2131755635;

  public static int robot_title_def = 2131755636;

  public static int robot_title_language_translator = 2131755637;

  public static int robot_title_master = 2131755638;

  public static int roleplay_more_content = 2131755639;

  public static int selected_now = 2131755649;

  public static int send = 2131755651;

  public static int set_default_values_for_the_system = 2131755652;

  public static int setting = 2131755653;

  public static int shareThisAPP = 2131755654;

  public static int share_friend_click_download = 2131755655;

  public static int signature_title = 2131755656;

  public static int simply_describe_your_idea_and_see_how_ai_transforms_your_words_into_stunning_visuals = 2131755657;

  public static int speed = 2131755658;

  public static int study = 2131755660;

  public static int sub_text_2 = 2131755661;

  public static int sub_text_3 = 2131755662;

  public static int sub_text_4 = 2131755663;

  public static int sub_text_5 = 2131755664;

  public static int sub_text_one = 2131755665;

  public static int submit = 2131755666;

  public static int subscribe_vip = 2131755667;

  public static int suspected_inducement_or_fraudulent_content = 2131755669;

  public static int sync_header = 2131755671;

  public static int sync_title = 2131755672;

  public static int tap_again_to_exit = 2131755674;

  public static int there_are_contents_that_violate_national_laws_and_regulations = 2131755678;

  public static int there_are_pornographic_obscene_vulgar_and_other_inappropriate_content = 2131755679;

  public static int there_is_abuse_slander_slander_and_other_content = 2131755680;

  public static int there_is_negative_content_that_affects_minors = 2131755681;

  public static int time_out = 2131755682;

  public static int title_activity_settings = 2131755683;

  public static int toast_create_image_wait_1 = 2131755684;

  public static int toast_create_image_wait_2 = 2131755685;

  public static int toast_create_image_wait_3 = 2131755686;

  public static int toast_create_image_wait_4 = 2131755687;

  public static int toast_create_image_wait_5 = 2131755688;

  public static int token_Used_Up = 2131755689;

  public static int try_free = 2131755692;

  public static int try_now = 2131755693;

  public static int turn_words_into_images = 2131755694;

  public static int unable_to_find_market_app = 2131755695;

  public static int unlimited_chat_messages = 2131755696;

  public static int unlimited_number_of_dialogues = 2131755697;

  public static int unlock_image_generation_feature = 2131755698;

  public static int upgrade = 2131755699;

  public static int user = 2131755700;

  public static int using_gpt_4_0_services = 2131755701;

  public static int view_subscription = 2131755704;

  public static int vip = 2131755705;

  public static int vip_subscription_for = 2131755706;

  public static int watch_rewarded_ad_for_extra_conversations = 2131755707;

  public static int watch_the_video = 2131755708;

  public static int welcome = 2131755711;

  public static int what_a_pity = 2131755712;

  public static int what_can_help_you = 2131755713;

  public static int year = 2131755714;

  public static int yesterday = 2131755715;

  public static int you_can_enjoy_a = 2131755716;

  public static int you_can_view_the_following_sample_images = 2131755717;

  /**
   * 2131755718 is 0x7F1002C6, entry 710; its non-ASCII name places it after every ASCII-named
   * field.
   */
  public static int العربية = 2131755718;

  /**
   * 2131755719 is 0x7F1002C7, entry 711, the last string entry listed here.
   */
  public static int 日本語 = 2131755719;

  /**
   * The private constructor means the class is never instantiated; only its static fields are
   * used.
   */
  private R$string() {}
}
