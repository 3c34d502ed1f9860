package com.telredor.uoro.module_login.ui

import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.base.ContainerActivity

class LoginActivity : ContainerActivity() {

    /**
     * This fragment is the screen the container activity shows.
     */
    override fun initBaseFragment(): Fragment {
        return LoginFragment()
    }


}
