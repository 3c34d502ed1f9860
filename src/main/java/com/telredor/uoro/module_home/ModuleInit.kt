/*
 * Implements IModuleInit; its onCreate receives the Application but does nothing with it.
 */
package com.telredor.uoro.module_home

import android.app.Application

import com.teltarel.common_base.module.IModuleInit

/**
 * 初始化
 */
class ModuleInit : IModuleInit {

    override fun onCreate(application: Application) {

    }
}
