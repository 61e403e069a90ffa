/*
 * Holds a set of event name strings as compile-time String constants in one singleton object,
 * grouped by banner and plain comments. Each constant's value is the same text as its own name,
 * except LTV_TOTAL, whose value is lowercase ltv_total, so no two values are equal. Because they
 * are const val, the values are inlined at compile time into the Kotlin code that reads them, and
 * Java sees them as static final fields. The object has no state and no methods, so it needs no
 * order of calls.
 */
package com.landetor.core.events

/**
 * Values are compared as exact, case-sensitive text, so Native_all_Click and native_all_click
 * would be different strings; keep the mixed casing of Interst_, Ntv_ and similar values exactly
 * as written when editing.
 */
object EventNames {
    /**
     * Click and impression counterparts share a stem and differ only in the ending (_click versus
     * _imp); keep such pairs matched when renaming one of them.
     */
    const val inapp_offer_click = "inapp_offer_click"
    const val inapp_offer_imp = "inapp_offer_imp"

    /**
    /------------------------------------***************
                            Lifetime Value Report
     *
    /------------------------------------***************
     */
    const val ltv_0005 = "ltv_0005"
    /**
     * The numeric parts are zero padded to four digits, so sorted as text the names run in numeric
     * order: ltv_0005 comes before ltv_0010, and ltv_0500 comes before ltv_1000, whereas an
     * unpadded ltv_500 would sort after ltv_1000.
     */
    const val ltv_0010 = "ltv_0010"
    const val ltv_0050 = "ltv_0050"
    const val ltv_0100 = "ltv_0100"
    const val ltv_0500 = "ltv_0500"
    const val ltv_1000 = "ltv_1000"
    const val ltv_2000 = "ltv_2000"
    const val ltv_3000 = "ltv_3000"
    /**
     * ltv_5000 ends the padded series; a larger step would break the text order unless all are
     * widened, since ltv_10000 sorts before ltv_5000.
     */
    const val ltv_5000 = "ltv_5000"


    /**
    /------------------------------------***************
                                 Pay Flow
     *
    /------------------------------------***************
     */
    const val in_app_purchase_pending = "in_app_purchase_pending"
    /**
     * These three values share one prefix and differ only in the stage word; the constants are
     * independent strings, so nothing here links or orders the stages.
     */
    const val in_app_purchase_completed = "in_app_purchase_completed"
    const val in_app_purchase_validated = "in_app_purchase_validated"

    const val in_app_bought = "in_app_bought"
    const val in_app_offer_onStart_accept = "in_app_offer_onStart_accept"

    /**
     * The onStart group mixes values with no suffix and values ending in _iap or _ads; the suffix
     * is part of the string, so in_app_offer_onStart_accept and in_app_offer_onStart_accept_iap
     * are two distinct names.
     */
    const val in_app_offer_onStart_decline_iap = "in_app_offer_onStart_decline_iap"

    const val in_app_offer_onStart_imp_iap = "in_app_offer_onStart_imp_iap"

    const val in_app_offer_onStart_accept_iap = "in_app_offer_onStart_accept_iap"

    const val in_app_offer_onStart_click_iap = "in_app_offer_onStart_click_iap"

    const val in_app_offer_onStart_imp = "in_app_offer_onStart_imp"

    const val in_app_offer_onStart_click_ads = "in_app_offer_onStart_click_ads"


    /**
     * The rate_do_you_like_dialog_ values are spelled exactly as their names, including the last
     * word of the first one; changing the spelling changes the string itself.
     */
    const val rate_do_you_like_dialog_prikazan = "rate_do_you_like_dialog_prikazan"
    const val rate_do_you_like_dialog_yes = "rate_do_you_like_dialog_yes"
    const val rate_do_you_like_dialog_no = "rate_do_you_like_dialog_no"

    /**
     * set_as_anything is a separate value alongside the five specific set_as_ strings, not a
     * pattern that matches them.
     */
    const val set_as_ringtone = "set_as_ringtone"
    const val set_as_notif = "set_as_notif"
    const val set_as_contact = "set_as_contact"
    const val set_as_alarm = "set_as_alarm"
    const val set_as_save = "set_as_save"
    const val set_as_anything = "set_as_anything"


