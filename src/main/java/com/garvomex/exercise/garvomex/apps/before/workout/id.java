/*
 * Holds 520 public static final int constants and no methods or mutable state. Their values run
 * without gaps from 2131361792 to 2131362311, each one more than the constant above it. The order
 * of values follows the names compared character by character by code, so all-uppercase and
 * capitalised names come first, digits sort before letters, and an underscore (code 95) sorts
 * after uppercase letters (65 to 90) but before lowercase ones (97 to 122). Each field is a
 * constant variable set from a literal, so the Java compiler copies its value into every class
 * that reads it, and a changed value here reaches those classes only once they are recompiled.
 */
package com.garvomex.exercise.garvomex.apps.before.workout;

/* 下面是由 R.java 生成的字段 */

public final class id {

    /**
     * ALT is the lowest value, and every later constant's distance from it equals its position in
     * the sorted name list. For example, SYM at 2131361798 is 6 past ALT and is the seventh name.
     */
    public static final int ALT = 2131361792;

    /**
     * No two constants share a value, since each is exactly one more than the one above it. A
     * switch that branches on these values therefore never meets two equal case labels, and
     * constant variables like these are allowed as case labels.
     */
    public static final int CTRL = 2131361793;

    /**
     * DayFragment sits among the all-uppercase names because its first character already decides
     * the order. 'D' falls between the 'C' of CTRL (2131361793) and the 'F' of FUNCTION
     * (2131361795), so the lowercase rest of the name never takes part in the comparison.
     */
    public static final int DayFragment = 2131361794;

    public static final int FUNCTION = 2131361795;

    public static final int META = 2131361796;

    public static final int SHIFT = 2131361797;

    public static final int SYM = 2131361798;

    /**
     * action0 comes before every action_ name because the digit '0' (code 48) sorts before the
     * underscore (code 95). That gives it 2131361799, one below
     * action_DayFragment_to_secondFragment.
     */
    public static final int action0 = 2131361799;

    /**
     * Inside the action_ run, the uppercase 'D' (68) sorts before any lowercase letter, so this
     * name takes 2131361800 ahead of action_bar at 2131361801. Names of the form
     * action_<source>_to_<target> pair two names that have their own constants further down, here
     * DayFragment and secondFragment (2131362189).
     */
    public static final int action_DayFragment_to_secondFragment = 2131361800;

    public static final int action_bar = 2131361801;

    public static final int action_bar_activity_content = 2131361802;

    public static final int action_bar_container = 2131361803;

    public static final int action_bar_root = 2131361804;

    public static final int action_bar_spinner = 2131361805;

    public static final int action_bar_subtitle = 2131361806;

    public static final int action_bar_title = 2131361807;

    /**
     * Both names paired by this action have their own constants, bonusExerciseFragment
     * (2131361858) and startExerciseFragment (2131362217). The action's own value has no
     * arithmetic link to either and only reflects where its name sorts.
     */
    public static final int action_bonusExerciseFragment_to_startExerciseFragment = 2131361808;

    public static final int action_container = 2131361809;

    public static final int action_context_bar = 2131361810;

    public static final int action_divider = 2131361811;

    /**
     * Unlike the _to_ entries, this name ends in _pop and mentions a single name,
     * finishExerciseFragment, which holds 2131361953.
     */
    public static final int action_finishExerciseFragment_pop = 2131361812;

    /**
     * The four action_global_ names take the consecutive values 2131361813 through 2131361816.
     * Their last part names only a target and carries no source part, unlike the _to_ entries
     * around them.
     */
    public static final int action_global_languageFragment = 2131361813;

    public static final int action_global_notificationMenuFragment = 2131361814;

    public static final int action_global_settingsFragment = 2131361815;

    public static final int action_global_statsMenuFragment = 2131361816;

    public static final int action_image = 2131361817;

    public static final int action_menu_divider = 2131361818;

    public static final int action_menu_presenter = 2131361819;

    public static final int action_mode_bar = 2131361820;

    public static final int action_mode_bar_stub = 2131361821;

    public static final int action_mode_close_button = 2131361822;

    public static final int action_previewExerciseFragment_to_bonusExerciseFragment = 2131361823;

