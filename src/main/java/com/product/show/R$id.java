/*
 * Maps 1361 names to distinct int identifiers that other code reads by name wherever it needs to
 * refer to an element by number. Nothing here runs: there are no methods and no mutable state,
 * only public static final fields with literal values. Each value is 0x7f0a0000 plus the field's
 * zero-based position in declaration order, so the values run without gaps from 0x7f0a0000 to
 * 0x7f0a0550 and no two fields share one. Every field is a constant variable, so Java copies its
 * value into each class that reads it at compile time, and a changed or shifted value reaches
 * callers only when they are compiled again.
 */
package com.product.show;

/**
 * Final, so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. The $ is an
 * ordinary identifier character here, so callers name this top-level class as R$id. All values are
 * distinct compile-time constants, so any of them can appear together as case labels in one switch
 * without a duplicate-label error.
 */
public final class R$id {
  /**
   * Offset zero, the base for every other field: a field's value is 0x7f0a0000 plus its position,
   * where ALT is position 0. In decimal the base is 2131361792, which helps when matching a logged
   * number to a name. For example, a logged 2131361799 is 7 past the base, which is CTRL.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * These four share a prefix and sit next to each other, so their values are consecutive:
   * 0x7f0a0003 through 0x7f0a0006.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * The names beginning with an uppercase letter run from ALT to Translate at offsets 0 to 22. The
   * lowercase names start only after _ll_temp.
   */
  public static final int CTRL = 0x7f0a0007;

  public static final int FUNCTION = 0x7f0a0008;

  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  public static final int META = 0x7f0a000b;

  public static final int MatchLayout = 0x7f0a000c;

  public static final int NO_DEBUG = 0x7f0a000d;

  public static final int SHIFT = 0x7f0a000e;

  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  public static final int SYM = 0x7f0a0012;

  /**
   * Java names are case-sensitive, so Scale and scale are separate fields with unrelated values:
   * this one is offset 0x13 (19), while scale is offset 0x3e8 (1000). Referring to the wrong one
   * compiles without complaint and yields a different identifier.
   */
  public static final int Scale = 0x7f0a0013;

  public static final int TOP_END = 0x7f0a0014;

  public static final int TOP_START = 0x7f0a0015;

  public static final int Translate = 0x7f0a0016;

  /**
   * A leading underscore is legal in a Java identifier. This field sits at offset 0x17 (23),
   * between Translate at 22 and about at 24.
   */
  public static final int _ll_temp = 0x7f0a0017;

  public static final int about = 0x7f0a0018;

  public static final int accelerate = 0x7f0a0019;

  public static final int accessibility_action_clickable_span = 0x7f0a001a;

  /**
   * The numeric suffixes in this group do not give the order of the values. Suffix _0 is
   * 0x7f0a001b and _1 is 0x7f0a001c, but _10 is 0x7f0a001d and _2 is 0x7f0a0027, because _10
   * through _19 are declared before _2. So adding n to this field does not give the field with
   * suffix n.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001b;

  public static final int accessibility_custom_action_1 = 0x7f0a001c;

  /**
   * This field has suffix 10 but comes third in its group, at offset 0x1d (29), right after _1.
   * The next nine fields are _11 through _19.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001d;

  public static final int accessibility_custom_action_11 = 0x7f0a001e;

  public static final int accessibility_custom_action_12 = 0x7f0a001f;

  public static final int accessibility_custom_action_13 = 0x7f0a0020;

  public static final int accessibility_custom_action_14 = 0x7f0a0021;

  public static final int accessibility_custom_action_15 = 0x7f0a0022;

  public static final int accessibility_custom_action_16 = 0x7f0a0023;

  public static final int accessibility_custom_action_17 = 0x7f0a0024;

  public static final int accessibility_custom_action_18 = 0x7f0a0025;

  public static final int accessibility_custom_action_19 = 0x7f0a0026;

  /**
   * This field has suffix 2 but is the thirteenth of the 32 fields in its group, at offset 0x27
   * (39). Look up each suffix by name.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0027;

  public static final int accessibility_custom_action_20 = 0x7f0a0028;

  public static final int accessibility_custom_action_21 = 0x7f0a0029;

  public static final int accessibility_custom_action_22 = 0x7f0a002a;

  public static final int accessibility_custom_action_23 = 0x7f0a002b;

  public static final int accessibility_custom_action_24 = 0x7f0a002c;

  public static final int accessibility_custom_action_25 = 0x7f0a002d;

  public static final int accessibility_custom_action_26 = 0x7f0a002e;

  public static final int accessibility_custom_action_27 = 0x7f0a002f;

  public static final int accessibility_custom_action_28 = 0x7f0a0030;

  public static final int accessibility_custom_action_29 = 0x7f0a0031;

  public static final int accessibility_custom_action_3 = 0x7f0a0032;

  public static final int accessibility_custom_action_30 = 0x7f0a0033;

  public static final int accessibility_custom_action_31 = 0x7f0a0034;

  public static final int accessibility_custom_action_4 = 0x7f0a0035;

  public static final int accessibility_custom_action_5 = 0x7f0a0036;

  public static final int accessibility_custom_action_6 = 0x7f0a0037;

  public static final int accessibility_custom_action_7 = 0x7f0a0038;

  public static final int accessibility_custom_action_8 = 0x7f0a0039;

  public static final int accessibility_custom_action_9 = 0x7f0a003a;

  public static final int account = 0x7f0a003b;

  public static final int action = 0x7f0a003c;

  /**
   * The fields action, action0, actionDown, actionDownUp, actionRootView, actionTitle and actionUp
   * are all declared before action_bar, so their values 0x3c to 0x42 come before every action_
   * field.
   */
  public static final int action0 = 0x7f0a003d;

  public static final int actionDown = 0x7f0a003e;

  public static final int actionDownUp = 0x7f0a003f;

  public static final int actionRootView = 0x7f0a0040;

  public static final int actionTitle = 0x7f0a0041;

  public static final int actionUp = 0x7f0a0042;

  public static final int action_bar = 0x7f0a0043;

  public static final int action_bar_activity_content = 0x7f0a0044;

  public static final int action_bar_container = 0x7f0a0045;

  public static final int action_bar_root = 0x7f0a0046;

  public static final int action_bar_spinner = 0x7f0a0047;

  public static final int action_bar_subtitle = 0x7f0a0048;

  public static final int action_bar_title = 0x7f0a0049;

  public static final int action_container = 0x7f0a004a;

  public static final int action_context_bar = 0x7f0a004b;

  public static final int action_divider = 0x7f0a004c;

  public static final int action_image = 0x7f0a004d;

  public static final int action_menu_divider = 0x7f0a004e;

  public static final int action_menu_presenter = 0x7f0a004f;

  public static final int action_mode_bar = 0x7f0a0050;

  public static final int action_mode_bar_stub = 0x7f0a0051;

  public static final int action_mode_close_button = 0x7f0a0052;

  public static final int action_text = 0x7f0a0053;

  public static final int actions = 0x7f0a0054;

  public static final int activity_chooser_view_content = 0x7f0a0055;

  public static final int add = 0x7f0a0056;

  public static final int addAddress = 0x7f0a0057;

  public static final int addMessage = 0x7f0a0058;

  public static final int address = 0x7f0a0059;

  public static final int addressDetail = 0x7f0a005a;

  public static final int addressRoot = 0x7f0a005b;

  public static final int addressRootView = 0x7f0a005c;

  public static final int addressStream = 0x7f0a005d;

  public static final int addressTitle = 0x7f0a005e;

  public static final int addressTitleRoot = 0x7f0a005f;

  public static final int address_group = 0x7f0a0060;

  public static final int address_list = 0x7f0a0061;

  public static final int age = 0x7f0a0062;

  public static final int albumIv = 0x7f0a0063;

  public static final int albumLayout = 0x7f0a0064;

  public static final int alertTitle = 0x7f0a0065;

  public static final int aligned = 0x7f0a0066;

  public static final int aliy_account = 0x7f0a0067;

  public static final int aliy_payment = 0x7f0a0068;

  public static final int all = 0x7f0a0069;

  public static final int allStates = 0x7f0a006a;

  public static final int always = 0x7f0a006b;

  public static final int amount = 0x7f0a006c;

  public static final int animateToEnd = 0x7f0a006d;

  public static final int animateToStart = 0x7f0a006e;

  public static final int antiClockwise = 0x7f0a006f;

  public static final int anticipate = 0x7f0a0070;

  public static final int apply = 0x7f0a0071;

  public static final int arc = 0x7f0a0072;

  public static final int area_tv = 0x7f0a0073;

  public static final int arrow_icon = 0x7f0a0074;

  public static final int asConfigured = 0x7f0a0075;

  public static final int async = 0x7f0a0076;

  public static final int attachPopupContainer = 0x7f0a0077;

  public static final int attention_push = 0x7f0a0078;

  public static final int audio_content_ll = 0x7f0a0079;

  public static final int audio_play_iv = 0x7f0a007a;

  public static final int audio_time_tv = 0x7f0a007b;

  public static final int audio_unread = 0x7f0a007c;

  public static final int auto = 0x7f0a007d;

  public static final int autoComplete = 0x7f0a007e;

  public static final int autoCompleteToEnd = 0x7f0a007f;

  public static final int autoCompleteToStart = 0x7f0a0080;

  public static final int avatar = 0x7f0a0081;

  public static final int back = 0x7f0a0082;

  public static final int backIv = 0x7f0a0083;

  public static final int background = 0x7f0a0084;

  public static final int backgroundBanner = 0x7f0a0085;

  public static final int backgroundImage = 0x7f0a0086;

  public static final int backgroundImageList = 0x7f0a0087;

  public static final int balance = 0x7f0a0088;

  public static final int balance_title = 0x7f0a0089;

  public static final int banner_data_key = 0x7f0a008a;

  public static final int banner_pos_key = 0x7f0a008b;

  public static final int barrier = 0x7f0a008c;

  public static final int base_recycler = 0x7f0a008d;

  public static final int baseline = 0x7f0a008e;

  public static final int beginOnFirstDraw = 0x7f0a008f;

  public static final int beginning = 0x7f0a0090;

