/*
 * Lists the nectar task types. Each type carries a description label, exposed through desc(), and
 * a private onceGift value of 0 or 1.
 */
package com.telredor.uoro.module_garden.bean

enum class NectarTaskEnum(private val desc: String, private val onceGift: Int) {
    REGISTER_USER("用户注册", 1),
    REAL_NAME("实名认证", 1),
    DO_PLEURA("使用胸膜", 0),
    SKIN_TEST("皮肤检测", 1),
    HEART_RATE("心率检测", 1),
    SLEEP_STATUS("睡眠状态", 1),
    STEP_NUM("步数", 0),
    INVITE_REGISTER_LOGIN("邀请好友注册登录", 1),
    FRIEND_REAL_NAME("好友实名认证", 1),
    FRIEND_NECTAR_DIST("好友使用胸膜分成", 0),
    PROJECT_INDEX("项目指数", 1)
    ;

    fun desc() = desc
}