    public static final int action_previewExerciseFragment_to_finishExerciseFragment = 2131361824;

    public static final int action_previewExerciseFragment_to_startExerciseFragment = 2131361825;

    public static final int action_secondFragment_to_bonusExerciseFragment = 2131361826;

    public static final int action_secondFragment_to_startExerciseFragment = 2131361827;

    /**
     * The _self entry has the same name as its source, startExerciseFragment. It sorts before the
     * action_startExerciseFragment_to_ entries because the 's' of self precedes the 't' of to,
     * giving 2131361828 against 2131361829 for the first _to_ entry.
     */
    public static final int action_startExerciseFragment_self = 2131361828;

    public static final int action_startExerciseFragment_to_bonusExerciseFragment = 2131361829;

    public static final int action_startExerciseFragment_to_finishExerciseFragment = 2131361830;

    public static final int action_startExerciseFragment_to_previewExerciseFragment = 2131361831;

    public static final int action_startFragment_to_DayFragment = 2131361832;

    public static final int action_startFragment_to_warmupFragment = 2131361833;

    public static final int action_text = 2131361834;

    /**
     * actions follows the whole action_ run at 2131361835 because the underscore (95) sorts before
     * 's' (115). That makes action_text, at 2131361834, the last underscore entry.
     */
    public static final int actions = 2131361835;

    public static final int activity_chooser_view_content = 2131361836;

    public static final int adCategoryCardView = 2131361837;

    public static final int adImageView = 2131361838;

    public static final int adSecondCardView = 2131361839;

    public static final int adViewPager = 2131361840;

    public static final int add = 2131361841;

    public static final int adjust_height = 2131361842;

    public static final int adjust_width = 2131361843;

    public static final int alertTitle = 2131361844;

    public static final int all = 2131361845;

    public static final int always = 2131361846;

    public static final int app_bar = 2131361847;

    public static final int async = 2131361848;

    public static final int auto = 2131361849;

    public static final int auto_quality = 2131361850;

    public static final int barrier = 2131361851;

    public static final int beginning = 2131361852;

    public static final int blocking = 2131361853;

    public static final int bodyExerciseTextView = 2131361854;

    public static final int bodyPreviewExerciseTextView = 2131361855;

    public static final int bold = 2131361856;

    public static final int bonusExerciseAdView = 2131361857;

    /**
     * bonusExerciseAdView, bonusExerciseFragment and bonusExerciseToolbar take 2131361857 through
     * 2131361859 in the order 'A', 'F', 'T' after their shared start. bonusImageView follows at
     * 2131361860, and bonus_category_img comes after it at 2131361861 because 'I' (73) sorts
     * before '_' (95).
     */
    public static final int bonusExerciseFragment = 2131361858;

    public static final int bonusExerciseToolbar = 2131361859;

    public static final int bonusImageView = 2131361860;

    public static final int bonus_category_img = 2131361861;

    public static final int bottom = 2131361862;

    public static final int btAgree = 2131361863;

    public static final int btAgreeNonPersonalised = 2131361864;

    public static final int btBack = 2131361865;

    public static final int btDisagree = 2131361866;

    public static final int btNoConsentAtAll = 2131361867;

    public static final int buttonPanel = 2131361868;

    public static final int calBurnedProgressBar = 2131361869;

    public static final int calBurnedTextView = 2131361870;

    public static final int cancel_action = 2131361871;

    public static final int categoryImageView = 2131361872;

    public static final int category_card = 2131361873;

    public static final int category_img = 2131361874;

    public static final int cbAge = 2131361875;

    public static final int center = 2131361876;

    public static final int center_horizontal = 2131361877;

    public static final int center_vertical = 2131361878;

    public static final int chains = 2131361879;

    public static final int changeFootButton = 2131361880;

    public static final int checkbox = 2131361881;

    public static final int chronometer = 2131361882;

    public static final int clip_horizontal = 2131361883;

    public static final int clip_vertical = 2131361884;

    public static final int closeDialog = 2131361885;

    public static final int collapseActionView = 2131361886;

    public static final int color = 2131361887;

    public static final int container = 2131361888;

    public static final int content = 2131361889;

