package com.teltarel.arch.base

import android.os.Bundle
import com.teltarel.arch.action.ArchAction

/**
 * Activities the framework builds: ActivityLifecycle sets initLayoutResId() (when not 0) as the content view,
 * injects @BindViewModel fields and then calls initView.
 */
interface IActivity : ArchAction {
    fun initLayoutResId(): Int = 0

    fun initView(savedInstanceState: Bundle?)
}
