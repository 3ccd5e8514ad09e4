/*
 * Holds 68 int constants named for strings. Their values are all distinct and together fill
 * 2131427328 through 2131427395 with no gaps, but they are listed by name, not by value, so
 * neighbouring lines can hold far-apart numbers. Being compile-time constants, they are copied
 * into classes that read them, so those classes need recompiling after a change here. Only numbers
 * are held; no text for any name appears in this file.
 */
package com.dalvodex.whoscallingme.master;

public final class StringIds {
    /**
     * ApplicationID is listed first but holds the second-highest value, 2131427394; only one later
     * entry, at 2131427395, is higher.
     */
    public static final int ApplicationID = 2131427394;
    public static final int abc_action_bar_home_description = 2131427329;
    public static final int abc_action_bar_home_description_format = 2131427333;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427334;
    public static final int abc_action_bar_up_description = 2131427330;
    public static final int abc_action_menu_overflow_description = 2131427331;
    /**
     * abc_action_mode_done holds the lowest value, 2131427328. The 19 abc_ entries sit within
     * 2131427328 through 2131427347, and the one gap, 2131427345, belongs to
     * status_bar_notification_info_overflow.
     */
    public static final int abc_action_mode_done = 2131427328;
    public static final int abc_activity_chooser_view_see_all = 2131427342;
    public static final int abc_activitychooserview_choose_application = 2131427341;
    public static final int abc_capital_off = 2131427347;
    public static final int abc_capital_on = 2131427346;
    public static final int abc_search_hint = 2131427336;
    public static final int abc_searchview_description_clear = 2131427338;
    public static final int abc_searchview_description_query = 2131427337;
    public static final int abc_searchview_description_search = 2131427335;
    public static final int abc_searchview_description_submit = 2131427339;
    public static final int abc_searchview_description_voice = 2131427340;
    public static final int abc_shareactionprovider_share_with = 2131427344;
    public static final int abc_shareactionprovider_share_with_application = 2131427343;
    public static final int abc_toolbar_collapse_description = 2131427332;
    /**
     * accept and decline hold the adjacent values 2131427358 and 2131427359, though decline is
     * listed much later.
     */
    public static final int accept = 2131427358;
    public static final int amazonStore = 2131427355;
    public static final int app_name = 2131427391;
    /**
     * The 28 common_ entries fill 2131427362 through 2131427389 exactly, in an order unrelated to
     * their names.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131427365;
    public static final int common_android_wear_update_text = 2131427378;
    public static final int common_android_wear_update_title = 2131427376;
    public static final int common_google_play_services_enable_button = 2131427374;
    public static final int common_google_play_services_enable_text = 2131427373;
    public static final int common_google_play_services_enable_title = 2131427372;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131427367;
    public static final int common_google_play_services_install_button = 2131427371;
    public static final int common_google_play_services_install_text_phone = 2131427369;
    public static final int common_google_play_services_install_text_tablet = 2131427370;
    public static final int common_google_play_services_install_title = 2131427368;
    public static final int common_google_play_services_invalid_account_text = 2131427382;
    public static final int common_google_play_services_invalid_account_title = 2131427381;
    public static final int common_google_play_services_needs_enabling_title = 2131427366;
    public static final int common_google_play_services_network_error_text = 2131427380;
    public static final int common_google_play_services_network_error_title = 2131427379;
    public static final int common_google_play_services_notification_needs_installation_title = 2131427363;
    public static final int common_google_play_services_notification_needs_update_title = 2131427364;
    public static final int common_google_play_services_notification_ticker = 2131427362;
    public static final int common_google_play_services_unknown_issue = 2131427383;
    public static final int common_google_play_services_unsupported_text = 2131427385;
    public static final int common_google_play_services_unsupported_title = 2131427384;
    public static final int common_google_play_services_update_button = 2131427386;
    public static final int common_google_play_services_update_text = 2131427377;
    public static final int common_google_play_services_update_title = 2131427375;
    public static final int common_open_on_phone = 2131427389;
    public static final int common_signin_button_text = 2131427387;
    public static final int common_signin_button_text_long = 2131427388;
    /**
     * create_calendar_title sits one below create_calendar_message at 2131427360 and 2131427361.
     * The store_picture_ pair follows the same title-then-message order at 2131427356 and
     * 2131427357.
     */
    public static final int create_calendar_message = 2131427361;
    public static final int create_calendar_title = 2131427360;
    public static final int decline = 2131427359;
    /**
     * The three dialog button entries ascend in the reverse of their listed order: Positive is
     * 2131427350, Neutral is 2131427351 and Negative is 2131427352.
     */
    public static final int dialogNegativeButton = 2131427352;
    public static final int dialogNeutralButton = 2131427351;
    public static final int dialogPositiveButton = 2131427350;
    public static final int downloadFor = 2131427349;
    public static final int googlePlay = 2131427354;
    public static final int google_banner_id = 2131427392;
    public static final int google_full_id = 2131427393;
    public static final int google_map_api = 2131427395;
    public static final int library_name = 2131427348;
    public static final int newUpdateAvailable = 2131427353;
    public static final int status_bar_notification_info_overflow = 2131427345;
    public static final int store_picture_message = 2131427357;
    public static final int store_picture_title = 2131427356;
    /**
     * Listed last, this entry holds 2131427390, one above the highest common_ value.
     */
    public static final int wallet_buy_button_place_holder = 2131427390;

}