    public static final int contentPanel = 2131361890;

    public static final int coord_layout = 2131361891;

    public static final int coordinator = 2131361892;

    public static final int custom = 2131361893;

    public static final int customPanel = 2131361894;

    public static final int dark = 2131361895;

    public static final int dayExercisesTextView = 2131361896;

    public static final int dayProgressBar = 2131361897;

    public static final int day_list = 2131361898;

    public static final int day_title = 2131361899;

    public static final int day_title_toolbar = 2131361900;

    public static final int day_toolbar = 2131361901;

    public static final int daysExercisesProgressBar = 2131361902;

    public static final int decor_content_parent = 2131361903;

    public static final int default_activity_button = 2131361904;

    public static final int design_bottom_sheet = 2131361905;

    public static final int design_menu_item_action_area = 2131361906;

    public static final int design_menu_item_action_area_stub = 2131361907;

    public static final int design_menu_item_text = 2131361908;

    public static final int design_navigation_view = 2131361909;

    /**
     * The eleven dialog_rating_ names run from 2131361910 to 2131361920. The four
     * dialog_rating_button_ entries come before dialog_rating_buttons (2131361914) because '_'
     * sorts before 's', while a shorter name is only placed first when it is a full prefix of the
     * longer one.
     */
    public static final int dialog_rating_button_feedback_cancel = 2131361910;

    public static final int dialog_rating_button_feedback_submit = 2131361911;

    public static final int dialog_rating_button_negative = 2131361912;

    public static final int dialog_rating_button_positive = 2131361913;

    public static final int dialog_rating_buttons = 2131361914;

    public static final int dialog_rating_feedback = 2131361915;

    public static final int dialog_rating_feedback_buttons = 2131361916;

    public static final int dialog_rating_feedback_title = 2131361917;

    public static final int dialog_rating_icon = 2131361918;

    public static final int dialog_rating_rating_bar = 2131361919;

    public static final int dialog_rating_title = 2131361920;

    public static final int dimensions = 2131361921;

    public static final int direct = 2131361922;

    public static final int disableHome = 2131361923;

    public static final int divider = 2131361924;

    /**
     * Digits inside names are compared as characters, not read as numbers. divider (2131361924)
     * precedes divider3, divider4 and divider5, each one higher, and with no divider1 or divider2
     * the values still step by exactly one.
     */
    public static final int divider3 = 2131361925;

    public static final int divider4 = 2131361926;

    public static final int divider5 = 2131361927;

    public static final int doneBonusExerciseIcon = 2131361928;

    public static final int doneDayIcon = 2131361929;

    public static final int doneExerciseIcon = 2131361930;

    public static final int drawer_layout = 2131361931;

    public static final int drop = 2131361932;

    public static final int edit_query = 2131361933;

    public static final int end = 2131361934;

    public static final int endLastExerciseButton = 2131361935;

    public static final int end_padder = 2131361936;

    public static final int enterAlways = 2131361937;

    public static final int enterAlwaysCollapsed = 2131361938;

    public static final int exerciseImageView = 2131361939;

    public static final int exerciseNotificationItemCardView = 2131361940;

    public static final int exerciseTimerTextView = 2131361941;

    public static final int exercise_bonus_button = 2131361942;

    public static final int exercise_button = 2131361943;

    public static final int exercise_container = 2131361944;

    public static final int exitUntilCollapsed = 2131361945;

    public static final int expand_activities_button = 2131361946;

    public static final int expanded_menu = 2131361947;

    public static final int fill = 2131361948;

    public static final int fill_horizontal = 2131361949;

    public static final int fill_vertical = 2131361950;

    public static final int filled = 2131361951;

    public static final int finishAdView = 2131361952;

    public static final int finishExerciseFragment = 2131361953;

    public static final int finishExerciseToolbar = 2131361954;

    public static final int fixed = 2131361955;

    public static final int forever = 2131361956;

    public static final int formatted = 2131361957;

    public static final int ghost_view = 2131361958;

    public static final int gone = 2131361959;

    public static final int grayscale = 2131361960;

    public static final int group_divider = 2131361961;

    public static final int groups = 2131361962;

    public static final int guideline = 2131361963;

