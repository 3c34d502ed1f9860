package com.teltarel.common_base.module

/** The modules' IModuleInit classes, in the order they are initialised. */
object ModuleLifecycleReflexs {
    val initModuleNames = arrayOf(
        "com.telredor.uoro.module_main.ModuleInit",
        "com.telredor.uoro.module_login.ModuleInit",
        "com.telredor.uoro.module_home.ModuleInit",
        "com.telredor.uoro.module_equipment.ModuleInit",
        "com.telredor.uoro.module_user.ModuleInit",
        "com.telredor.uoro.module_garden.ModuleInit"
    )
}