    /**
     * rw and rwi values come in start/done pairs, and the _ft_ variants insert that part between
     * the stem and the stage word; rw_ft_start and rwi_ft_start differ only by the letter i.
     */
    const val rw_start = "rw_start"
    const val rw_done = "rw_done"
    const val rwi_start = "rwi_start"
    const val rwi_done = "rwi_done"
    const val rw_ft_start = "rw_ft_start"
    const val rw_ft_done = "rw_ft_done"
    const val rwi_ft_start = "rwi_ft_start"
    const val rwi_ft_done = "rwi_ft_done"
    /**
     * The 5x and 2x endings are literal text in these values; no count is read from them here.
     */
    const val categories_unlocked_5x = "categories_unlocked_5x"
    const val categories_unlocked_2x = "categories_unlocked_2x"

    /**
     * Each content section gets the same four button endings (explore, search, favorites,
     * premium); btn_callscreen_ declares premium before favorites, which has no effect because
     * declaration order does not change any value.
     */
    const val btn_wallpapers_explore = "btn_wallpapers_explore"
    const val btn_wallpapers_search = "btn_wallpapers_search"
    const val btn_wallpapers_favorites = "btn_wallpapers_favorites"
    const val btn_wallpapers_premium = "btn_wallpapers_premium"
    const val wallpaper_save_single_list_item = "wallpaper_save_single_list_item"
    /**
     * The wallpaper, live_wallpaper and callscreen set_as_kruzno_dugme values share the same
     * ending and differ only in their section prefix.
     */
    const val wallpaper_set_as_kruzno_dugme = "wallpaper_set_as_kruzno_dugme"
    const val wallpaper_favorites_single_list_item = "wallpaper_favorites_single_list_item"

    const val btn_ringtones_explore = "btn_ringtones_explore"
    const val btn_ringtones_search = "btn_ringtones_search"
    const val btn_ringtones_favorites = "btn_ringtones_favorites"
    const val btn_ringtones_premium = "btn_ringtones_premium"
    const val rt_add_fav = "rt_add_fav"
    const val rt_remove_fav = "rt_remove_fav"
    const val set_rt_click = "set_rt_click"
    const val remove_from_fav_5x = "remove_from_fav_5x"

    const val btn_live_wallpapers_explore = "btn_live_wallpapers_explore"
    const val btn_live_wallpapers_search = "btn_live_wallpapers_search"
    const val btn_live_wallpapers_favorites = "btn_live_wallpapers_favorites"
    const val btn_live_wallpapers_premium = "btn_live_wallpapers_premium"
    const val ringtone_played_first_time = "ringtone_played_first_time"
    const val ringtone_played_next_time = "ringtone_played_next_time"
    const val live_wallpaper_set_as_kruzno_dugme = "live_wallpaper_set_as_kruzno_dugme"
    const val lw_wallpaper_favorites_single_list_item = "lw_wallpaper_favorites_single_list_item"

    const val btn_callscreen_explore = "btn_callscreen_explore"
    const val btn_callscreen_search = "btn_callscreen_search"
    const val btn_callscreen_premium = "btn_callscreen_premium"
    const val btn_callscreen_favorites = "btn_callscreen_favorites"
    const val callscreen_set_as_kruzno_dugme = "callscreen_set_as_kruzno_dugme"
    const val callscreen_favorites_single_list_item = "callscreen_favorites_single_list_item"

    const val ad_click = "ad_click"
    /**
     * sub_offer_click is also the start of sub_offer_click_yearly and sub_offer_click_monthly
     * further down, so a prefix match on it would hit those two as well.
     */
    const val sub_offer_click = "sub_offer_click" //		kad kliknes offer button,
    const val sub_offer_imp = "sub_offer_imp" //	kad se dijalog pojavi.

    /**
    /------------------------------------***************
     *                   ADS
     *
    /------------------------------------***************
     */

    const val Native_all_Click = "Native_all_Click"

    /**
     * Every Ntv_ value ends in an underscore, as its name does; string concatenation places
     * appended text directly after it, so this value plus 3 would give
     * Ntv_category_wllp_list_Click_3.
     */
    const val Ntv_category_rngt_list_Click_ = "Ntv_category_rngt_list_Click_"