    public static final int headerCategoryLayout = 2131361964;

    public static final int header_days = 2131361965;

    public static final int high_quality = 2131361966;

    public static final int home = 2131361967;

    public static final int homeAsUp = 2131361968;

    public static final int horizontal = 2131361969;

    public static final int icon = 2131361970;

    public static final int icon_group = 2131361971;

    public static final int icon_only = 2131361972;

    public static final int ifRoom = 2131361973;

    public static final int image = 2131361974;

    /**
     * imageView, imageView2, imageView3, imageView4 and imageView6 run from 2131361975 to
     * 2131361979. With no imageView5, the values still go straight from imageView4 (2131361978) to
     * imageView6 (2131361979), so the number in a name has no bearing on the value it gets.
     */
    public static final int imageView = 2131361975;

    public static final int imageView2 = 2131361976;

    public static final int imageView3 = 2131361977;

    public static final int imageView4 = 2131361978;

    public static final int imageView6 = 2131361979;

    public static final int img_exercise = 2131361980;

    public static final int info = 2131361981;

    public static final int invisible = 2131361982;

    public static final int italic = 2131361983;

    public static final int item_touch_helper_previous_elevation = 2131361984;

    public static final int justified = 2131361985;

    public static final int labeled = 2131361986;

    public static final int languageFragment = 2131361987;

    public static final int languageImgView = 2131361988;

    public static final int languageLayout = 2131361989;

    public static final int languageList = 2131361990;

    public static final int languageTitleTextView = 2131361991;

    public static final int largeLabel = 2131361992;

    public static final int left = 2131361993;

    public static final int light = 2131361994;

    public static final int line1 = 2131361995;

    public static final int line3 = 2131361996;

    public static final int linescroll = 2131361997;

    public static final int listCategories = 2131361998;

    public static final int listMode = 2131361999;

    public static final int listSecondButton = 2131362000;

    public static final int list_item = 2131362001;

    /**
     * llPage0, llPage1 and llPage2 run from 2131362002 to 2131362004. llPages lands right after at
     * 2131362005 because every digit sorts before 's'.
     */
    public static final int llPage0 = 2131362002;

    public static final int llPage1 = 2131362003;

    public static final int llPage2 = 2131362004;

    public static final int llPages = 2131362005;

    public static final int low_quality = 2131362006;

    public static final int masked = 2131362007;

    public static final int media_actions = 2131362008;

    public static final int message = 2131362009;

    public static final int middle = 2131362010;

    public static final int mini = 2131362011;

    /**
     * This name sorts ahead of the long run of mobvista_ names because its fourth character 'i'
     * precedes 'v'. It therefore takes 2131362012, and that run starts at 2131362013.
     */
    public static final int mobivsta_view_cover = 2131362012;

    /**
     * The 98 names sharing the mobvista_ prefix run from 2131362013 to 2131362110, since
     * 2131362110 minus 2131362013 plus one is 98. Inside the run, mobvista_fb_ sorts before
     * mobvista_feeds_, which sorts before mobvista_full_, following 'b' < 'e' < 'u' in the first
     * differing position.
     */
    public static final int mobvista_fb_mediaview_layout = 2131362013;

    public static final int mobvista_feeds_fl = 2131362014;

    public static final int mobvista_feeds_iv_icon = 2131362015;

    public static final int mobvista_feeds_iv_play = 2131362016;

    public static final int mobvista_feeds_iv_playend_pic = 2131362017;

    public static final int mobvista_feeds_iv_sound = 2131362018;

    public static final int mobvista_feeds_ll_loading = 2131362019;

    public static final int mobvista_feeds_ll_main = 2131362020;

    public static final int mobvista_feeds_ll_pro_dur = 2131362021;

    public static final int mobvista_feeds_ll_sur_container = 2131362022;

    public static final int mobvista_feeds_probar = 2131362023;

    public static final int mobvista_feeds_progress = 2131362024;

    public static final int mobvista_feeds_rl_main = 2131362025;

    public static final int mobvista_feeds_rl_playend = 2131362026;

    public static final int mobvista_feeds_rl_playroot = 2131362027;

    public static final int mobvista_feeds_rl_root = 2131362028;