  public static final int bestChoice = 0x7f0a0091;

  public static final int bindingAccount = 0x7f0a0092;

  public static final int birthday = 0x7f0a0093;

  public static final int bkg = 0x7f0a0094;

  public static final int bl_tr = 0x7f0a0095;

  public static final int blocking = 0x7f0a0096;

  public static final int bold = 0x7f0a0097;

  /**
   * The fields bottom, bottomLayout, bottomLine and bottom_line all exist with different values.
   * bottomLine is offset 0x9a and bottom_line is offset 0x9c, so swapping one for the other
   * compiles but gives a different identifier.
   */
  public static final int bottom = 0x7f0a0098;

  public static final int bottomLayout = 0x7f0a0099;

  public static final int bottomLine = 0x7f0a009a;

  public static final int bottomPopupContainer = 0x7f0a009b;

  public static final int bottom_line = 0x7f0a009c;

  public static final int bottom_nar_bar = 0x7f0a009d;

  public static final int bottom_top = 0x7f0a009e;

  public static final int bounce = 0x7f0a009f;

  public static final int bounceBoth = 0x7f0a00a0;

  public static final int bounceEnd = 0x7f0a00a1;

  public static final int bounceStart = 0x7f0a00a2;

  public static final int box_bkg = 0x7f0a00a3;

  public static final int box_body = 0x7f0a00a4;

  public static final int box_cancel = 0x7f0a00a5;

  public static final int box_custom = 0x7f0a00a6;

  public static final int box_info = 0x7f0a00a7;

  public static final int box_list = 0x7f0a00a8;

  public static final int box_progress = 0x7f0a00a9;

  public static final int box_title = 0x7f0a00aa;

  public static final int br_tl = 0x7f0a00ab;

  public static final int btnCancel = 0x7f0a00ac;

  public static final int btnCheck = 0x7f0a00ad;

  public static final int btnOk = 0x7f0a00ae;

  public static final int btnSubmit = 0x7f0a00af;

  public static final int btnSwitch = 0x7f0a00b0;

  public static final int btn_cancel = 0x7f0a00b1;

  public static final int btn_commit = 0x7f0a00b2;

  public static final int btn_msg_ok = 0x7f0a00b3;

  public static final int btn_neg = 0x7f0a00b4;

  public static final int btn_notic = 0x7f0a00b5;

  public static final int btn_pos = 0x7f0a00b6;

  public static final int btn_selectNegative = 0x7f0a00b7;

  public static final int btn_selectPositive = 0x7f0a00b8;

  public static final int bubbleContainer = 0x7f0a00b9;

  public static final int buffer = 0x7f0a00ba;

  public static final int buttonPanel = 0x7f0a00bb;

  public static final int buyAction = 0x7f0a00bc;

  public static final int cache_measures = 0x7f0a00bd;

  public static final int callMeasure = 0x7f0a00be;

  public static final int calling_layout = 0x7f0a00bf;

  public static final int cameraPreviewView = 0x7f0a00c0;

  public static final int cancel = 0x7f0a00c1;

  public static final int cancel_action = 0x7f0a00c2;

  public static final int cancel_button = 0x7f0a00c3;

  public static final int capture_layout = 0x7f0a00c4;

  public static final int carryVelocity = 0x7f0a00c5;

  public static final int cash = 0x7f0a00c6;

  public static final int catalog = 0x7f0a00c7;

  public static final int cb_original = 0x7f0a00c8;

  public static final int center = 0x7f0a00c9;

  public static final int centerPopupContainer = 0x7f0a00ca;

  public static final int center_horizontal = 0x7f0a00cb;

  public static final int center_vertical = 0x7f0a00cc;

  public static final int chain = 0x7f0a00cd;

  public static final int chain2 = 0x7f0a00ce;

  public static final int chains = 0x7f0a00cf;

  public static final int chart_face_gv = 0x7f0a00d0;

  public static final int chat_group_apply_layout = 0x7f0a00d1;

  public static final int chat_input_layout = 0x7f0a00d2;

  public static final int chat_layout = 0x7f0a00d3;

  public static final int chat_message_input = 0x7f0a00d4;

  public static final int chat_message_layout = 0x7f0a00d5;

  public static final int chat_notice_layout = 0x7f0a00d6;

  public static final int chat_pop_menu_content_view = 0x7f0a00d7;

  public static final int chat_time_tv = 0x7f0a00d8;

  public static final int chat_tips_tv = 0x7f0a00d9;

  public static final int chat_title_bar = 0x7f0a00da;

  public static final int chat_voice_input = 0x7f0a00db;

  public static final int check_view = 0x7f0a00dc;

  public static final int checkbox = 0x7f0a00dd;

  public static final int checked = 0x7f0a00de;

  public static final int checkout = 0x7f0a00df;

  public static final int childPaddingLeft = 0x7f0a00e0;

  public static final int childTabLayout = 0x7f0a00e1;

  public static final int chip = 0x7f0a00e2;

  public static final int chip1 = 0x7f0a00e3;

  public static final int chip2 = 0x7f0a00e4;

  public static final int chip3 = 0x7f0a00e5;

  public static final int chip_group = 0x7f0a00e6;

  public static final int choose_tab = 0x7f0a00e7;

  public static final int chronometer = 0x7f0a00e8;

  public static final int circle_center = 0x7f0a00e9;

  public static final int cityInputText = 0x7f0a00ea;

  public static final int city_listview = 0x7f0a00eb;

  public static final int city_recyclerview = 0x7f0a00ec;

  public static final int city_tv = 0x7f0a00ed;

  public static final int cityname_tv = 0x7f0a00ee;

  public static final int clean = 0x7f0a00ef;

  public static final int clear_cache = 0x7f0a00f0;

  public static final int clear_text = 0x7f0a00f1;

  public static final int clip_horizontal = 0x7f0a00f2;

  public static final int clip_vertical = 0x7f0a00f3;

  public static final int clockwise = 0x7f0a00f4;

  public static final int close_button = 0x7f0a00f5;

  public static final int close_img = 0x7f0a00f6;

  public static final int closest = 0x7f0a00f7;

  public static final int codeNumber = 0x7f0a00f8;

  public static final int collapseActionView = 0x7f0a00f9;

  public static final int collect = 0x7f0a00fa;

  public static final int column = 0x7f0a00fb;

  public static final int column_reverse = 0x7f0a00fc;

  public static final int commendContent = 0x7f0a00fd;

  public static final int commendFlag = 0x7f0a00fe;

  public static final int commendRecyclerView = 0x7f0a00ff;

  /**
   * Worked example of the position rule: this field is offset 0x100 (256), which makes it the
   * 257th field declared, and its value is 2131361792 + 256 = 2131362048.
   */
  public static final int comment = 0x7f0a0100;

  public static final int commentAction = 0x7f0a0101;

  public static final int commentButton = 0x7f0a0102;

  public static final int commentCount = 0x7f0a0103;

  public static final int commentDetailsRecyclerView = 0x7f0a0104;

  public static final int commentList = 0x7f0a0105;

  public static final int commentTime = 0x7f0a0106;

  public static final int commentTips = 0x7f0a0107;

  public static final int commentTitle = 0x7f0a0108;

  public static final int compatible = 0x7f0a0109;

  public static final int compress = 0x7f0a010a;

  public static final int confirm = 0x7f0a010b;

  public static final int confirm_button = 0x7f0a010c;

  public static final int confirm_buy = 0x7f0a010d;

  public static final int constraint = 0x7f0a010e;

  public static final int constraintLayout = 0x7f0a010f;

  public static final int constraintLayout3 = 0x7f0a0110;

  public static final int contact = 0x7f0a0111;

  public static final int contactSeller = 0x7f0a0112;

  public static final int container = 0x7f0a0113;

  public static final int content = 0x7f0a0114;

  public static final int contentPanel = 0x7f0a0115;

  public static final int contentText = 0x7f0a0116;

  public static final int content_container = 0x7f0a0117;

  public static final int content_image_iv = 0x7f0a0118;

  public static final int contiguous = 0x7f0a0119;

  public static final int continuousVelocity = 0x7f0a011a;

  public static final int contract_tips = 0x7f0a011b;

  public static final int controls_shadow = 0x7f0a011c;

  public static final int controls_wrapper = 0x7f0a011d;

  public static final int convention = 0x7f0a011e;

  public static final int conversation_at_msg = 0x7f0a011f;

  public static final int conversation_icon = 0x7f0a0120;

  public static final int conversation_last_msg = 0x7f0a0121;

  public static final int conversation_layout = 0x7f0a0122;

  public static final int conversation_list = 0x7f0a0123;

  public static final int conversation_time = 0x7f0a0124;

  public static final int conversation_title = 0x7f0a0125;

  public static final int conversation_unread = 0x7f0a0126;

  public static final int conversation_user_icon_view = 0x7f0a0127;

  public static final int coordinator = 0x7f0a0128;

  public static final int copyAddress = 0x7f0a0129;

  public static final int copyOrderId = 0x7f0a012a;

  public static final int cos = 0x7f0a012b;

  public static final int counterclockwise = 0x7f0a012c;

  public static final int country_lvcountry = 0x7f0a012d;

  public static final int cover_preview = 0x7f0a012e;

  public static final int currentCity = 0x7f0a012f;

  public static final int currentCityTag = 0x7f0a0130;

  public static final int currentState = 0x7f0a0131;

  public static final int custom = 0x7f0a0132;

  public static final int customPanel = 0x7f0a0133;

  public static final int custom_layout_bg = 0x7f0a0134;

  public static final int custom_layout_bottom_content = 0x7f0a0135;

  public static final int custom_layout_bottom_timestamp = 0x7f0a0136;

  public static final int custom_layout_content = 0x7f0a0137;

  public static final int custom_layout_icon_left = 0x7f0a0138;

  public static final int custom_layout_icon_right = 0x7f0a0139;

  public static final int custom_layout_main_board = 0x7f0a013a;

  public static final int custom_layout_main_board_3 = 0x7f0a013b;

  public static final int custom_layout_title = 0x7f0a013c;

  public static final int custom_layout_top_right_button = 0x7f0a013d;