    const val Ntv_category_wllp_list_Click_ = "Ntv_category_wllp_list_Click_"

    const val Ntv_category_live_wllp_list_Click_ = "Ntv_category_live_wllp_list_Click_"

    const val Ntv_category_cs_list_Click_ = "Ntv_category_cs_list_Click_"

    const val Ntv_category_cm_list_Click_ = "Ntv_category_cm_list_Click_"


    /**
     * Ntv_all_ values use list and pager variants and both the long categories and short cat
     * spellings, as in Ntv_all_live_wllp_cat_pager_Click_; those spellings are the values and must
     * be matched exactly.
     */
    const val Ntv_all_rngt_categories_list_Click_ = "Ntv_all_rngt_categories_list_Click_"

    const val Ntv_all_wllp_categories_list_Click_ = "Ntv_all_wllp_categories_list_Click_"

    const val Ntv_all_wllp_categories_pager_Click_ = "Ntv_all_wllp_categories_pager_Click_"

    const val Ntv_all_cs_categories_list_Click_ = "Ntv_all_cs_categories_list_Click_"

    const val Ntv_all_lw_categories_list_Click_ = "Ntv_all_lw_categories_list_Click_"

    const val Ntv_all_cm_categories_list_Click_ = "Ntv_all_cm_categories_list_Click_"

    const val Ntv_all_live_wllp_cat_pager_Click_ = "Ntv_all_live_wllp_cat_pager_Click_"

    const val Ntv_all_cs_cat_pager_Click_ = "Ntv_all_cs_cat_pager_Click_"


    /**
     * These two spell Interstitial in full, while the specific values below start with the shorter
     * Interst_, so a prefix match on Interstitial_ covers only these two.
     */
    const val Interstitial_all_Click = "Interstitial_all_Click"
    const val Interstitial_all_Impression = "Interstitial_all_Impression"

    /**
     * Several Interst_ values pair a prvi_put form with an sl_put form, and some add _ntv_ Impres
     * and Click variants; the words are used exactly as they stand.
     */
    const val Interst_ulaz_prvi_put_Impres = "Interst_ulaz_prvi_put_Impres"

    const val Interst_ulaz_prvi_put_ntv_Click = "Interst_ulaz_prvi_put_ntv_Click"
    /**
     * Splitting a declaration over two lines does not alter the value; it is still one string
     * equal to the name.
     */
    const val Interst_ulaz_prvi_put_ntv_Impres =
        "Interst_ulaz_prvi_put_ntv_Impres"

    const val Interst_ulaz_sl_put_Impres = "Interst_ulaz_sl_put_Impres"

    const val Interst_ulaz_sl_put_ntv_Impres = "Interst_ulaz_sl_put_ntv_Impres" // - okida za native

    const val Interst_ulaz_sl_put_ntv_Click = "Interst_ulaz_sl_put_ntv_Click"  // - okida za native klik


    const val Interst_screen_change_Impres =
        "Interst_screen_change_Impres"


    const val Interst_back_from_single_Impres = "Interst_back_from_single_Impres"


    const val Interst_back_from_single_llwp_Impres =
        "Interst_back_from_single_llwp_Impres" // llwp means livewallpapers
    const val Interst_back_from_single_clls_Impres = "Interst_back_from_single_clls_Impres"


    const val Interst_save_wllp_Impres =
        "Interst_save_wllp_Impres" // wllp means wallpapers


    const val Interst_set_as_rngt_prvi_put_Impres =
        "Interst_set_as_rngt_prvi_put_Impres"

    const val Interst_set_as_rngt_prvi_put_ntv_Impres = "Interst_set_as_rngt_prvi_put_ntv_Impres" // Native
    const val Interst_set_as_rngt_prvi_put_ntv_Click = "Interst_set_as_rngt_prvi_put_ntv_Click" // Native

    const val Interst_set_as_rngt_sl_put_Impres = "Interst_set_as_rngt_sl_put_Impres"