    public static final int mobvista_feeds_sv_level = 2131362029;

    public static final int mobvista_feeds_tv_alldur = 2131362030;

    public static final int mobvista_feeds_tv_appName = 2131362031;

    public static final int mobvista_feeds_tv_cta = 2131362032;

    public static final int mobvista_feeds_tv_cur_pos = 2131362033;

    public static final int mobvista_feeds_tv_desc = 2131362034;

    public static final int mobvista_feeds_vfpv = 2131362035;

    public static final int mobvista_full_animation_content = 2131362036;

    public static final int mobvista_full_animation_player = 2131362037;

    public static final int mobvista_full_iv_close = 2131362038;

    public static final int mobvista_full_pb_loading = 2131362039;

    public static final int mobvista_full_player_parent = 2131362040;

    public static final int mobvista_full_rl_close = 2131362041;

    public static final int mobvista_full_rl_playcontainer = 2131362042;

    public static final int mobvista_full_tv_display_content = 2131362043;

    public static final int mobvista_full_tv_display_description = 2131362044;

    public static final int mobvista_full_tv_display_icon = 2131362045;

    public static final int mobvista_full_tv_display_title = 2131362046;

    public static final int mobvista_full_tv_feeds_star = 2131362047;

    public static final int mobvista_full_tv_install = 2131362048;

    public static final int mobvista_interstitial_iv_close = 2131362049;

    public static final int mobvista_interstitial_pb = 2131362050;

    public static final int mobvista_interstitial_rl_close = 2131362051;

    public static final int mobvista_interstitial_wv = 2131362052;

    public static final int mobvista_iv_adbanner = 2131362053;

    public static final int mobvista_iv_appicon = 2131362054;

    public static final int mobvista_iv_close = 2131362055;

    public static final int mobvista_iv_hottag = 2131362056;

    public static final int mobvista_iv_icon = 2131362057;

    public static final int mobvista_iv_iconbg = 2131362058;

    public static final int mobvista_iv_pause = 2131362059;

    public static final int mobvista_iv_play = 2131362060;

    public static final int mobvista_iv_playend_pic = 2131362061;

    public static final int mobvista_iv_sound = 2131362062;

    public static final int mobvista_iv_sound_animation = 2131362063;

    public static final int mobvista_iv_vastclose = 2131362064;

    public static final int mobvista_iv_vastok = 2131362065;

    public static final int mobvista_jscommon_checkBox = 2131362066;

    public static final int mobvista_jscommon_okbutton = 2131362067;

    public static final int mobvista_jscommon_webcontent = 2131362068;

    public static final int mobvista_ll_bottomlayout = 2131362069;

    public static final int mobvista_ll_loading = 2131362070;

    public static final int mobvista_ll_playerview_container = 2131362071;

    public static final int mobvista_my_big_img = 2131362072;

    public static final int mobvista_native_pb = 2131362073;

    public static final int mobvista_native_rl_root = 2131362074;

    public static final int mobvista_nativex_webview_layout = 2131362075;

    public static final int mobvista_nativex_webview_layout_webview = 2131362076;

    public static final int mobvista_playercommon_ll_loading = 2131362077;

    public static final int mobvista_playercommon_ll_sur_container = 2131362078;

    public static final int mobvista_playercommon_rl_root = 2131362079;

    public static final int mobvista_progress = 2131362080;

    public static final int mobvista_rl_bodycontainer = 2131362081;

    public static final int mobvista_rl_bottomcontainer = 2131362082;

    public static final int mobvista_rl_close = 2131362083;

    public static final int mobvista_rl_content = 2131362084;

    public static final int mobvista_rl_mediaview_root = 2131362085;

    public static final int mobvista_rl_playing_close = 2131362086;

    public static final int mobvista_rl_top = 2131362087;

    public static final int mobvista_rl_topcontainer = 2131362088;

    public static final int mobvista_sound_switch = 2131362089;

    public static final int mobvista_sv_starlevel = 2131362090;

    public static final int mobvista_textureview = 2131362091;

    public static final int mobvista_tv_adtag = 2131362092;

    public static final int mobvista_tv_appdesc = 2131362093;

