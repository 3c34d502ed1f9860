package com.telredor.uoro.module_home.common;

/** Base of the business classes that request the server through NetUtils. */
public class NetCommon extends BaseCommon {
}