  public static final int custom_layout_top_right_icon = 0x7f0a013e;

  public static final int cut = 0x7f0a013f;

  public static final int dataBinding = 0x7f0a0140;

  public static final int datePicker = 0x7f0a0141;

  public static final int date_picker_actions = 0x7f0a0142;

  public static final int day = 0x7f0a0143;

  public static final int decelerate = 0x7f0a0144;

  public static final int decelerateAndComplete = 0x7f0a0145;

  public static final int decor_content_parent = 0x7f0a0146;

  public static final int default_activity_button = 0x7f0a0147;

  public static final int default_flag = 0x7f0a0148;

  public static final int default_item_city_name_tv = 0x7f0a0149;

  public static final int default_switch = 0x7f0a014a;

  public static final int delete = 0x7f0a014b;

  public static final int delete_button = 0x7f0a014c;

  public static final int delete_label = 0x7f0a014d;

  public static final int delete_reply = 0x7f0a014e;

  public static final int deltaRelative = 0x7f0a014f;

  public static final int dependency_ordering = 0x7f0a0150;

  public static final int design_bottom_sheet = 0x7f0a0151;

  public static final int design_menu_item_action_area = 0x7f0a0152;

  public static final int design_menu_item_action_area_stub = 0x7f0a0153;

  public static final int design_menu_item_text = 0x7f0a0154;

  public static final int design_navigation_view = 0x7f0a0155;

  public static final int detailAddressTitle = 0x7f0a0156;

  public static final int detailAddressTitleRoot = 0x7f0a0157;

  public static final int detail_address = 0x7f0a0158;

  public static final int determinate = 0x7f0a0159;

  public static final int dialog = 0x7f0a015a;

  public static final int dialog_button = 0x7f0a015b;

  public static final int dimensions = 0x7f0a015c;

  public static final int direct = 0x7f0a015d;

  public static final int disableHome = 0x7f0a015e;

  public static final int disableIntraAutoTransition = 0x7f0a015f;

  public static final int disablePostScroll = 0x7f0a0160;

  public static final int disableScroll = 0x7f0a0161;

  public static final int disjoint = 0x7f0a0162;

  public static final int done = 0x7f0a0163;

  public static final int doneInput = 0x7f0a0164;

  public static final int download_button = 0x7f0a0165;

  public static final int dragAnticlockwise = 0x7f0a0166;

  public static final int dragClockwise = 0x7f0a0167;

  public static final int dragDown = 0x7f0a0168;

  public static final int dragEnd = 0x7f0a0169;

  public static final int dragLeft = 0x7f0a016a;

  public static final int dragRight = 0x7f0a016b;

  public static final int dragStart = 0x7f0a016c;

  public static final int dragUp = 0x7f0a016d;

  public static final int drawerContentContainer = 0x7f0a016e;

  public static final int drawerLayout = 0x7f0a016f;

  public static final int dropdown_menu = 0x7f0a0170;

  public static final int easeIn = 0x7f0a0171;

  public static final int easeInOut = 0x7f0a0172;

  public static final int easeOut = 0x7f0a0173;

  public static final int east = 0x7f0a0174;

  public static final int edit = 0x7f0a0175;

  public static final int editPrice = 0x7f0a0176;

  public static final int editRoot = 0x7f0a0177;

  public static final int editText = 0x7f0a0178;

  public static final int edit_background = 0x7f0a0179;

  public static final int edit_content_et = 0x7f0a017a;

  public static final int edit_info = 0x7f0a017b;

  public static final int edit_label = 0x7f0a017c;

  public static final int edit_password = 0x7f0a017d;

  public static final int edit_query = 0x7f0a017e;

  public static final int edit_title_bar = 0x7f0a017f;

  public static final int elastic = 0x7f0a0180;

  public static final int empty_view = 0x7f0a0181;

  public static final int end = 0x7f0a0182;

  public static final int endToStart = 0x7f0a0183;

  public static final int end_padder = 0x7f0a0184;

  public static final int enterAlways = 0x7f0a0185;

  public static final int enterAlwaysCollapsed = 0x7f0a0186;

  public static final int et_input = 0x7f0a0187;

  public static final int exitUntilCollapsed = 0x7f0a0188;

  /**
   * This field opens a run of 49 consecutive exo_ fields, from offset 0x189 to 0x1b9. A range test
   * over that span matches exactly those names only while no other field is declared between them.
   */
  public static final int exo_ad_overlay = 0x7f0a0189;

  public static final int exo_artwork = 0x7f0a018a;

  public static final int exo_audio_track = 0x7f0a018b;

  public static final int exo_basic_controls = 0x7f0a018c;

  public static final int exo_bottom_bar = 0x7f0a018d;

  public static final int exo_buffering = 0x7f0a018e;

  public static final int exo_center_controls = 0x7f0a018f;

  public static final int exo_check = 0x7f0a0190;

  public static final int exo_content_frame = 0x7f0a0191;

  public static final int exo_controller = 0x7f0a0192;

  public static final int exo_controller_placeholder = 0x7f0a0193;

  public static final int exo_controls_background = 0x7f0a0194;

  public static final int exo_duration = 0x7f0a0195;

  public static final int exo_error_message = 0x7f0a0196;

  public static final int exo_extra_controls = 0x7f0a0197;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0198;

  public static final int exo_ffwd = 0x7f0a0199;

  public static final int exo_ffwd_with_amount = 0x7f0a019a;

  public static final int exo_fullscreen = 0x7f0a019b;

  public static final int exo_icon = 0x7f0a019c;

  public static final int exo_main_text = 0x7f0a019d;

  public static final int exo_minimal_controls = 0x7f0a019e;

  public static final int exo_minimal_fullscreen = 0x7f0a019f;

  public static final int exo_next = 0x7f0a01a0;

  public static final int exo_overflow_hide = 0x7f0a01a1;

  public static final int exo_overflow_show = 0x7f0a01a2;

  public static final int exo_overlay = 0x7f0a01a3;

  public static final int exo_pause = 0x7f0a01a4;

  public static final int exo_play = 0x7f0a01a5;

  public static final int exo_play_pause = 0x7f0a01a6;

  public static final int exo_playback_speed = 0x7f0a01a7;

  public static final int exo_position = 0x7f0a01a8;

  public static final int exo_prev = 0x7f0a01a9;

  public static final int exo_progress = 0x7f0a01aa;

  public static final int exo_progress_placeholder = 0x7f0a01ab;

  public static final int exo_repeat_toggle = 0x7f0a01ac;

  public static final int exo_rew = 0x7f0a01ad;

  public static final int exo_rew_with_amount = 0x7f0a01ae;

  public static final int exo_settings = 0x7f0a01af;

  public static final int exo_settings_listview = 0x7f0a01b0;

  public static final int exo_shuffle = 0x7f0a01b1;

  public static final int exo_shutter = 0x7f0a01b2;

  public static final int exo_sub_text = 0x7f0a01b3;

  public static final int exo_subtitle = 0x7f0a01b4;

  public static final int exo_subtitles = 0x7f0a01b5;

  public static final int exo_text = 0x7f0a01b6;

  public static final int exo_time = 0x7f0a01b7;

  public static final int exo_track_selection_view = 0x7f0a01b8;

  public static final int exo_vr = 0x7f0a01b9;

  public static final int expand_activities_button = 0x7f0a01ba;

  public static final int expanded_menu = 0x7f0a01bb;

  public static final int expenditure = 0x7f0a01bc;

  public static final int express_delivery_name = 0x7f0a01bd;

  public static final int express_name = 0x7f0a01be;

  public static final int face_btn = 0x7f0a01bf;

  public static final int face_first_set = 0x7f0a01c0;

  public static final int face_group_tab_icon = 0x7f0a01c1;

  public static final int face_image = 0x7f0a01c2;

  public static final int face_indicator = 0x7f0a01c3;

  public static final int face_viewPager = 0x7f0a01c4;

  public static final int face_view_group = 0x7f0a01c5;

  public static final int fade = 0x7f0a01c6;

  public static final int file_icon_iv = 0x7f0a01c7;

  public static final int file_msg_icon_iv = 0x7f0a01c8;

  public static final int file_msg_layout = 0x7f0a01c9;

  public static final int file_msg_name_tv = 0x7f0a01ca;

  public static final int file_name_tv = 0x7f0a01cb;

  public static final int file_size_tv = 0x7f0a01cc;

  public static final int file_status_tv = 0x7f0a01cd;

  public static final int fill = 0x7f0a01ce;

  public static final int fillCenter = 0x7f0a01cf;

  public static final int fillEnd = 0x7f0a01d0;

  public static final int fillStart = 0x7f0a01d1;

  public static final int fill_horizontal = 0x7f0a01d2;

  public static final int fill_vertical = 0x7f0a01d3;

  public static final int filled = 0x7f0a01d4;

  public static final int first_image = 0x7f0a01d5;

  public static final int fit = 0x7f0a01d6;

  public static final int fitCenter = 0x7f0a01d7;

  public static final int fitEnd = 0x7f0a01d8;

  public static final int fitStart = 0x7f0a01d9;

  public static final int fitToContents = 0x7f0a01da;

  public static final int five = 0x7f0a01db;

  public static final int fixed = 0x7f0a01dc;

  public static final int fixed_height = 0x7f0a01dd;

  public static final int fixed_width = 0x7f0a01de;

  public static final int flashLightIv = 0x7f0a01df;

  public static final int flashLightLayout = 0x7f0a01e0;

  public static final int flashLightTv = 0x7f0a01e1;

  public static final int flex_end = 0x7f0a01e2;

  public static final int flex_start = 0x7f0a01e3;

  public static final int flip = 0x7f0a01e4;

  public static final int floating = 0x7f0a01e5;

  public static final int floorIndex = 0x7f0a01e6;

  /**
   * The fields focus_view and fouce_view are separate, with values 0x7f0a01e7 and 0x7f0a01fb. Each
   * name must be used exactly as spelled to get its own value.
   */
  public static final int focus_view = 0x7f0a01e7;

  public static final int folder_list = 0x7f0a01e8;

  public static final int follow = 0x7f0a01e9;

