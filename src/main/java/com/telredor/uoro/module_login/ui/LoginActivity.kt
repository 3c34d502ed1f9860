/*
 * Screen registered under the login route path; its one override hands ContainerActivity a fresh
 * LoginFragment through initBaseFragment.
 */
package com.telredor.uoro.module_login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.base.ContainerActivity

@Route(path = ARouterConstant.LOGIN_ACTIVITY)
class LoginActivity : ContainerActivity() {

    override fun initBaseFragment(): Fragment {
        return LoginFragment()
    }


}
