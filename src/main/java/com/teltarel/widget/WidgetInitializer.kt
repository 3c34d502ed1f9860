/*
 * An androidx.startup initializer that stores the application in AppUtils and hands it back. It
 * lists no dependencies, so startup can run it before any initializer that depends on it.
 */
package com.teltarel.widget

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

/** Gives AppUtils the application before the other initializers run. */
class WidgetInitializer : Initializer<Application> {
    override fun create(context: Context): Application {
        val app = context.applicationContext as Application
        AppUtils.init(app)
        return app
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
