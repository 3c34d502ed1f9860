/*
 * Implements IModuleInit with an onCreate that does no work.
 */
package com.telredor.uoro.module_login

import android.app.Application
import com.teltarel.common_base.module.IModuleInit

class ModuleInit : IModuleInit {
    override fun onCreate(application: Application) {
    }
}