  public static final int followAction = 0x7f0a01ea;

  public static final int follow_info = 0x7f0a01eb;

  public static final int foot = 0x7f0a01ec;

  public static final int forever = 0x7f0a01ed;

  public static final int forgotPassword = 0x7f0a01ee;

  public static final int forward_arrow = 0x7f0a01ef;

  public static final int forward_button = 0x7f0a01f0;

  public static final int forward_conversation_layout = 0x7f0a01f1;

  public static final int forward_label = 0x7f0a01f2;

  public static final int forward_layout = 0x7f0a01f3;

  public static final int forward_merge = 0x7f0a01f4;

  public static final int forward_msg_layout = 0x7f0a01f5;

  public static final int forward_one_by_one = 0x7f0a01f6;

  public static final int forward_select_layout = 0x7f0a01f7;

  public static final int forward_select_list = 0x7f0a01f8;

  public static final int forward_select_list_layout = 0x7f0a01f9;

  public static final int forward_title = 0x7f0a01fa;

  public static final int fouce_view = 0x7f0a01fb;

  public static final int four = 0x7f0a01fc;

  public static final int fragment = 0x7f0a01fd;

  public static final int fragment_container = 0x7f0a01fe;

  public static final int fragment_container_view_tag = 0x7f0a01ff;

  /**
   * This field is at offset 0x200 (512), value 2131362304. The field just before it,
   * fragment_container_view_tag, is at 511.
   */
  public static final int frost = 0x7f0a0200;

  public static final int fullPopupContainer = 0x7f0a0201;

  public static final int gender = 0x7f0a0202;

  public static final int genderView = 0x7f0a0203;

  public static final int gender_background = 0x7f0a0204;

  public static final int gender_icon = 0x7f0a0205;

  public static final int ghost_view = 0x7f0a0206;

  public static final int ghost_view_holder = 0x7f0a0207;

  public static final int glide_custom_view_target_tag = 0x7f0a0208;

  public static final int goRegister = 0x7f0a0209;

  public static final int gone = 0x7f0a020a;

  public static final int goto_flag = 0x7f0a020b;

  public static final int graph = 0x7f0a020c;

  public static final int graph_wrap = 0x7f0a020d;

  public static final int group_divider = 0x7f0a020e;

  public static final int grouping = 0x7f0a020f;

  public static final int groups = 0x7f0a0210;

  public static final int guideline = 0x7f0a0211;

  public static final int guideline2 = 0x7f0a0212;

  public static final int head = 0x7f0a0213;

  public static final int headerLayout = 0x7f0a0214;

  public static final int header_title = 0x7f0a0215;

  public static final int helpe = 0x7f0a0216;

  public static final int hideable = 0x7f0a0217;

  public static final int history = 0x7f0a0218;

  public static final int home = 0x7f0a0219;

  public static final int homeAsUp = 0x7f0a021a;

  public static final int homeButton = 0x7f0a021b;

  public static final int honorRequest = 0x7f0a021c;

  public static final int horizontal = 0x7f0a021d;

  public static final int horizontal_only = 0x7f0a021e;

  public static final int hour = 0x7f0a021f;

  public static final int icon = 0x7f0a0220;

  public static final int icon_group = 0x7f0a0221;

  public static final int id_city = 0x7f0a0222;

  public static final int id_district = 0x7f0a0223;

  public static final int id_province = 0x7f0a0224;

  public static final int ifRoom = 0x7f0a0225;

  public static final int ignore = 0x7f0a0226;

  public static final int ignoreRequest = 0x7f0a0227;

  public static final int im_push = 0x7f0a0228;

  public static final int image = 0x7f0a0229;

  public static final int imageRoot = 0x7f0a022a;

  /**
   * The fields imageView to imageView7 are declared next to each other, so in this block
   * imageViewN equals imageView + (N - 1). For example, imageView7 = 0x7f0a022b + 6 = 0x7f0a0231.
   * That holds only while nothing is declared between them.
   */
  public static final int imageView = 0x7f0a022b;

  public static final int imageView2 = 0x7f0a022c;

  public static final int imageView3 = 0x7f0a022d;

  public static final int imageView4 = 0x7f0a022e;

  public static final int imageView5 = 0x7f0a022f;

  public static final int imageView6 = 0x7f0a0230;

  public static final int imageView7 = 0x7f0a0231;

  public static final int image_flash = 0x7f0a0232;

  public static final int image_group = 0x7f0a0233;

  public static final int image_msg_iv = 0x7f0a0234;

  public static final int image_msg_layout = 0x7f0a0235;

  public static final int image_photo = 0x7f0a0236;

  public static final int image_switch = 0x7f0a0237;

  public static final int image_view_crop = 0x7f0a0238;

  public static final int image_view_logo = 0x7f0a0239;

  public static final int image_view_state_aspect_ratio = 0x7f0a023a;

  public static final int image_view_state_rotate = 0x7f0a023b;

  public static final int image_view_state_scale = 0x7f0a023c;

  public static final int imgBack = 0x7f0a023d;

  public static final int img_icon = 0x7f0a023e;

  public static final int img_left = 0x7f0a023f;

  public static final int img_line = 0x7f0a0240;

  public static final int img_pop_bottom = 0x7f0a0241;

  public static final int img_pop_left = 0x7f0a0242;

  public static final int img_pop_right = 0x7f0a0243;

  public static final int img_pop_up = 0x7f0a0244;

  public static final int immediateStop = 0x7f0a0245;

  public static final int include = 0x7f0a0246;

  public static final int include2 = 0x7f0a0247;

  public static final int include3 = 0x7f0a0248;

  public static final int include4 = 0x7f0a0249;

  public static final int included = 0x7f0a024a;

  public static final int income = 0x7f0a024b;

  public static final int indeterminate = 0x7f0a024c;

  public static final int info = 0x7f0a024d;

  public static final int inputContact = 0x7f0a024e;

  public static final int inputContent = 0x7f0a024f;

  public static final int inputMessage = 0x7f0a0250;

  public static final int inputPrice = 0x7f0a0251;

  public static final int inputRoot = 0x7f0a0252;

  public static final int inputRootView = 0x7f0a0253;

  public static final int inputTitle = 0x7f0a0254;

  public static final int inputTitleRoot = 0x7f0a0255;

  public static final int input_extra_area = 0x7f0a0256;

  public static final int input_line = 0x7f0a0257;

  public static final int instructions_for_use = 0x7f0a0258;

  public static final int interactive_push = 0x7f0a0259;

  public static final int intoShop = 0x7f0a025a;

  public static final int introduction = 0x7f0a025b;

  public static final int invisible = 0x7f0a025c;

  public static final int inward = 0x7f0a025d;

  public static final int is_read_tv = 0x7f0a025e;

  public static final int italic = 0x7f0a025f;

  public static final int item_left = 0x7f0a0260;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0261;

  public static final int ivEditor = 0x7f0a0262;

  public static final int ivImage = 0x7f0a0263;

  public static final int ivPicture = 0x7f0a0264;

  public static final int ivPlay = 0x7f0a0265;

  public static final int iv_image = 0x7f0a0266;

  public static final int iv_photo = 0x7f0a0267;

  public static final int iv_play_back = 0x7f0a0268;

  public static final int iv_play_fast = 0x7f0a0269;

  public static final int iv_play_video = 0x7f0a026a;

  public static final int jcameraview = 0x7f0a026b;

  public static final int jumpToActivity = 0x7f0a026c;

  public static final int jumpToEnd = 0x7f0a026d;

  public static final int jumpToLogcat = 0x7f0a026e;

  public static final int jumpToStart = 0x7f0a026f;

  public static final int jump_message_content = 0x7f0a0270;

  public static final int jump_message_layout = 0x7f0a0271;

  public static final int key = 0x7f0a0272;

  public static final int label = 0x7f0a0273;

  public static final int labelPick = 0x7f0a0274;

  public static final int labelView = 0x7f0a0275;

  public static final int label_name = 0x7f0a0276;

  public static final int label_root_view = 0x7f0a0277;

  public static final int label_view = 0x7f0a0278;

  public static final int labeled = 0x7f0a0279;

  public static final int layout = 0x7f0a027a;

  public static final int layout_aspect_ratio = 0x7f0a027b;

  public static final int layout_rotate_wheel = 0x7f0a027c;

  public static final int layout_scale_wheel = 0x7f0a027d;

  public static final int left = 0x7f0a027e;

  public static final int leftAction = 0x7f0a027f;

  public static final int leftButton = 0x7f0a0280;

  public static final int leftIcon = 0x7f0a0281;

  public static final int leftText = 0x7f0a0282;

  public static final int leftToRight = 0x7f0a0283;

  public static final int left_icon = 0x7f0a0284;

  public static final int left_right = 0x7f0a0285;

  public static final int left_user_icon_view = 0x7f0a0286;

  public static final int legacy = 0x7f0a0287;

  public static final int level_content = 0x7f0a0288;

  public static final int likeAction = 0x7f0a0289;

  public static final int likeButton = 0x7f0a028a;

  public static final int likeCount = 0x7f0a028b;

  public static final int line = 0x7f0a028c;

  public static final int line1 = 0x7f0a028d;

  public static final int line3 = 0x7f0a028e;

  public static final int linear = 0x7f0a028f;

  public static final int linearLayout = 0x7f0a0290;

  public static final int link_tv = 0x7f0a0291;

  public static final int listMode = 0x7f0a0292;

  public static final int list_item = 0x7f0a0293;

  public static final int list_menu = 0x7f0a0294;

  public static final int ll_alert = 0x7f0a0295;

  public static final int ll_background = 0x7f0a0296;

  public static final int ll_play_menu = 0x7f0a0297;

  public static final int ll_title = 0x7f0a0298;

  public static final int ll_title_background = 0x7f0a0299;

  public static final int loadMoreReplyMessage = 0x7f0a029a;

  public static final int load_more_load_complete_view = 0x7f0a029b;

  public static final int load_more_load_end_view = 0x7f0a029c;

  public static final int load_more_load_fail_view = 0x7f0a029d;

  public static final int load_more_loading_view = 0x7f0a029e;

  public static final int loading = 0x7f0a029f;

