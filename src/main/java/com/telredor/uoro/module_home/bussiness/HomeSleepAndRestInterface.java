/*
 * Declares one call that sends a sleep time and returns a SleepVOEntity; its baseCommon field,
 * being an interface field, is a final null.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.SleepVOEntity;

/**
 * 首页休息模块接口
 * */
public interface HomeSleepAndRestInterface {

    public static BaseCommon baseCommon = null;

    /**
     * 休息的添加
     *
     * */
    public SleepVOEntity addSleepParamInfo(String sleepTime);

}
