/*
 * Jetpack App Startup initializer that registers activity lifecycle callbacks with WidgetManager
 * and turns LiveEventBus logging on for debug builds. It returns the ArchConfig object as its
 * result.
 */
package com.teltarel.arch

import android.content.Context
import androidx.startup.Initializer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.common.ArchConfig
import com.teltarel.arch.delegate.ActivityLifecycle
import com.teltarel.common.CommonInitializer
import com.teltarel.widget.AppUtils
import com.teltarel.widget.WidgetInitializer
import com.teltarel.widget.WidgetManager

class ArchInitializer : Initializer<ArchConfig> {

    override fun create(context: Context): ArchConfig {
        // 注册 App 的状态
        WidgetManager.setLifecycleCallbacks(ActivityLifecycle as AppUtils.ActivityLifecycleCallbacks)
        LiveEventBus.config().enableLogger(AppUtils.isDebug())

        return ArchConfig
    }

    // 当前组件的依绖性
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // App Startup runs these initializers before create, so widget and common setup are done
        // first.
        return listOf(
            WidgetInitializer::class.java,
            CommonInitializer::class.java
        )
    }
}
