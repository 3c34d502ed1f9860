package com.telredor.uoro.module_home.bussiness;

/**
 * 首页里deep数据有关接口
 * */
public interface HomeDeepDataInterface {
}
