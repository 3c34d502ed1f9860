/*
 * Holds the route path strings that ARouter uses to find registered activities, fragments and
 * services, and that ARouterUtils passes to navFragment, navFragmentActivity and navActivity. Each
 * value is a slash-separated path whose first segment ARouter treats as the route group, so routes
 * sharing a first segment, such as /login or /equipment, belong to one group.
 */
package com.telredor.uoro.common_base.arouter

/**
 * Values are const val, so they are compile-time constants usable inside annotations as well as in
 * navigation calls.
 */
object ARouterConstant {
    const val MAIN_ACTIVITY: String = "/main/MainActivity"
    const val LOGIN_ACTIVITY: String = "/login/LoginActivity"
    const val REGISTER_ACTIVITY: String = "/login/RegisterActivity"
    const val LOGIN_FRAGMENT: String = "/login/LoginFragment"
    const val GARDEN_FRAGMENT: String = "/garden/GardenFragment"
    const val GARDEN_ACTIVITY: String = "/garden/GardenActivity"
    const val LOGIN_BASIS_USER_INFO: String = "/login/BasisUserInfo"
    const val EQUIPMENT_POSITION_FRAGMENT: String = "/equipment/EquipmentPositionFragment"
    const val EQUIPMENT_FRAGMENT: String = "/equipment/EquipmentFragment"
    const val EQUIPMENT_HISTORY_RECORD_FRAGMENT: String = "/equipment/EquipmentHistoryRecordFragment"
    const val EQUIPMENT_ACTIVITY: String = "/equipment/EquipmentActivity"

    const val BREAST_ENHANCEMENT_LIST: String = "/home/BreastEnhancementList"
    const val HOME_ACTIVITY: String = "/home/HomeActivity"
    const val HOME_CONTAINER_FRAGMENTS: String = "/home/HomeContainerFragments"
    const val HOME_VIDEO_LIST_FRAGMENT: String = "/home/HomeVideoListFragment"
    const val HOME_CURRENCY_FRAGMENT: String = "/home/HomeCurrencyFragmentTemp"
    /**
     * Deprecated, and its message names HOME_FRAGMENT_PLAN, whose path is /home/fragment/plan.
     */
    @Deprecated("HOME_FRAGMENT_PLAN")
    const val HOME_PLAN_FRAGMENT: String = "/home/plan/fragment"
    const val USER_FRAGMENT: String = "/user/UserFragment"
    const val EQUIPMENT_RECHARGE: String = "/equipment/equipment_recharge"
    const val EQUIPMENT_SERVICE: String = "/equipment/equipment_service"
    const val LOGIN_SERVICE: String = "/login/login_service"

    const val HOME_EFACE_DATA_FRAGMENT: String = "/other/HomeEfaceDataFragment"
    const val HOME_DEEP_DATA_FRAGMENT: String = "/other/HomeDeepDataFragment"
    const val OTHER_FEEDBACK: String = "/other/MeFeedBackActivity"
    const val OTHER_ABOUT_ME: String = "/other/AboutMeActivity"
    /**
     * The first segment /Fragment forms its own group, separate from /home or /user, since group
     * names are compared case-sensitively.
     */
    const val PROJECT_STRATEGY_FRAGMENT: String = "/Fragment/projectStrategyFragment"
    const val USER_INFO_FRAGMENT: String = "/user/user_info_fragment"
    const val USER_DETAIL_INFO: String = "/user/user_detail_info"
    const val CONTAINER_ACTIVITY: String = "/container/activity"
    const val WEB_ACTIVITY: String = "/web/activity"
    const val DEVICE_SETTINGS: String = "/equipment/device_settings"
    /**
     * Shares the /user group with SETTINGS and USER_FRAGMENT.
     */
    const val DEVICE_DATA_SYNC_SETTING_FRAGMENT: String = "/user/settings/DeviceDataSyncSettingFragment"
    const val SETTINGS: String = "/user/settings"
    const val LIBRARY_WEB_VIEW: String = "/library/WebViewActivity"
    const val GUEST_MESSAGE_FRAGMENT: String = "/Fragment/GuestMessageFragment"
    const val HOME_CHECk_PLEURAL: String = "/home/pleural"
    const val HOME_FRAGMENT_PLAN: String = "/home/fragment/plan"
    /**
     * Deprecated with the same message as HOME_PLAN_FRAGMENT.
     */
    @Deprecated("HOME_FRAGMENT_PLAN")
    const val HOME_PLAN: String = "/home/plan"
    const val WIDGET_MAIN = "/widget/WidgetMainActivity"
}