  public static final int loading_progress = 0x7f0a02a0;

  public static final int loading_text = 0x7f0a02a1;

  public static final int loadview = 0x7f0a02a2;

  public static final int localCity = 0x7f0a02a3;

  public static final int localCityTag = 0x7f0a02a4;

  public static final int location = 0x7f0a02a5;

  public static final int locationAndReleaseTime = 0x7f0a02a6;

  public static final int locationRoot = 0x7f0a02a7;

  public static final int logistics = 0x7f0a02a8;

  public static final int magical = 0x7f0a02a9;

  public static final int masked = 0x7f0a02aa;

  public static final int match_constraint = 0x7f0a02ab;

  public static final int match_parent = 0x7f0a02ac;

  public static final int material_clock_display = 0x7f0a02ad;

  public static final int material_clock_face = 0x7f0a02ae;

  public static final int material_clock_hand = 0x7f0a02af;

  public static final int material_clock_period_am_button = 0x7f0a02b0;

  public static final int material_clock_period_pm_button = 0x7f0a02b1;

  public static final int material_clock_period_toggle = 0x7f0a02b2;

  public static final int material_hour_text_input = 0x7f0a02b3;

  public static final int material_hour_tv = 0x7f0a02b4;

  public static final int material_label = 0x7f0a02b5;

  public static final int material_minute_text_input = 0x7f0a02b6;

  public static final int material_minute_tv = 0x7f0a02b7;

  public static final int material_textinput_timepicker = 0x7f0a02b8;

  public static final int material_timepicker_cancel_button = 0x7f0a02b9;

  public static final int material_timepicker_container = 0x7f0a02ba;

  public static final int material_timepicker_edit_text = 0x7f0a02bb;

  public static final int material_timepicker_mode_button = 0x7f0a02bc;

  public static final int material_timepicker_ok_button = 0x7f0a02bd;

  public static final int material_timepicker_view = 0x7f0a02be;

  public static final int material_value_index = 0x7f0a02bf;

  public static final int meButton = 0x7f0a02c0;

  public static final int mediaPreviewImage = 0x7f0a02c1;

  public static final int mediaPreviewImageRootView = 0x7f0a02c2;

  public static final int media_actions = 0x7f0a02c3;

  public static final int media_controller_compat_view_tag = 0x7f0a02c4;

  public static final int menu_content_layout = 0x7f0a02c5;

  public static final int menu_crop = 0x7f0a02c6;

  public static final int menu_icon = 0x7f0a02c7;

  public static final int menu_loader = 0x7f0a02c8;

  public static final int menu_pop_list = 0x7f0a02c9;

  public static final int menu_title = 0x7f0a02ca;

  public static final int merge_msg_content = 0x7f0a02cb;

  public static final int merge_msg_layout = 0x7f0a02cc;

  public static final int merge_msg_title = 0x7f0a02cd;

  public static final int message = 0x7f0a02ce;

  public static final int messageButton = 0x7f0a02cf;

  public static final int messageList = 0x7f0a02d0;

  public static final int message_sending_pb = 0x7f0a02d1;

  public static final int message_status_failed = 0x7f0a02d2;

  public static final int message_status_iv = 0x7f0a02d3;

  public static final int message_status_layout = 0x7f0a02d4;

  public static final int message_status_sending = 0x7f0a02d5;

  public static final int message_tips = 0x7f0a02d6;

  public static final int messsage_content_layout = 0x7f0a02d7;

  public static final int middle = 0x7f0a02d8;

  public static final int min = 0x7f0a02d9;

  public static final int mini = 0x7f0a02da;

  public static final int mobile_navigation = 0x7f0a02db;

  public static final int momentButton = 0x7f0a02dc;

  public static final int month = 0x7f0a02dd;

  public static final int month_grid = 0x7f0a02de;

  public static final int month_navigation_bar = 0x7f0a02df;

  public static final int month_navigation_fragment_toggle = 0x7f0a02e0;

  public static final int month_navigation_next = 0x7f0a02e1;

  public static final int month_navigation_previous = 0x7f0a02e2;

  public static final int month_title = 0x7f0a02e3;

  public static final int more = 0x7f0a02e4;

  public static final int moreComment = 0x7f0a02e5;

  public static final int more_btn = 0x7f0a02e6;

  public static final int more_groups = 0x7f0a02e7;

  public static final int motion_base = 0x7f0a02e8;

  public static final int msg_body_tv = 0x7f0a02e9;

  public static final int msg_content_fl = 0x7f0a02ea;

  public static final int msg_content_ll = 0x7f0a02eb;

  public static final int msg_forward_content = 0x7f0a02ec;

  public static final int msg_forward_title = 0x7f0a02ed;

  public static final int msg_tv_live_name = 0x7f0a02ee;

  public static final int msg_tv_live_status = 0x7f0a02ef;

  /**
   * This field opens a run of 23 consecutive mtrl_ fields at offsets 0x2f0 to 0x306. The material_
   * fields just before them are a separate run at 0x2ad to 0x2bf.
   */
  public static final int mtrl_anchor_parent = 0x7f0a02f0;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02f1;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02f2;

  public static final int mtrl_calendar_frame = 0x7f0a02f3;

  public static final int mtrl_calendar_main_pane = 0x7f0a02f4;

  public static final int mtrl_calendar_months = 0x7f0a02f5;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02f6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02f7;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02f8;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02f9;

  public static final int mtrl_child_content_container = 0x7f0a02fa;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02fb;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02fc;

  public static final int mtrl_picker_fullscreen = 0x7f0a02fd;

  public static final int mtrl_picker_header = 0x7f0a02fe;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02ff;

  /**
   * This field is at offset 0x300 (768), value 2131362560.
   */
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0300;

  public static final int mtrl_picker_header_toggle = 0x7f0a0301;

  public static final int mtrl_picker_text_input_date = 0x7f0a0302;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0303;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0304;

  public static final int mtrl_picker_title_text = 0x7f0a0305;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0306;

  public static final int multiImage = 0x7f0a0307;

  public static final int multiply = 0x7f0a0308;

  public static final int music_seek_bar = 0x7f0a0309;

  public static final int name = 0x7f0a030a;

  public static final int nameTitle = 0x7f0a030b;

  public static final int name_and_goto_flag_controller = 0x7f0a030c;

  public static final int nav_controller_view_tag = 0x7f0a030d;

  public static final int nav_host_fragment = 0x7f0a030e;

  public static final int nav_host_fragment_container = 0x7f0a030f;

  public static final int nav_view = 0x7f0a0310;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0311;

  public static final int navigation_bar_item_icon_container = 0x7f0a0312;

  public static final int navigation_bar_item_icon_view = 0x7f0a0313;

  public static final int navigation_bar_item_labels_group = 0x7f0a0314;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0315;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0316;

  public static final int navigation_header_container = 0x7f0a0317;

  public static final int navigation_user = 0x7f0a0318;

  public static final int nestedScrollableHost = 0x7f0a0319;

  public static final int never = 0x7f0a031a;

  public static final int neverCompleteToEnd = 0x7f0a031b;

  public static final int neverCompleteToStart = 0x7f0a031c;

  public static final int new_message_total_unread = 0x7f0a031d;

  public static final int new_password = 0x7f0a031e;

  public static final int nickname = 0x7f0a031f;

  public static final int noScroll = 0x7f0a0320;

  public static final int noState = 0x7f0a0321;

  public static final int none = 0x7f0a0322;

  public static final int normal = 0x7f0a0323;

  public static final int north = 0x7f0a0324;

  public static final int not_disturb = 0x7f0a0325;

  public static final int noticeText = 0x7f0a0326;

  public static final int notice_content = 0x7f0a0327;

  public static final int notice_content_extra = 0x7f0a0328;

  public static final int notification_background = 0x7f0a0329;

  public static final int notification_main_column = 0x7f0a032a;

  public static final int notification_main_column_container = 0x7f0a032b;

  public static final int notify_setting = 0x7f0a032c;

  public static final int nowrap = 0x7f0a032d;

  public static final int number = 0x7f0a032e;

  public static final int numberTitle = 0x7f0a032f;

  public static final int numberTitleRoot = 0x7f0a0330;

  public static final int off = 0x7f0a0331;

  public static final int old_password = 0x7f0a0332;

  public static final int on = 0x7f0a0333;

  public static final int onAttachStateChangeListener = 0x7f0a0334;

  public static final int onDateChanged = 0x7f0a0335;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0336;

  public static final int one = 0x7f0a0337;

  public static final int oneImage = 0x7f0a0338;

  public static final int one_title = 0x7f0a0339;

  public static final int online_status_flag = 0x7f0a033a;

  public static final int options1 = 0x7f0a033b;

  public static final int options2 = 0x7f0a033c;

  public static final int options3 = 0x7f0a033d;

  public static final int optionspicker = 0x7f0a033e;

  public static final int orderId = 0x7f0a033f;

  public static final int orderInfo = 0x7f0a0340;

  public static final int orderTips = 0x7f0a0341;

  public static final int order_push = 0x7f0a0342;

  public static final int origin_msg_abs_layout = 0x7f0a0343;

  public static final int outline = 0x7f0a0344;

  public static final int outmost_container = 0x7f0a0345;

  public static final int outward = 0x7f0a0346;

  public static final int oval = 0x7f0a0347;

  public static final int overlayView = 0x7f0a0348;

  public static final int overshoot = 0x7f0a0349;

  public static final int packed = 0x7f0a034a;

  public static final int page_title = 0x7f0a034b;

  public static final int page_title_layout = 0x7f0a034c;

  public static final int page_title_left_group = 0x7f0a034d;

  public static final int page_title_left_icon = 0x7f0a034e;

  public static final int page_title_left_text = 0x7f0a034f;

  public static final int page_title_right_group = 0x7f0a0350;

  public static final int page_title_right_icon = 0x7f0a0351;

  public static final int page_title_right_text = 0x7f0a0352;

  public static final int pager = 0x7f0a0353;

  public static final int parallax = 0x7f0a0354;

  public static final int parent = 0x7f0a0355;

  public static final int parentPanel = 0x7f0a0356;

