package com.telredor.uoro.common_base.base

import androidx.appcompat.app.AppCompatActivity
import com.teltarel.arch.base.IActivity
import com.teltarel.arch.base.IFragment
import com.teltarel.popup.PopupManager

/** An IActivity page with popups, which opens fragments in their own ContainerActivity. */
abstract class BaseActivity : AppCompatActivity(), IActivity {
    val popupManager by lazy { PopupManager.Builder(this) }

    fun startFragment(fragment: IFragment) = ContainerActivity.start(this, fragment, null)
}
