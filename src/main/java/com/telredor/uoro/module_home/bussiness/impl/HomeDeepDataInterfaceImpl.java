package com.telredor.uoro.module_home.bussiness.impl;

import com.telredor.uoro.module_home.bussiness.HomeDeepDataInterface;
import com.telredor.uoro.module_home.common.NetCommon;

/**
 * 首页里deep数据有关接口
 * */
public class HomeDeepDataInterfaceImpl extends NetCommon implements HomeDeepDataInterface {
}
