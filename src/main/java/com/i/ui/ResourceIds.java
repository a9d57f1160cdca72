/*
 * Groups named int constants under the nested ViewIds class. The file holds no logic; other code
 * references the values by name.
 */
package com.i.ui;

/**
 * Declared final so it can't be subclassed; it has no fields or methods of its own, only the
 * nested ViewIds.
 */
public final class ResourceIds {

    /**
     * Every field is public static final int with a literal initializer, so each is a compile-time
     * constant. Java copies the value into any class that uses it when that class is compiled, so
     * a changed number here reaches that class only after it is recompiled too. Being constants,
     * these names can also serve as case labels in a switch.
     */
    public static final class ViewIds {
        /**
         * Names written in capitals come first and hold the smallest values. From here to the end
         * the list runs in strictly ascending numeric order, so no two names share a value, and a
         * new name needs a number not already used.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296264;
        public static final int FUNCTION = 2131296266;
        public static final int META = 2131296271;
        public static final int SHIFT = 2131296276;
        public static final int SYM = 2131296277;
        /**
         * Values are not contiguous: ALT, CTRL and FUNCTION are 2131296256, 2131296264 and
         * 2131296266, so a name's value can't be found by adding an offset to its neighbour.
         */
        public static final int action0 = 2131296289;
        public static final int action_bar = 2131296290;
        public static final int action_bar_activity_content = 2131296291;
        public static final int action_bar_container = 2131296292;
        public static final int action_bar_root = 2131296293;
        public static final int action_bar_spinner = 2131296294;
        public static final int action_bar_subtitle = 2131296295;
        public static final int action_bar_title = 2131296296;
        public static final int action_container = 2131296297;
        public static final int action_context_bar = 2131296298;
        public static final int action_divider = 2131296299;
        public static final int action_image = 2131296300;
        public static final int action_menu_divider = 2131296301;
        public static final int action_menu_presenter = 2131296302;
        public static final int action_mode_bar = 2131296303;
        public static final int action_mode_bar_stub = 2131296304;
        public static final int action_mode_close_button = 2131296305;
        public static final int action_text = 2131296306;
        public static final int actions = 2131296307;
        /**
         * From action0 at 2131296289 to here at 2131296308, twenty names take consecutive values
         * one apart; add then skips to 2131296310.
         */
        public static final int activity_chooser_view_content = 2131296308;
        public static final int add = 2131296310;
        public static final int alertTitle = 2131296311;
        public static final int all = 2131296314;
        public static final int always = 2131296316;
        /**
         * The gap widens here: always is 2131296316 and async is 2131296397, 81 apart.
         */
        public static final int async = 2131296397;
        public static final int auto = 2131296417;
        public static final int beginning = 2131296427;
        public static final int blocking = 2131296457;
        public static final int bottom = 2131296460;
        public static final int buttonPanel = 2131296480;
        public static final int cancel_action = 2131296548;
        public static final int center = 2131296561;
        public static final int center_horizontal = 2131296563;
        public static final int center_vertical = 2131296564;
        public static final int checkbox = 2131296634;
        public static final int chronometer = 2131296647;
        public static final int clip_horizontal = 2131296650;
        public static final int clip_vertical = 2131296651;
        public static final int collapseActionView = 2131296663;
        public static final int container = 2131296671;
        public static final int contentPanel = 2131296676;
        public static final int coordinator = 2131296687;
        public static final int custom = 2131296707;
        public static final int customPanel = 2131296708;
        public static final int decor_content_parent = 2131296761;
        public static final int default_activity_button = 2131296764;
        /**
         * The five design_ names from here to design_navigation_view take consecutive values,
         * 2131296769 through 2131296773.
         */
        public static final int design_bottom_sheet = 2131296769;
        public static final int design_menu_item_action_area = 2131296770;
        public static final int design_menu_item_action_area_stub = 2131296771;
        public static final int design_menu_item_text = 2131296772;
        public static final int design_navigation_view = 2131296773;
        public static final int disableHome = 2131296881;
        public static final int edit_query = 2131296890;
        public static final int end = 2131296907;
        public static final int end_padder = 2131296908;
        public static final int enterAlways = 2131296910;
        public static final int enterAlwaysCollapsed = 2131296911;
        public static final int exitUntilCollapsed = 2131296919;
        public static final int expand_activities_button = 2131296920;
        public static final int expanded_menu = 2131296923;
        public static final int fill = 2131296946;
        public static final int fill_horizontal = 2131296948;
        public static final int fill_vertical = 2131296949;
        public static final int fixed = 2131296981;
        public static final int forever = 2131297000;
        public static final int ghost_view = 2131297005;
        public static final int home = 2131297042;
        public static final int homeAsUp = 2131297043;
        public static final int icon = 2131297062;
        public static final int icon_group = 2131297063;
        public static final int ifRoom = 2131297067;
        public static final int image = 2131297068;
        public static final int info = 2131297089;
        public static final int italic = 2131297108;
        public static final int item_touch_helper_previous_elevation = 2131297415;
        public static final int largeLabel = 2131297503;
        public static final int left = 2131297543;
        /**
         * line1 and line3 hold adjacent values, 2131297546 and 2131297547, so digits in a name say
         * nothing about its number.
         */
        public static final int line1 = 2131297546;
        public static final int line3 = 2131297547;
        public static final int listMode = 2131297563;
        public static final int list_item = 2131297567;
        public static final int masked = 2131297628;
        public static final int media_actions = 2131297665;
        public static final int message = 2131297677;
        public static final int middle = 2131297688;
        public static final int mini = 2131297745;
        public static final int multiply = 2131297786;
        public static final int navigation_header_container = 2131297817;
        public static final int never = 2131297820;
        public static final int none = 2131297835;
        public static final int normal = 2131297836;
        public static final int notification_background = 2131297838;
        public static final int notification_main_column = 2131297839;
        public static final int notification_main_column_container = 2131297840;
        public static final int parallax = 2131297861;
        public static final int parentPanel = 2131297863;
        public static final int parent_matrix = 2131297864;
        public static final int pin = 2131297941;
        public static final int progress_circular = 2131298063;
        public static final int progress_horizontal = 2131298065;
        public static final int radio = 2131298097;
        public static final int right = 2131298475;
        public static final int right_icon = 2131298478;
        public static final int right_side = 2131298479;
        public static final int save_image_matrix = 2131298511;
        public static final int save_non_transition_alpha = 2131298512;
        public static final int save_scale_type = 2131298513;
        public static final int screen = 2131298522;
        public static final int scroll = 2131298523;
        public static final int scrollIndicatorDown = 2131298524;
        public static final int scrollIndicatorUp = 2131298525;
        public static final int scrollView = 2131298526;
        public static final int scrollable = 2131298527;
        /**
         * The ten search_ names from here to search_voice_btn run consecutively from 2131298529 to
         * 2131298538.
         */
        public static final int search_badge = 2131298529;
        public static final int search_bar = 2131298530;
        public static final int search_button = 2131298531;
        public static final int search_close_btn = 2131298532;
        public static final int search_edit_frame = 2131298533;
        public static final int search_go_btn = 2131298534;
        public static final int search_mag_icon = 2131298535;
        public static final int search_plate = 2131298536;
        public static final int search_src_text = 2131298537;
        public static final int search_voice_btn = 2131298538;
        public static final int select_dialog_listview = 2131298552;
        public static final int shortcut = 2131298571;
        public static final int showCustom = 2131298573;
        public static final int showHome = 2131298574;
        public static final int showTitle = 2131298575;
        public static final int smallLabel = 2131298588;
        public static final int snackbar_action = 2131298589;
        public static final int snackbar_text = 2131298590;
        public static final int snap = 2131298591;
        public static final int spacer = 2131298593;
        public static final int split_action_bar = 2131298595;
        public static final int src_atop = 2131298601;
        public static final int src_in = 2131298602;
        public static final int src_over = 2131298603;
        public static final int start = 2131298610;
        public static final int status_bar_latest_event_content = 2131298614;
        public static final int statusbarutil_fake_status_bar_view = 2131298615;
        public static final int statusbarutil_translucent_view = 2131298616;
        public static final int submenuarrow = 2131298620;
        public static final int submit_area = 2131298621;
        public static final int tabMode = 2131298624;
        public static final int tag_transition_group = 2131298626;
        /**
         * text and text2 are neighbours, 2131298641 and 2131298642, followed directly by the two
         * textSpacer names at 2131298643 and 2131298644.
         */
        public static final int text = 2131298641;
        public static final int text2 = 2131298642;
        public static final int textSpacerNoButtons = 2131298643;
        public static final int textSpacerNoTitle = 2131298644;
        public static final int text_input_password_toggle = 2131298646;
        public static final int textinput_counter = 2131298650;
        public static final int textinput_error = 2131298651;
        public static final int time = 2131298656;
        public static final int title = 2131298662;
        public static final int titleDividerNoCustom = 2131298663;
        public static final int title_template = 2131298665;
        public static final int top = 2131298678;
        public static final int topPanel = 2131298679;
        public static final int touch_outside = 2131298683;
        public static final int transition_current_scene = 2131298688;
        public static final int transition_layout_save = 2131298689;
        public static final int transition_position = 2131298690;
        public static final int transition_scene_layoutid_cache = 2131298691;
        public static final int transition_transform = 2131298692;
        public static final int uniform = 2131298794;
        public static final int up = 2131298801;
        public static final int useLogo = 2131298815;
        public static final int view_offset_helper = 2131298880;
        public static final int visible = 2131298886;
        public static final int withText = 2131298932;
        /**
         * Last and largest value, 2131298954, which is below Integer.MAX_VALUE of 2147483647, so
         * every constant here is a positive int and comparisons between them can't overflow.
         */
        public static final int wrap_content = 2131298954;
    }
}