  public static final int parentRelative = 0x7f0a0357;

  public static final int parent_matrix = 0x7f0a0358;

  public static final int password = 0x7f0a0359;

  public static final int password_toggle = 0x7f0a035a;

  public static final int path = 0x7f0a035b;

  public static final int pathRelative = 0x7f0a035c;

  public static final int pause_button_center = 0x7f0a035d;

  public static final int payment_method_name = 0x7f0a035e;

  public static final int peekHeight = 0x7f0a035f;

  public static final int percent = 0x7f0a0360;

  public static final int performance = 0x7f0a0361;

  public static final int personal_recommendation = 0x7f0a0362;

  public static final int photoPicker = 0x7f0a0363;

  /**
   * The fields photoView, photoViewContainer, photo_view, photo_view_back and photo_view_layout
   * each have their own value, 0x364 to 0x368. The camel-case and underscore names are not
   * interchangeable.
   */
  public static final int photoView = 0x7f0a0364;

  public static final int photoViewContainer = 0x7f0a0365;

  public static final int photo_view = 0x7f0a0366;

  public static final int photo_view_back = 0x7f0a0367;

  public static final int photo_view_layout = 0x7f0a0368;

  public static final int pin = 0x7f0a0369;

  public static final int placeholderView = 0x7f0a036a;

  public static final int play_button = 0x7f0a036b;

  public static final int play_control_layout = 0x7f0a036c;

  public static final int play_seek = 0x7f0a036d;

  public static final int playerView = 0x7f0a036e;

  public static final int pop_dialog_text = 0x7f0a036f;

  public static final int pop_menu_icon = 0x7f0a0370;

  public static final int pop_menu_label = 0x7f0a0371;

  public static final int pop_menu_list = 0x7f0a0372;

  public static final int popup_card_description = 0x7f0a0373;

  public static final int popup_card_edit = 0x7f0a0374;

  public static final int popup_card_positive_btn = 0x7f0a0375;

  public static final int popup_card_title = 0x7f0a0376;

  public static final int position = 0x7f0a0377;

  public static final int positionPopupContainer = 0x7f0a0378;

  public static final int postLayout = 0x7f0a0379;

  public static final int praise = 0x7f0a037a;

  /**
   * The fields previewImage and preview_image are adjacent but distinct, at 0x37b and 0x37c.
   */
  public static final int previewImage = 0x7f0a037b;

  public static final int preview_image = 0x7f0a037c;

  public static final int preview_view = 0x7f0a037d;

  public static final int price = 0x7f0a037e;

  public static final int priceHead = 0x7f0a037f;

  public static final int priceView = 0x7f0a0380;

  public static final int priceView2 = 0x7f0a0381;

  public static final int privacy = 0x7f0a0382;

  public static final int privacy_content = 0x7f0a0383;

  public static final int productCheckoutPrice = 0x7f0a0384;

  public static final int productCheckoutPriceTitle = 0x7f0a0385;

  /**
   * The fields productImage and product_image have the unrelated values 0x7f0a0386 and 0x7f0a038d.
   * Six product fields are declared between them.
   */
  public static final int productImage = 0x7f0a0386;

  public static final int productImageList = 0x7f0a0387;

  public static final int productRootImageList = 0x7f0a0388;

  public static final int productTips = 0x7f0a0389;

  public static final int productTitle = 0x7f0a038a;

  public static final int productTotalPrice = 0x7f0a038b;

  public static final int productTotalPriceTitle = 0x7f0a038c;

  public static final int product_image = 0x7f0a038d;

  public static final int product_like = 0x7f0a038e;

  public static final int product_title = 0x7f0a038f;

  public static final int profile_icon = 0x7f0a0390;

  public static final int profile_icon_group = 0x7f0a0391;

  public static final int progress = 0x7f0a0392;

  public static final int progress_circular = 0x7f0a0393;

  public static final int progress_horizontal = 0x7f0a0394;

  public static final int province_tv = 0x7f0a0395;

  /**
   * This field opens a run of 16 consecutive ps_ fields at offsets 0x396 to 0x3a5.
   */
  public static final int ps_complete_select = 0x7f0a0396;

  public static final int ps_iv_arrow = 0x7f0a0397;

  public static final int ps_iv_delete = 0x7f0a0398;

  public static final int ps_iv_left_back = 0x7f0a0399;

  public static final int ps_rl_album_bg = 0x7f0a039a;

  public static final int ps_rl_album_click = 0x7f0a039b;

  public static final int ps_tv_cancel = 0x7f0a039c;

  public static final int ps_tv_complete = 0x7f0a039d;

  public static final int ps_tv_editor = 0x7f0a039e;

  public static final int ps_tv_photo = 0x7f0a039f;

  public static final int ps_tv_preview = 0x7f0a03a0;

  public static final int ps_tv_select_num = 0x7f0a03a1;

  public static final int ps_tv_selected = 0x7f0a03a2;

  public static final int ps_tv_selected_word = 0x7f0a03a3;

  public static final int ps_tv_title = 0x7f0a03a4;

  public static final int ps_tv_video = 0x7f0a03a5;

  public static final int pv_1 = 0x7f0a03a6;

  public static final int pv_2 = 0x7f0a03a7;

  public static final int pv_3 = 0x7f0a03a8;

  public static final int pv_group = 0x7f0a03a9;

  public static final int query = 0x7f0a03aa;

  public static final int question_image = 0x7f0a03ab;

  public static final int question_image_root = 0x7f0a03ac;

  public static final int quote_frame_layout = 0x7f0a03ad;

  public static final int radio = 0x7f0a03ae;

  public static final int ratio = 0x7f0a03af;

  public static final int re_edit = 0x7f0a03b0;

  public static final int recharge = 0x7f0a03b1;

  public static final int recording_icon = 0x7f0a03b2;

  public static final int recording_tips = 0x7f0a03b3;

  public static final int rectangle = 0x7f0a03b4;

  public static final int rectangles = 0x7f0a03b5;

  public static final int recycler = 0x7f0a03b6;

  public static final int recyclerView = 0x7f0a03b7;

  public static final int recycler_gallery = 0x7f0a03b8;

  public static final int refreshLayout = 0x7f0a03b9;

  public static final int refundInfo = 0x7f0a03ba;

  public static final int release = 0x7f0a03bb;

  public static final int releaseButton = 0x7f0a03bc;

  public static final int releaseMoment = 0x7f0a03bd;

  public static final int releaseTime = 0x7f0a03be;

  public static final int replayName = 0x7f0a03bf;

  public static final int replayView = 0x7f0a03c0;

  public static final int reply = 0x7f0a03c1;

  public static final int reply_close_btn = 0x7f0a03c2;

  public static final int reply_content_tv = 0x7f0a03c3;

  public static final int reply_line = 0x7f0a03c4;

  public static final int reply_preview_bar = 0x7f0a03c5;

  public static final int reply_text = 0x7f0a03c6;

  public static final int report = 0x7f0a03c7;

  public static final int requestCodeNumber = 0x7f0a03c8;

  public static final int reverseSawtooth = 0x7f0a03c9;

  public static final int right = 0x7f0a03ca;

  public static final int rightArrow = 0x7f0a03cb;

  public static final int rightButton = 0x7f0a03cc;

  public static final int rightIcon = 0x7f0a03cd;

  public static final int rightText = 0x7f0a03ce;

  public static final int rightToLeft = 0x7f0a03cf;

  public static final int right_group_layout = 0x7f0a03d0;

  public static final int right_icon = 0x7f0a03d1;

  public static final int right_left = 0x7f0a03d2;

  public static final int right_side = 0x7f0a03d3;

  public static final int right_user_icon_view = 0x7f0a03d4;

  public static final int rl_title = 0x7f0a03d5;

  public static final int rl_title_bar = 0x7f0a03d6;

  public static final int rootView = 0x7f0a03d7;

  public static final int rootViewBg = 0x7f0a03d8;

  public static final int rotate_scroll_wheel = 0x7f0a03d9;

  public static final int roundImageView = 0x7f0a03da;

  public static final int roundImageView2 = 0x7f0a03db;

  public static final int roundImageView3 = 0x7f0a03dc;

  public static final int roundImageViewRoot = 0x7f0a03dd;

  public static final int round_group = 0x7f0a03de;

  public static final int rounded = 0x7f0a03df;

  public static final int row = 0x7f0a03e0;

  public static final int row_index_key = 0x7f0a03e1;

  public static final int row_reverse = 0x7f0a03e2;

  public static final int rv_topbar = 0x7f0a03e3;

  public static final int save = 0x7f0a03e4;

  public static final int save_non_transition_alpha = 0x7f0a03e5;

  public static final int save_overlay_view = 0x7f0a03e6;

  public static final int sawtooth = 0x7f0a03e7;

  /**
   * Offset 0x3e8 (1000), value 2131362792: this is the 1001st field declared. It is distinct from
   * the uppercase Scale at offset 19.
   */
  public static final int scale = 0x7f0a03e8;

  public static final int scale_scroll_wheel = 0x7f0a03e9;

  public static final int scan_courier_number = 0x7f0a03ea;

  public static final int screen = 0x7f0a03eb;

  public static final int scroll = 0x7f0a03ec;

  public static final int scrollIndicatorDown = 0x7f0a03ed;

  public static final int scrollIndicatorUp = 0x7f0a03ee;

  public static final int scrollView = 0x7f0a03ef;

  public static final int scrollable = 0x7f0a03f0;

  public static final int search = 0x7f0a03f1;

  public static final int searchRoot = 0x7f0a03f2;

  public static final int search_badge = 0x7f0a03f3;

  public static final int search_bar = 0x7f0a03f4;

  public static final int search_button = 0x7f0a03f5;

  public static final int search_close_btn = 0x7f0a03f6;

  public static final int search_edit_frame = 0x7f0a03f7;

  public static final int search_go_btn = 0x7f0a03f8;

  public static final int search_mag_icon = 0x7f0a03f9;

  public static final int search_plate = 0x7f0a03fa;

  public static final int search_src_text = 0x7f0a03fb;

  public static final int search_voice_btn = 0x7f0a03fc;

  public static final int second = 0x7f0a03fd;

