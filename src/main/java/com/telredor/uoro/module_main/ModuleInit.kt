/*
 * Module startup hook whose onCreate does nothing with the application.
 */
package com.telredor.uoro.module_main

import android.app.Application
import com.teltarel.common_base.module.IModuleInit

class ModuleInit : IModuleInit {

    override fun onCreate(application: Application) {
    }
}
