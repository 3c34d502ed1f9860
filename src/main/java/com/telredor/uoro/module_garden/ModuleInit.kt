/*
 * This is the garden module's init hook, and its onCreate does nothing.
 */
package com.telredor.uoro.module_garden

import android.app.Application

import com.teltarel.common_base.module.IModuleInit

/**
 * 模块的初始化类
 */
class ModuleInit : IModuleInit {
    override fun onCreate(application: Application) {
    }

}
