/*
 * Module startup hook; onCreate receives the Application but does nothing.
 */
package com.telredor.uoro.module_user

import android.app.Application

import com.teltarel.common_base.module.IModuleInit

class ModuleInit : IModuleInit {

    override fun onCreate(application: Application) {

    }
}
