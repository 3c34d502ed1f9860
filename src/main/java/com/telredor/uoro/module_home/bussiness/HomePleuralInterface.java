/*
 * Declares the bust-shape operations of the home screen: storing a bust code, reading shape info
 * for a data string, recording a like choice, a type-keyed action, and fetching a BreastListEntity
 * list.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.entity.BreastListEntity;
import com.telredor.uoro.module_home.entity.HomePleuralEntity;

import java.util.List;

public interface HomePleuralInterface {

    /**
     * 添加胸形码
     * */
    void addPleuralInfo(String bust);

    /**
     * 获取胸形信息
     * */
    HomePleuralEntity getPleuralInfo(String data);

    /**
     * 添加建议胸型喜爱度
     *
     * */
    public void addIsLikeAction(String type,String likeType);

    /**
     * 添加香薰、瑜伽、冥想
     *
     * */
    public void getBreastShapeInfo(String type);

    /**
     * 添加内衣
     *
     * */
    public List<BreastListEntity> addUnderwear();
}
