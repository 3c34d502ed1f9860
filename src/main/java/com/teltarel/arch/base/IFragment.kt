package com.teltarel.arch.base

import android.os.Bundle
import com.teltarel.arch.action.ArchAction

/**
 * Fragments the framework drives: @BindViewModel fields are injected when the fragment is created, and
 * initView, initObservable, initViewData run in that order once its view exists.
 */
interface IFragment : ArchAction {
    fun initLayoutResId(): Int = 0

    fun initView(savedInstanceState: Bundle?)

    fun initObservable() {}

    fun initViewData() {}
}