  public static final int select = 0x7f0a03fe;

  public static final int selectAction = 0x7f0a03ff;

  /**
   * Offset 0x400 (1024), value 2131362816.
   */
  public static final int selectImg = 0x7f0a0400;

  public static final int select_avatar_image = 0x7f0a0401;

  public static final int select_button = 0x7f0a0402;

  public static final int select_checkbox = 0x7f0a0403;

  public static final int select_click_area = 0x7f0a0404;

  public static final int select_dialog_listview = 0x7f0a0405;

  public static final int select_label = 0x7f0a0406;

  public static final int select_list = 0x7f0a0407;

  public static final int selected = 0x7f0a0408;

  public static final int selected_icon = 0x7f0a0409;

  public static final int selected_line = 0x7f0a040a;

  public static final int selection_type = 0x7f0a040b;

  public static final int selfIntroduction = 0x7f0a040c;

  public static final int self_relation_info = 0x7f0a040d;

  public static final int seller_nickname = 0x7f0a040e;

  public static final int send_btn = 0x7f0a040f;

  public static final int sender_tv = 0x7f0a0410;

  public static final int setDefault = 0x7f0a0411;

  public static final int setPrice = 0x7f0a0412;

  public static final int setting = 0x7f0a0413;

  public static final int shape_id = 0x7f0a0414;

  public static final int shareAction = 0x7f0a0415;

  public static final int shareCount = 0x7f0a0416;

  public static final int sharedValueSet = 0x7f0a0417;

  public static final int sharedValueUnset = 0x7f0a0418;

  public static final int shippingAddress = 0x7f0a0419;

  public static final int shortcut = 0x7f0a041a;

  public static final int showCustom = 0x7f0a041b;

  public static final int showHome = 0x7f0a041c;

  public static final int showInfo = 0x7f0a041d;

  public static final int showTitle = 0x7f0a041e;

  public static final int sidrbar = 0x7f0a041f;

  public static final int sign = 0x7f0a0420;

  public static final int signOut = 0x7f0a0421;

  public static final int sin = 0x7f0a0422;

  public static final int skip = 0x7f0a0423;

  public static final int skipCollapsed = 0x7f0a0424;

  public static final int skipped = 0x7f0a0425;

  public static final int slide = 0x7f0a0426;

  public static final int snackbar_action = 0x7f0a0427;

  public static final int snackbar_text = 0x7f0a0428;

  public static final int snap = 0x7f0a0429;

  public static final int snapMargins = 0x7f0a042a;

  public static final int sold = 0x7f0a042b;

  public static final int soldOut = 0x7f0a042c;

  public static final int sound_msg_icon_iv = 0x7f0a042d;

  public static final int sound_msg_layout = 0x7f0a042e;

  public static final int sound_msg_time_tv = 0x7f0a042f;

  public static final int south = 0x7f0a0430;

  public static final int space_around = 0x7f0a0431;

  public static final int space_between = 0x7f0a0432;

  public static final int space_evenly = 0x7f0a0433;

  public static final int spacer = 0x7f0a0434;

  public static final int special_effects_controller_view_tag = 0x7f0a0435;

  public static final int spherical_gl_surface_view = 0x7f0a0436;

  public static final int spline = 0x7f0a0437;

  public static final int split_action_bar = 0x7f0a0438;

  public static final int split_horizontal = 0x7f0a0439;

  public static final int split_vertical = 0x7f0a043a;

  public static final int spread = 0x7f0a043b;

  public static final int spread_inside = 0x7f0a043c;

  public static final int spring = 0x7f0a043d;

  public static final int square = 0x7f0a043e;

  public static final int src_atop = 0x7f0a043f;

  public static final int src_in = 0x7f0a0440;

  public static final int src_over = 0x7f0a0441;

  public static final int srl_classics_arrow = 0x7f0a0442;

  public static final int srl_classics_progress = 0x7f0a0443;

  public static final int srl_classics_title = 0x7f0a0444;

  public static final int srl_tag = 0x7f0a0445;

  public static final int standard = 0x7f0a0446;

  public static final int start = 0x7f0a0447;

  public static final int startHorizontal = 0x7f0a0448;

  public static final int startToEnd = 0x7f0a0449;

  public static final int startVertical = 0x7f0a044a;

  public static final int state_aspect_ratio = 0x7f0a044b;

  public static final int state_rotate = 0x7f0a044c;

  public static final int state_scale = 0x7f0a044d;

  public static final int staticLayout = 0x7f0a044e;

  public static final int staticPostLayout = 0x7f0a044f;

  public static final int statusTips = 0x7f0a0450;

  public static final int statusTitle = 0x7f0a0451;

  public static final int status_bar_latest_event_content = 0x7f0a0452;

  public static final int status_string = 0x7f0a0453;

  public static final int stop = 0x7f0a0454;

  public static final int stream = 0x7f0a0455;

  public static final int stretch = 0x7f0a0456;

  public static final int submenuarrow = 0x7f0a0457;

  public static final int submit_area = 0x7f0a0458;

  public static final int subsamplingView = 0x7f0a0459;

  public static final int supportScrollUp = 0x7f0a045a;

  public static final int support_container = 0x7f0a045b;

  public static final int surface_view = 0x7f0a045c;

  public static final int switch_button = 0x7f0a045d;

  public static final int switch_func = 0x7f0a045e;

  public static final int switch_name = 0x7f0a045f;

  public static final int switch_root = 0x7f0a0460;

  public static final int symbol = 0x7f0a0461;

  public static final int system_push = 0x7f0a0462;

  public static final int tab = 0x7f0a0463;

  public static final int tabMode = 0x7f0a0464;

  /**
   * This field opens a run of 13 consecutive tag_ fields at offsets 0x465 to 0x471.
   */
  public static final int tag_accessibility_actions = 0x7f0a0465;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0466;

  public static final int tag_accessibility_heading = 0x7f0a0467;

  public static final int tag_accessibility_pane_title = 0x7f0a0468;

  public static final int tag_on_apply_window_listener = 0x7f0a0469;

  public static final int tag_on_receive_content_listener = 0x7f0a046a;

  public static final int tag_on_receive_content_mime_types = 0x7f0a046b;

  public static final int tag_screen_reader_focusable = 0x7f0a046c;

  public static final int tag_state_description = 0x7f0a046d;

  public static final int tag_transition_group = 0x7f0a046e;

  public static final int tag_unhandled_key_event_manager = 0x7f0a046f;

  public static final int tag_unhandled_key_listeners = 0x7f0a0470;

  public static final int tag_window_insets_animation_callback = 0x7f0a0471;

  public static final int take_cash = 0x7f0a0472;

  public static final int test_checkbox_android_button_tint = 0x7f0a0473;

  public static final int test_checkbox_app_button_tint = 0x7f0a0474;

  public static final int test_custom_message_tv = 0x7f0a0475;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0476;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0477;

  public static final int test_send_message_btn1 = 0x7f0a0478;

  public static final int test_send_message_btn2 = 0x7f0a0479;

  public static final int text = 0x7f0a047a;

  public static final int text2 = 0x7f0a047b;

  public static final int textContent = 0x7f0a047c;

  public static final int textEnd = 0x7f0a047d;

  public static final int textSpacerNoButtons = 0x7f0a047e;

  public static final int textSpacerNoTitle = 0x7f0a047f;

  public static final int textStart = 0x7f0a0480;

  public static final int textTop = 0x7f0a0481;

  /**
   * The fields textView to textView9 are consecutive at 0x482 to 0x48a, so in this block textViewN
   * equals textView + (N - 1). For example, textView9 = 0x482 + 8 = 0x48a.
   */
  public static final int textView = 0x7f0a0482;

  public static final int textView2 = 0x7f0a0483;

  public static final int textView3 = 0x7f0a0484;

  public static final int textView4 = 0x7f0a0485;

  public static final int textView5 = 0x7f0a0486;

  public static final int textView6 = 0x7f0a0487;

  public static final int textView7 = 0x7f0a0488;

  public static final int textView8 = 0x7f0a0489;

  public static final int textView9 = 0x7f0a048a;

  public static final int textWatcher = 0x7f0a048b;

  public static final int text_input_end_icon = 0x7f0a048c;

  public static final int text_input_error_icon = 0x7f0a048d;

  public static final int text_input_start_icon = 0x7f0a048e;

  public static final int text_quote_tv = 0x7f0a048f;

  public static final int text_view_crop = 0x7f0a0490;

  public static final int text_view_rotate = 0x7f0a0491;

  public static final int text_view_scale = 0x7f0a0492;

  public static final int textinput_counter = 0x7f0a0493;

  public static final int textinput_error = 0x7f0a0494;

  public static final int textinput_helper_text = 0x7f0a0495;

  public static final int textinput_placeholder = 0x7f0a0496;

  public static final int textinput_prefix_text = 0x7f0a0497;

  public static final int textinput_suffix_text = 0x7f0a0498;

  public static final int texture_view = 0x7f0a0499;

  public static final int three = 0x7f0a049a;

  public static final int threeImage = 0x7f0a049b;

  public static final int time = 0x7f0a049c;

  public static final int timeLocation = 0x7f0a049d;

  public static final int time_begin = 0x7f0a049e;

  public static final int time_end = 0x7f0a049f;

  public static final int time_location = 0x7f0a04a0;

  public static final int timepicker = 0x7f0a04a1;

  public static final int tips = 0x7f0a04a2;

  public static final int tipsTv = 0x7f0a04a3;

  public static final int tips_contract = 0x7f0a04a4;

  public static final int tips_title = 0x7f0a04a5;

  public static final int title = 0x7f0a04a6;

  public static final int titleDividerNoCustom = 0x7f0a04a7;

  public static final int titleOne = 0x7f0a04a8;

  public static final int titleTv = 0x7f0a04a9;

  public static final int titleTwo = 0x7f0a04aa;

  public static final int titleTwo2 = 0x7f0a04ab;

  public static final int titleTwo3 = 0x7f0a04ac;

  public static final int titleTwoRootView = 0x7f0a04ad;

  public static final int title_bar = 0x7f0a04ae;

  public static final int title_bar_line = 0x7f0a04af;