    const val Interst_set_as_rngt_sl_put_ntv_Impres = "Interst_set_as_rngt_sl_put_ntv_Impres" // Native
    const val Interst_set_as_rngt_sl_put_ntv_Click = "Interst_set_as_rngt_sl_put_ntv_Click" // Native

    const val Interst_set_as_wllp_prvi_put_Impres =
        "Interst_set_as_wllp_prvi_put_Impres"

    const val Interst_set_as_wllp_sl_put_Impres = "Interst_set_as_wllp_sl_put_Impres"


    /**
     * The llwp, clls and cm set_as values have a single form each, without the prvi_put and sl_put
     * split that the ringtone and wallpaper ones have.
     */
    const val Interst_set_as_llwp_Impres = "Interst_set_as_llwp_Impres"

    const val Interst_set_as_clls_Impres = "Interst_set_as_clls_Impres"

    const val Interst_set_as_cm_Impres = "Interst_set_as_cm_Impres"

    const val Interst_add_fav_wllp_Impres = "Interst_add_fav_wllp_Impres"

    const val used_wallpaper = "used_wallpaper"
    /**
     * used_ringtone is a prefix of used_ringtone_external below, so only an exact comparison tells
     * the two apart.
     */
    const val used_ringtone = "used_ringtone"
    const val used_livewallpaper = "used_livewallpaper"
    const val used_callscreen = "used_callscreen"

    const val used_ringtone_external = "used_ringtone_external"

    /*  PERMISSION FUNNEL*/
    const val permission_cs_scr_opened = "permission_cs_scr_opened"
    /**
     * The screen values run permission_cs_scr_opened, then scr1 and scr2; after them, each
     * permission has a click value and a success value.
     */
    const val permission_cs_scr1_opened = "permission_cs_scr1_opened"
    const val permission_cs_scr2_opened = "permission_cs_scr2_opened"

    const val permission_cs_click_draw_over = "permission_cs_click_draw_over"
    const val permission_cs_success_draw_over = "permission_cs_success_draw_over"
    const val permission_cs_click_contacts = "permission_cs_click_contacts"
    const val permission_cs_success_contacts = "permission_cs_success_contacts"
    const val permission_cs_click_read_phone = "permission_cs_click_read_phone"
    const val permission_cs_success_read_phone = "permission_cs_success_read_phone"
    const val permission_cs_click_call_detection = "permission_cs_click_call_detection"
    const val permission_cs_success_call_detection = "permission_cs_success_call_detection"

    const val permission_cs_click_miui_lock_scr = "permission_cs_click_miui_lock_scr" // MIUI
    const val permission_cs_success_miui_lock_scr = "permission_cs_success_miui_lock_scr" // MIUI

    /**
     * This MIUI pair declares success before click, unlike the pairs above; the order of
     * declarations has no effect on the values.
     */
    const val permission_cs_success_miui_bckg_act = "permission_cs_success_miui_bckg_act" // MIUI
    const val permission_cs_click_miui_bckg_act = "permission_cs_click_miui_bckg_act" // MIUI

    const val permission_cs_all_accepted =
        "permission_cs_all_accepted"

    /*Ad Revenue*/
    const val ltv_adrevenue = "ltv_adrevenue"


    /**
     * LTV_TOTAL is the only constant whose name and value differ: code refers to the upper case
     * name, while the value is ltv_total. The tier1 to tier3 values extend that value with a
     * prefix, and ltv_total_full extends it with a suffix.
     */
    const val LTV_TOTAL = "ltv_total"
    const val tier1_ltv_total = "tier1_ltv_total"
    const val tier2_ltv_total = "tier2_ltv_total"
    const val tier3_ltv_total = "tier3_ltv_total"


    const val paid_ad_impression = "paid_ad_impression"

    const val ltv_iap = "ltv_iap"
    /**
     * ltv_adrevenue is a prefix of ltv_adrevenue_roas, which is in turn a prefix of
     * ltv_adrevenue_roas_cancel, so only an exact comparison tells the three apart.
     */
    const val ltv_adrevenue_roas = "ltv_adrevenue_roas"
    const val ltv_adrevenue_roas_cancel =
        "ltv_adrevenue_roas_cancel"
    const val ltv_total_full =
        "ltv_total_full"

