package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.HomeEntity;

import java.util.List;

/**
 * 首页里面模块的接口
 * */
public interface HomeInterface {

    /**
     * 公用接口
     * */
    public static BaseCommon baseCommon = null;



    /**
     * 根据月经期查询首页用户习惯状态
     * */
    public void updateMenstrualDate(String weightType,String cycle,String days);

    /**
     * 获取版本号
     * */
    public List<HomeEntity> getData(String version);

}