    public static final int mobvista_tv_apptitle = 2131362094;

    public static final int mobvista_tv_cta = 2131362095;

    public static final int mobvista_tv_desc = 2131362096;

    public static final int mobvista_tv_install = 2131362097;

    public static final int mobvista_tv_sound = 2131362098;

    public static final int mobvista_tv_vasttag = 2131362099;

    public static final int mobvista_tv_vasttitle = 2131362100;

    public static final int mobvista_vfpv = 2131362101;

    public static final int mobvista_video_templete_container = 2131362102;

    public static final int mobvista_video_templete_progressbar = 2131362103;

    public static final int mobvista_video_templete_videoview = 2131362104;

    public static final int mobvista_video_templete_webview_parent = 2131362105;

    public static final int mobvista_view_bottomline = 2131362106;

    public static final int mobvista_view_shadow = 2131362107;

    public static final int mobvista_viewgroup_ctaroot = 2131362108;

    public static final int mobvista_windwv_close = 2131362109;

    public static final int mobvista_windwv_content = 2131362110;

    /**
     * The mtrl_ names follow the whole mobvista_ run because 't' sorts after 'o'.
     * mtrl_child_content_container is 2131362111, one past that run's last value.
     */
    public static final int mtrl_child_content_container = 2131362111;

    public static final int mtrl_internal_children_alpha_tag = 2131362112;

    public static final int multiply = 2131362113;

    public static final int nameCategoryTextView = 2131362114;

    public static final int navHostFragment = 2131362115;

    /**
     * navHostFragment (2131362115) sorts before nav_controller_view_tag (2131362116) because 'H'
     * (72) is below '_' (95). In turn, nav_view (2131362117) precedes navigation (2131362118)
     * because '_' is below 'i' (105).
     */
    public static final int nav_controller_view_tag = 2131362116;

    public static final int nav_view = 2131362117;

    public static final int navigation = 2131362118;

    public static final int navigation_header_container = 2131362119;

    public static final int never = 2131362120;

    public static final int nextExerciseTextView = 2131362121;

    public static final int no_cache = 2131362122;

    public static final int none = 2131362123;

    public static final int normal = 2131362124;

    public static final int notificationCategoryCardView = 2131362125;

    public static final int notificationMenuFragment = 2131362126;

    public static final int notificationSwitch = 2131362127;

    public static final int notification_background = 2131362128;

    public static final int notification_main_column = 2131362129;

    public static final int notification_main_column_container = 2131362130;

    public static final int numberPicker = 2131362131;

    public static final int off = 2131362132;

    public static final int on = 2131362133;

    public static final int outline = 2131362134;

    public static final int packed = 2131362135;

    public static final int pageIndicatorView = 2131362136;

    public static final int parallax = 2131362137;

    public static final int parent = 2131362138;

    public static final int parentPanel = 2131362139;

    public static final int parent_matrix = 2131362140;

    public static final int percent = 2131362141;

    public static final int percentTextView = 2131362142;

    public static final int pin = 2131362143;

    public static final int plain = 2131362144;

    public static final int preStartTextView = 2131362145;

    public static final int previewAdView = 2131362146;

    public static final int previewExerciseFragment = 2131362147;

    public static final int previewExerciseImageView = 2131362148;

    public static final int previewExerciseToolbar = 2131362149;

    public static final int previewScrollView = 2131362150;

    public static final int previewTextLayout = 2131362151;

    public static final int previewTitleTextView = 2131362152;

    public static final int progressBar = 2131362153;

    /**
     * progressBar1 follows progressBar at 2131362154 because a name that is a full prefix of
     * another sorts first. progress_circular comes next at 2131362155 because 'B' (66) sorts
     * before '_' (95).
     */
    public static final int progressBar1 = 2131362154;

    public static final int progress_circular = 2131362155;

    public static final int progress_day = 2131362156;

    public static final int progress_horizontal = 2131362157;

    public static final int radio = 2131362158;

    public static final int remainedCountTextView = 2131362159;

    public static final int restTimerPickerDialogFragment = 2131362160;

    public static final int resultCcalTextView = 2131362161;

    public static final int rewardExerciseButton = 2131362162;

    public static final int right = 2131362163;

