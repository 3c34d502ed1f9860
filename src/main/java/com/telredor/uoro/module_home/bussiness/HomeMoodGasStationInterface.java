package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.MoodCountVOEntity;

/**
 * 首页情绪加油站接口
 * */

public interface HomeMoodGasStationInterface {

    /**
     * 公用接口
     * */
    public static BaseCommon baseCommon = null;

    /**
     * 添加数据，并生成我的心灵一句话
     * */
    public MoodCountVOEntity addMoodCountVO(String feel);
}