    /**
     * These start with the plural permissions_ or with please_allow_, so a prefix match on the
     * singular permission_cs_ funnel above does not include them.
     */
    const val permissions_screen_imp = "permissions_screen_imp"

    const val permissions_storage_allow_click = "permissions_storage_allow_click"
    const val permissions_change_settings_allow_click =
        "permissions_change_settings_allow_click"

    const val permissions_contacts_allow_click = "permissions_contacts_allow_click"

    const val permissions_screen_X_click = "permissions_screen_X_click"

    const val permissions_all_click = "permissions_all_click"


    const val please_allow_screen_imp = "please_allow_screen_imp"
    const val please_allow_screen_X_click = "please_allow_screen_X_click"
    const val please_allow_screen_allow_click =
        "please_allow_screen_allow_click" // permissions access popup allow button

    /**
     * The days_ and min_ values form four matching pairs, monthly and yearly, measured either from
     * first open or to cancel; this object holds only the names, not any numbers.
     */
    const val days_from_first_open_to_monthly_sub =
        "days_from_first_open_to_monthly_sub"   //		- a broj koliko je od instalacije (first open) do tog dogadjaja proslo dana
    const val days_from_first_open_to_yearly_sub =
        "days_from_first_open_to_yearly_sub"    //		- a broj kliko je od instalacije (first open) do tog dogadjaja proslo dana
    const val min_from_first_open_to_monthly_sub =
        "min_from_first_open_to_monthly_sub"   //		- a broj koliko je od instalacije (first open) do tog dogadjaja proslo minuta
    const val min_from_first_open_to_yearly_sub =
        "min_from_first_open_to_yearly_sub"    //		 - a broj kliko je od instalacije (first open) do tog dogadjaja proslo minuta
    const val days_from_monthly_sub_to_cancel =
        "days_from_monthly_sub_to_cancel"    //		- a broj koliko je od nabavke sub-a do tog dogadjaja proslo dana
    const val days_from_yearly_sub_to_cancel =
        "days_from_yearly_sub_to_cancel"   //		- a broj koliko je od nabavke sub-a do tog dogadjaja proslo dana
    const val min_from_monthly_sub_to_cancel =
        "min_from_monthly_sub_to_cancel"    //		- a broj koliko je od nabavke sub-a do tog dogadjaja proslo minuta
    const val min_from_yearly_sub_to_cancel =
        "min_from_yearly_sub_to_cancel"   //		- a broj koliko je od nabavke sub-a do tog dogadjaja proslo minuta


    /**
     * special_offer_ values cover impression, main action and dismiss; the rw_special_offer_ pair
     * below declares done before start, which has no effect.
     */
    const val special_offer_impression = "special_offer_impression"
    const val special_offer_main_action = "special_offer_main_action"
    const val special_offer_dismiss = "special_offer_dismiss"

    const val rw_special_offer_done =
        "rw_special_offer_done"
    const val rw_special_offer_start =
        "rw_special_offer_start"

    const val rewarded_video_watched = "rewarded_video_watched"

    /**
     * ftu2_ values carry a step number after the prefix, with sub-steps such as 1_1 and 1_2.
     * Sorted as text, ftu2_3_loading_scr_imp comes after ftu2_3_2_error_data_imp, because digits
     * sort before letters.
     */
    const val ftu2_1_gdpr_form_imp = "ftu2_1_gdpr_form_imp"
    const val ftu2_1_1_custom_form_imp = "ftu2_1_1_custom_form_imp"
    const val ftu2_1_2_google_form_imp = "ftu2_1_2_google_form_imp"

    const val ftu2_2_gdpr_form_click = "ftu2_2_gdpr_form_click"
    const val ftu2_2_1_custom_form_click = "ftu2_2_1_custom_form_click"
    const val ftu2_2_2_google_form_click = "ftu2_2_2_google_form_click"


    const val ftu2_3_1_no_internet_imp = "ftu2_3_1_no_internet_imp"

    const val ftu2_3_loading_scr_imp = "ftu2_3_loading_scr_imp"

    const val ftu2_3_2_error_data_imp = "ftu2_3_2_error_data_imp"

    const val ftu2_4_continue_btn_imp = "ftu2_4_continue_btn_imp"

