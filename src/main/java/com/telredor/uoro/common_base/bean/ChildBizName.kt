/*
 * Lists seventeen sub-operation categories, each paired with a Chinese alias string; ordinals run
 * from 0 for cb1 to 16 for cb17.
 */
package com.telredor.uoro.common_base.bean

enum class ChildBizName(val alias: String) {
    cb1("搜索设备"),
    cb2("连接设备"),
    cb3("开始护理"),
    cb4("暂停护理"),
    cb5("结束护理"),
    cb6("断开连接"),
    cb7("能量不足"),
    cb8("上传报告"),
    cb9("播放音乐"),
    cb10("暂停音乐"),
    cb11("皮肤检测"),
    cb12("定时任务"),
    cb13("设备回复"),
    cb14("设备异常断开"),
    cb15("APP端进入后台"),
    cb16("APP端进入前台"),
    cb17("异常"),
    ;
}
