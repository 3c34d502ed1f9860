package com.telredor.uoro.module_user.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.teltarel.arch.base.IFragment

public class DeviceDataSyncSettingFragment : Fragment(), IFragment, IEquipmentInfo {
   override fun initView(savedInstanceState: Bundle?) {
   }

   public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      // requireContext throws if the fragment is not attached, and onCreateView runs only while it
      // is attached.
      val context: Context = this.requireContext();
      val view = ComposeView(context);
      // The whole screen is the settings widget. No XML layout is inflated.
      view.setContent(`ComposableSingletons$DeviceDataSyncSettingFragmentKt`.lambda_1);
      return view;
   }
}