    const val ftu2_5_continue_btn_click = "ftu2_5_continue_btn_click"

    const val ftu2_6_int_imp = "ftu2_6_int_imp"

    const val ftu2_7_categories_scr_imp = "ftu2_7_categories_scr_imp"

    const val ftu2_8_section_chooser_scr_imp = "ftu2_8_section_chooser_scr_imp"

    const val ftu2_9_section_chooser_click = "ftu2_9_section_chooser_click"


    // ------------------- Section events

    const val section_rngt_first_time = "section_rngt_first_time"
    /**
     * Each of the four sections has first_time, every_time and click values. section_chooser_click
     * is distinct from ftu2_9_section_chooser_click, which ends with the same text.
     */
    const val section_rngt_every_time = "section_rngt_every_time"
    const val section_rngt_click = "section_rngt_click"

    const val section_wllp_first_time = "section_wllp_first_time"
    const val section_wllp_every_time = "section_wllp_every_time"
    const val section_wllp_click = "section_wllp_click"

    const val section_lwllp_first_time = "section_lwllp_first_time"
    const val section_lwllp_every_time = "section_lwllp_every_time"
    const val section_lwllp_click = "section_lwllp_click"

    const val section_clls_first_time = "section_clls_first_time"
    const val section_clls_every_time = "section_clls_every_time"
    const val section_clls_click = "section_clls_click"

    const val section_chooser_click = "section_chooser_click"

    /**
     * The notification, entry, footer, all and rngt_package places each get imp, back_cl and
     * close_cl values; only go_vip_all adds a cont_with_ads_cl value.
     */
    const val go_vip_notification_imp = "go_vip_notification_imp"
    const val go_vip_notification_back_cl = "go_vip_notification_back_cl"
    const val go_vip_notification_close_cl = "go_vip_notification_close_cl"

    const val go_vip_entry_imp = "go_vip_entry_imp"
    const val go_vip_entry_back_cl = "go_vip_entry_back_cl"
    const val go_vip_entry_close_cl = "go_vip_entry_close_cl"

    const val go_vip_footer_imp = "go_vip_footer_imp"
    const val go_vip_footer_back_cl = "go_vip_footer_back_cl"
    const val go_vip_footer_close_cl = "go_vip_footer_close_cl"

    const val go_vip_all_imp = "go_vip_all_imp"
    const val go_vip_all_back_cl = "go_vip_all_back_cl"
    const val go_vip_all_close_cl = "go_vip_all_close_cl"
    const val go_vip_all_cont_with_ads_cl = "go_vip_all_cont_with_ads_cl"

    /**
     * Subscription clicks end in _cl and completions end in _done, with one of each for month and
     * for year.
     */
    const val go_vip_sub_month_cl = "go_vip_sub_month_cl"
    const val go_vip_sub_year_cl = "go_vip_sub_year_cl"
    const val go_vip_sub_month_done = "go_vip_sub_month_done"
    const val go_vip_sub_year_done = "go_vip_sub_year_done"

    /**
     * Sent and clicked values pair by a shared stem; the re_engage stem carries a number, while
     * the unlock_for_free stem does not.
     */
    const val re_engage_notif_1_sent = "re_engage_notif_1_sent"
    const val re_engage_notif_1_clicked = "re_engage_notif_1_clicked"

    const val unlock_for_free_notif_sent = "unlock_for_free_notif_sent"
    const val unlock_for_free_notif_clicked = "unlock_for_free_notif_clicked"

    const val go_vip_rngt_package_imp = "go_vip_rngt_package_imp"
    const val go_vip_rngt_package_back_cl = "go_vip_rngt_package_back_cl"
    const val go_vip_rngt_package_close_cl = "go_vip_rngt_package_close_cl"

    /**
     * These use the words monthly and yearly, while the go_vip_sub_ values above use month and
     * year, so the two spellings do not match each other as text.
     */
    const val subs_monthly = "subs_monthly"
    const val subs_yearly = "subs_yearly"

    const val sub_offer_click_yearly = "sub_offer_click_yearly"
    const val sub_offer_click_monthly = "sub_offer_click_monthly"

}
