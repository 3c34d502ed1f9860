package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.DietWidgetEntity;

import org.json.JSONObject;

/**
 * 首页饮食偏好接口
 * */

public interface HomeDietPreferenceInterface {

    /**
     * 公用接口
     * */
    public static BaseCommon baseCommon = null;

    /**
     * 获取首页饮食偏好接口详情(当前的)
     *
     * */
    public DietWidgetEntity getData();

    /**
     * 获取首页饮食偏好接口详情（用于昨天早中晚饮食有data的判断）
     * */
    public DietWidgetEntity getYesterdayData(String date);

    /**
     * 添加饮食偏好接口（早中晚休息）
     * */
    public JSONObject addDiet(String type, String diet);

}
