/*
 * Holds the event-name strings that login screens post to switch between password and code login,
 * or to report phone, WeChat, third-party and overseas logins, along with mutable login state
 * shared across the process.
 */
package com.telredor.uoro.module_login.config

object LoginConfig {
    /****************用来区分页面的**********************/

    //跳转密码登录
    const val EVENT_SKIP_TO_PASSWORD_LOGIN = "skip_to_password_login"

    //跳转验证码登录
    const val EVENT_SKIP_TO_VERIFICATION_CODE_LOGIN = "skip_verification_code_login"

    //手机号登录成功
    const val EVENT_PHONE_LOGIN = "phone_login"

    //微信登录成功
    const val EVENT_WECHAT_LOGIN = "wechat_login"

    //第三方登录成功
    const val EVENT_THIRD_LOGIN_SUCCESS = "third_login_success"

    // 获取短信验证码次数
    const val EVENT_GET_CODE_COUNT = "get_code_count"

    //取消第三方登录
    const val EVENT_CANCEL_THIRD_LOGIN = "cancel_login_success"

    //海外手机号登录
    const val EVENT_OVERSEAS_PHONE_LOGIN = "event_overseas_phone_login"

    //是否是海外手机号登录
    var isOverseas = false

    //记录跳转的页面
    var pageType = 0       //当前登录页面

    /**
     * These vars live in a singleton and start at 0. They keep any value written to them until
     * something reassigns them, for as long as the process runs.
     */
    var loginChanel = 0      //记录当前登录方式

    /**
     * 阿里秒认证升级
     */
    const val PHONE_NUMBER_SDK =
        "YOUR_PHONE_NUMBER_SDK_KEY"

}
