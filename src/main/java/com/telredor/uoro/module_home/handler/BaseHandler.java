package com.telredor.uoro.module_home.handler;

import android.os.Handler;

/**
 * 描述：基类handler
 */
public abstract class BaseHandler extends Handler {

}