  public static final int title_split_line = 0x7f0a04b0;

  public static final int title_template = 0x7f0a04b1;

  public static final int tl_br = 0x7f0a04b2;

  public static final int to_buy = 0x7f0a04b3;

  public static final int to_chat = 0x7f0a04b4;

  public static final int toast_icon = 0x7f0a04b5;

  public static final int toast_root = 0x7f0a04b6;

  public static final int toast_text = 0x7f0a04b7;

  public static final int toggle = 0x7f0a04b8;

  public static final int toolbar = 0x7f0a04b9;

  public static final int toolbar_title = 0x7f0a04ba;

  public static final int top = 0x7f0a04bb;

  public static final int topPanel = 0x7f0a04bc;

  public static final int top_bottom = 0x7f0a04bd;

  public static final int top_line = 0x7f0a04be;

  public static final int top_status_bar = 0x7f0a04bf;

  public static final int topic = 0x7f0a04c0;

  public static final int topic_name = 0x7f0a04c1;

  public static final int topic_pick = 0x7f0a04c2;

  public static final int total = 0x7f0a04c3;

  public static final int touch_outside = 0x7f0a04c4;

  public static final int tpis = 0x7f0a04c5;

  public static final int tr_bl = 0x7f0a04c6;

  public static final int tradeTime = 0x7f0a04c7;

  public static final int transitionToEnd = 0x7f0a04c8;

  public static final int transitionToStart = 0x7f0a04c9;

  public static final int transition_current_scene = 0x7f0a04ca;

  public static final int transition_layout_save = 0x7f0a04cb;

  public static final int transition_position = 0x7f0a04cc;

  public static final int transition_scene_layoutid_cache = 0x7f0a04cd;

  public static final int transition_transform = 0x7f0a04ce;

  public static final int triangle = 0x7f0a04cf;

  public static final int tvCamera = 0x7f0a04d0;

  public static final int tvCheck = 0x7f0a04d1;

  public static final int tvTitle = 0x7f0a04d2;

  public static final int tv_audio_name = 0x7f0a04d3;

  public static final int tv_cancel = 0x7f0a04d4;

  public static final int tv_confirm = 0x7f0a04d5;

  public static final int tv_content = 0x7f0a04d6;

  public static final int tv_current_data_time = 0x7f0a04d7;

  public static final int tv_current_time = 0x7f0a04d8;

  public static final int tv_data_empty = 0x7f0a04d9;

  public static final int tv_duration = 0x7f0a04da;

  public static final int tv_folder_name = 0x7f0a04db;

  public static final int tv_media_tag = 0x7f0a04dc;

  public static final int tv_pager_indicator = 0x7f0a04dd;

  public static final int tv_prompt = 0x7f0a04de;

  public static final int tv_save = 0x7f0a04df;

  public static final int tv_select_tag = 0x7f0a04e0;

  public static final int tv_text = 0x7f0a04e1;

  public static final int tv_title = 0x7f0a04e2;

  public static final int tv_total_duration = 0x7f0a04e3;

  public static final int two = 0x7f0a04e4;

  public static final int twoImage = 0x7f0a04e5;

  public static final int twoLine = 0x7f0a04e6;

  public static final int two_icon = 0x7f0a04e7;

  public static final int two_title = 0x7f0a04e8;

  public static final int txt_dialog_tip = 0x7f0a04e9;

  public static final int txt_dialog_title = 0x7f0a04ea;

  public static final int txt_info = 0x7f0a04eb;

  public static final int txt_input = 0x7f0a04ec;

  public static final int txt_item_text = 0x7f0a04ed;

  public static final int txt_message = 0x7f0a04ee;

  public static final int txt_pop_content = 0x7f0a04ef;

  public static final int txt_title = 0x7f0a04f0;

  public static final int ucrop = 0x7f0a04f1;

  public static final int ucrop_frame = 0x7f0a04f2;

  public static final int ucrop_multiple = 0x7f0a04f3;

  public static final int ucrop_photobox = 0x7f0a04f4;

  public static final int unchecked = 0x7f0a04f5;

  public static final int uniform = 0x7f0a04f6;

  public static final int unlabeled = 0x7f0a04f7;

  public static final int unregister = 0x7f0a04f8;

  public static final int up = 0x7f0a04f9;

  public static final int useLogo = 0x7f0a04fa;

  public static final int userProfile = 0x7f0a04fb;

  public static final int user_auth = 0x7f0a04fc;

  public static final int user_name_tv = 0x7f0a04fd;

  public static final int user_navigation = 0x7f0a04fe;

  public static final int user_tip = 0x7f0a04ff;

  /**
   * Offset 0x500 (1280). There is no variedConstraintLayout6, so in this run the suffix stops
   * matching the distance from the unsuffixed field: variedConstraintLayout7 is 0x505, five past
   * this field, not six.
   */
  public static final int variedConstraintLayout = 0x7f0a0500;

  public static final int variedConstraintLayout2 = 0x7f0a0501;

  public static final int variedConstraintLayout3 = 0x7f0a0502;

  public static final int variedConstraintLayout4 = 0x7f0a0503;

  public static final int variedConstraintLayout5 = 0x7f0a0504;

  public static final int variedConstraintLayout7 = 0x7f0a0505;

  public static final int variedConstraintLayout8 = 0x7f0a0506;

  /**
   * Unlike the run just before it, the suffixes here match the distance: variedFrameLayout1 is
   * this field + 1 (0x508), and variedFrameLayout4 is this field + 4 (0x50b).
   */
  public static final int variedFrameLayout = 0x7f0a0507;

  public static final int variedFrameLayout1 = 0x7f0a0508;

  public static final int variedFrameLayout2 = 0x7f0a0509;

  public static final int variedFrameLayout3 = 0x7f0a050a;

  public static final int variedFrameLayout4 = 0x7f0a050b;

  public static final int version = 0x7f0a050c;

  public static final int vertical = 0x7f0a050d;

  public static final int vertical_only = 0x7f0a050e;

  public static final int videoView = 0x7f0a050f;

  public static final int video_auth = 0x7f0a0510;

  public static final int video_decoder_gl_surface_view = 0x7f0a0511;

  public static final int video_duration_tv = 0x7f0a0512;

  public static final int video_line = 0x7f0a0513;

  public static final int video_play_btn = 0x7f0a0514;

  public static final int video_play_iv = 0x7f0a0515;

  public static final int video_play_preview = 0x7f0a0516;

  public static final int video_play_view = 0x7f0a0517;

  public static final int video_preview = 0x7f0a0518;

  public static final int video_view_back = 0x7f0a0519;

  public static final int video_view_layout = 0x7f0a051a;

  public static final int view = 0x7f0a051b;

  public static final int view2 = 0x7f0a051c;

  public static final int view3 = 0x7f0a051d;

  public static final int viewBorder = 0x7f0a051e;

  /**
   * The fields viewPager, view_pager and view_pager_2 are three separate fields with values 0x51f,
   * 0x525 and 0x526.
   */
  public static final int viewPager = 0x7f0a051f;

  public static final int view_current_select = 0x7f0a0520;

  public static final int view_line = 0x7f0a0521;

  public static final int view_offset_helper = 0x7f0a0522;

  public static final int view_original_btn = 0x7f0a0523;

  public static final int view_overlay = 0x7f0a0524;

  public static final int view_pager = 0x7f0a0525;

  public static final int view_pager_2 = 0x7f0a0526;

  public static final int view_transition = 0x7f0a0527;

  public static final int view_tree_lifecycle_owner = 0x7f0a0528;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0529;

  public static final int view_tree_view_model_store_owner = 0x7f0a052a;

  public static final int viewer = 0x7f0a052b;

  public static final int viewer_adapter_item_data = 0x7f0a052c;

  public static final int viewer_adapter_item_holder = 0x7f0a052d;

  public static final int viewer_adapter_item_key = 0x7f0a052e;

  /**
   * The suffixes _0 and _1 here do match consecutive values, 0x52f and 0x530, because no other
   * field is declared between them.
   */
  public static final int viewer_start_view_location_0 = 0x7f0a052f;

  public static final int viewer_start_view_location_1 = 0x7f0a0530;

  public static final int viewfinder_view = 0x7f0a0531;

  public static final int visible = 0x7f0a0532;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0533;

  public static final int voice_input_switch = 0x7f0a0534;

  public static final int voice_recording_view = 0x7f0a0535;

  public static final int vv_divider = 0x7f0a0536;

  public static final int wallet = 0x7f0a0537;

  public static final int wallet_payment = 0x7f0a0538;

  public static final int webview = 0x7f0a0539;

  public static final int west = 0x7f0a053a;

  public static final int what = 0x7f0a053b;

  public static final int when_playing = 0x7f0a053c;

  public static final int wishToBuy = 0x7f0a053d;

  public static final int withText = 0x7f0a053e;

  public static final int withinBounds = 0x7f0a053f;

  public static final int wrap = 0x7f0a0540;

  public static final int wrap_content = 0x7f0a0541;

  public static final int wrap_content_constrained = 0x7f0a0542;

  public static final int wrap_reverse = 0x7f0a0543;

  public static final int wrapper_controls = 0x7f0a0544;

  public static final int wrapper_reset_rotate = 0x7f0a0545;

  public static final int wrapper_rotate_by_angle = 0x7f0a0546;

  public static final int wrapper_states = 0x7f0a0547;

  public static final int wx_payment = 0x7f0a0548;

  public static final int x_left = 0x7f0a0549;

  public static final int x_right = 0x7f0a054a;

  public static final int xpopup_divider = 0x7f0a054b;

  public static final int xpopup_divider1 = 0x7f0a054c;

  public static final int xpopup_divider2 = 0x7f0a054d;

  public static final int year = 0x7f0a054e;

  public static final int zero_corner_chip = 0x7f0a054f;

  /**
   * Last field, offset 0x550 (1360), value 2131363152, so the class holds 1361 fields. The low
   * half of these values can reach 0xffff before a further position would change the upper half
   * 0x7f0a. Every value stays below Integer.MAX_VALUE, so none is negative or zero.
   */
  public static final int zoom = 0x7f0a0550;
}
