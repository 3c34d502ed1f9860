package com.telredor.uoro.module_home.common;

/** Base of the request classes built on NetUtils. */
public class NetCommon extends BaseCommon {
}
