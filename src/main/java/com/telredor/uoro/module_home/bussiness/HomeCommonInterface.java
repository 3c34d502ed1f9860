package com.telredor.uoro.module_home.bussiness;

/**
 * 首页公用接口
 * */
public interface HomeCommonInterface {
}
