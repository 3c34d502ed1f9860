/*
 * Opens the music fragment inside ContainerActivity. It passes the fragment's canonical class name
 * as the FRAGMENT extra and starts from the activity that ReflectionUtils returns.
 */
package com.telredor.uoro.module_home.widget

import android.content.Intent
import com.telredor.uoro.common_base.base.ContainerActivity
import com.telredor.uoro.module_home.ui.music.HomeMusicFragment
import com.mobile.auth.gatewayauth.utils.ReflectionUtils

val SleepStateMusicAction = {
    val intent = Intent(ReflectionUtils.getActivity(), ContainerActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra("FRAGMENT", HomeMusicFragment::class.java.canonicalName)
    ReflectionUtils.getActivity().startActivity(intent)
}