    public static final int right_icon = 2131362164;

    public static final int right_side = 2131362165;

    public static final int rules_card = 2131362166;

    public static final int save_image_matrix = 2131362167;

    public static final int save_non_transition_alpha = 2131362168;

    public static final int save_scale_type = 2131362169;

    public static final int scale = 2131362170;

    public static final int scale_down = 2131362171;

    public static final int screen = 2131362172;

    public static final int scroll = 2131362173;

    public static final int scrollIndicatorDown = 2131362174;

    public static final int scrollIndicatorUp = 2131362175;

    public static final int scrollView = 2131362176;

    public static final int scrollView2 = 2131362177;

    public static final int scrollable = 2131362178;

    public static final int search_badge = 2131362179;

    public static final int search_bar = 2131362180;

    public static final int search_button = 2131362181;

    public static final int search_close_btn = 2131362182;

    public static final int search_edit_frame = 2131362183;

    public static final int search_go_btn = 2131362184;

    public static final int search_mag_icon = 2131362185;

    public static final int search_plate = 2131362186;

    public static final int search_src_text = 2131362187;

    public static final int search_voice_btn = 2131362188;

    public static final int secondFragment = 2131362189;

    public static final int select_dialog_listview = 2131362190;

    public static final int selected = 2131362191;

    public static final int setNotificationBonusButton = 2131362192;

    public static final int setNotificationFinishButton = 2131362193;

    public static final int settingsMenuFragment = 2131362194;

    public static final int shortcut = 2131362195;

    public static final int showCustom = 2131362196;

    public static final int showHome = 2131362197;

    public static final int showTitle = 2131362198;

    public static final int slide = 2131362199;

    public static final int smallLabel = 2131362200;

    public static final int snackbar_action = 2131362201;

    public static final int snackbar_text = 2131362202;

    public static final int snap = 2131362203;

    public static final int snapMargins = 2131362204;

    public static final int spacer = 2131362205;

    public static final int spendTimeTextView = 2131362206;

    public static final int split_action_bar = 2131362207;

    public static final int spread = 2131362208;

    public static final int spread_inside = 2131362209;

    public static final int src_atop = 2131362210;

    public static final int src_in = 2131362211;

    public static final int src_over = 2131362212;

    public static final int standard = 2131362213;

    public static final int start = 2131362214;

    public static final int startExerciseAdView = 2131362215;

    public static final int startExerciseButton = 2131362216;

    public static final int startExerciseFragment = 2131362217;

    public static final int startExerciseToolbar = 2131362218;

    /**
     * startFragment (2131362219) is the source part of the two action_startFragment_to_ entries
     * near the top, at 2131361832 and 2131361833. Those entries name DayFragment (2131361794) and
     * warmupFragment (2131362302) as targets.
     */
    public static final int startFragment = 2131362219;

    public static final int statsMenuFragment = 2131362220;

    public static final int status_bar_latest_event_content = 2131362221;

    public static final int stopTimerImageView = 2131362222;

    public static final int stretch = 2131362223;

    public static final int strikeThru = 2131362224;

    public static final int submenuarrow = 2131362225;

    public static final int submit_area = 2131362226;

    public static final int swap = 2131362227;

    public static final int tabMode = 2131362228;

    public static final int tag_transition_group = 2131362229;

    public static final int tag_unhandled_key_event_manager = 2131362230;

    public static final int tag_unhandled_key_listeners = 2131362231;

    public static final int testcontainer = 2131362232;

    public static final int text = 2131362233;

    public static final int text2 = 2131362234;

    public static final int text3 = 2131362235;

    public static final int textSpacerNoButtons = 2131362236;

    public static final int textSpacerNoTitle = 2131362237;

    public static final int textStart = 2131362238;

    public static final int textView = 2131362239;

    /**
     * The numbered textView names order by characters: textView (2131362239) is followed by
     * textView11 through textView14, and only then by textView2 at 2131362244. This happens
     * because '1' sorts before '2' no matter how many digits follow.
     */
    public static final int textView11 = 2131362240;

    public static final int textView12 = 2131362241;

    public static final int textView13 = 2131362242;

    public static final int textView14 = 2131362243;

