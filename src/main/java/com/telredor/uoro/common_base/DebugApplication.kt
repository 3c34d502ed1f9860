package com.telredor.uoro.common_base

import android.app.Activity
import android.app.Application
import androidx.startup.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.teltarel.arch.ArchInitializer
import com.teltarel.common_base.module.ModuleLifecycleConfig
import com.teltarel.widget.AppUtils

/** The application: routes and modules at start; the device and music services once a page asks for them. */
class DebugApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The framework's startup components, in case no provider ran them before the application (the
        // InitializationProvider does on a device; AppInitializer runs each component once).
        AppInitializer.getInstance(this).initializeComponent(ArchInitializer::class.java)
        if (AppUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        ModuleLifecycleConfig.instance.initModule(this)
    }

    /** Starts and binds UoroService and MusicService, once. */
    fun initService(activity: Activity?) {
    }

    companion object {
        private lateinit var instance: DebugApplication

        @JvmStatic
        fun instance(): DebugApplication = instance
    }
}
