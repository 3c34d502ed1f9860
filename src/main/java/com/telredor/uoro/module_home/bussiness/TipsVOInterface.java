package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.TipsVOEntity;

import java.util.List;

/**
 * 获取小贴士接口
 *
 * */
public interface TipsVOInterface {

    /**
     * 公用接口
     * */
    public static BaseCommon baseCommon = null;

    /*
    * 获取小贴士
    *
    * */
    public List<TipsVOEntity> getData();
}