    public static final int textView2 = 2131362244;

    public static final int textView20 = 2131362245;

    public static final int textView21 = 2131362246;

    public static final int textView22 = 2131362247;

    public static final int textView23 = 2131362248;

    public static final int textView3 = 2131362249;

    public static final int textView4 = 2131362250;

    public static final int textView5 = 2131362251;

    public static final int textView6 = 2131362252;

    public static final int textView7 = 2131362253;

    /**
     * textView9 closes the textView group at 2131362254. text_input_password_toggle follows at
     * 2131362255 because 'V' (86) sorts before '_' (95), and textinput_counter comes next at
     * 2131362256 because '_' sorts before 'i'.
     */
    public static final int textView9 = 2131362254;

    public static final int text_input_password_toggle = 2131362255;

    public static final int textinput_counter = 2131362256;

    public static final int textinput_error = 2131362257;

    public static final int textinput_helper_text = 2131362258;

    public static final int thinWorm = 2131362259;

    public static final int time = 2131362260;

    public static final int timeLayout = 2131362261;

    public static final int timerRestTextView = 2131362262;

    public static final int title = 2131362263;

    public static final int titleDividerNoCustom = 2131362264;

    public static final int titleRestTimer = 2131362265;

    public static final int titleResultCcalTextView = 2131362266;

    public static final int titleResultTimeTextView = 2131362267;

    public static final int title_bonus_category = 2131362268;

    public static final int title_category = 2131362269;

    public static final int title_exercise = 2131362270;

    public static final int title_exercise_bonus = 2131362271;

    public static final int title_template = 2131362272;

    public static final int title_toolbar = 2131362273;

    public static final int toolbar = 2131362274;

    public static final int toolbar_layout = 2131362275;

    public static final int top = 2131362276;

    public static final int topPanel = 2131362277;

    public static final int touch_outside = 2131362278;

    public static final int trainingTimeProgressBar = 2131362279;

    public static final int trainingTimeTextView = 2131362280;

    public static final int transition_current_scene = 2131362281;

    public static final int transition_layout_save = 2131362282;

    public static final int transition_position = 2131362283;

    public static final int transition_scene_layoutid_cache = 2131362284;

    public static final int transition_transform = 2131362285;

    /**
     * The tv names order by their third character, so tvNonPersonalisedInfo1 (2131362286) comes
     * before tvQuestion, then tvServiceInfo1 to tvServiceInfo3, then tvText1 to tvText3 ending at
     * 2131362293. This follows 'N' < 'Q' < 'S' < 'T'.
     */
    public static final int tvNonPersonalisedInfo1 = 2131362286;

    public static final int tvQuestion = 2131362287;

    public static final int tvServiceInfo1 = 2131362288;

    public static final int tvServiceInfo2 = 2131362289;

    public static final int tvServiceInfo3 = 2131362290;

    public static final int tvText1 = 2131362291;

    public static final int tvText2 = 2131362292;

    public static final int tvText3 = 2131362293;

    public static final int underline = 2131362294;

    public static final int uniform = 2131362295;

    public static final int unlabeled = 2131362296;

    public static final int up = 2131362297;

    public static final int useLogo = 2131362298;

    public static final int vertical = 2131362299;

    public static final int view_offset_helper = 2131362300;

    public static final int visible = 2131362301;

    public static final int warmupFragment = 2131362302;

    public static final int warmupNotificationButton = 2131362303;

    public static final int watchVideoButton = 2131362304;

    public static final int watchVideoCategoryButton = 2131362305;

    public static final int weightLayout = 2131362306;

    public static final int wide = 2131362307;

    public static final int withText = 2131362308;

    public static final int worm = 2131362309;

    /**
     * wrap sorts before wrap_content because it is a full prefix of that name, so the two hold
     * 2131362310 and 2131362311.
     */
    public static final int wrap = 2131362310;

    /**
     * wrap_content is the last and highest value, 2131362311. It lies 519 above ALT, and with a
     * step of one per name that gives the 520 constants. It also stays well below
     * Integer.MAX_VALUE (2147483647), so no value here is negative or wraps around.
     */
    public static final int wrap_content = 2131362311;
}
