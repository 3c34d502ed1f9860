/*
 * Starts each feature module at application start. It reads class names from
 * ModuleLifecycleReflexs.initModuleNames, builds each one by reflection and calls onCreate with
 * the application. There is one shared instance, created lazily through a holder object.
 */
package com.teltarel.common_base.module

import android.app.Application

class ModuleLifecycleConfig private constructor() {

    fun initModule(application: Application) {

        val list: Array<String> = ModuleLifecycleReflexs.initModuleNames

        for (name in list) {
            try {
                // Each named class needs a no-argument constructor and must implement IModuleInit.
                // A failed cast is not caught here.
                val moduleInit = Class.forName(name).newInstance() as IModuleInit
                moduleInit.onCreate(application)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    private object SingletonHolder {
        var instance = ModuleLifecycleConfig()
    }

    companion object {
        @JvmStatic
        val instance: ModuleLifecycleConfig
            get() = SingletonHolder.instance
    }
}
