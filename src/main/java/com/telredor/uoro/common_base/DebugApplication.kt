package com.telredor.uoro.common_base

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.startup.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.ble.UoroService
import com.telredor.uoro.common_base.service.MusicService
import com.teltarel.arch.ArchInitializer
import com.teltarel.common_base.module.ModuleLifecycleConfig
import com.teltarel.widget.AppUtils

/** The application: routes and modules at start; the device and music services once a page asks for them. */
class DebugApplication : Application() {
    var mService: UoroService? = null
    var musicService: MusicService? = null

    private val uoroConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            mService = (binder as UoroService.UoroBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mService = null
        }
    }

    private val musicConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            musicService = (binder as MusicService.MusicBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicService = null
        }
    }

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
        if (mService == null) {
            startService(Intent(this, UoroService::class.java))
            bindService(Intent(this, UoroService::class.java), uoroConnection, Context.BIND_AUTO_CREATE)
        }
        if (musicService == null) {
            bindService(Intent(this, MusicService::class.java), musicConnection, Context.BIND_AUTO_CREATE)
        }
    }

    companion object {
        private lateinit var instance: DebugApplication

        @JvmStatic
        fun instance(): DebugApplication = instance
    }
}
