package com.teltarel.common_base.config

import com.telredor.uoro.common_base.config.ApiHostEnvironment

object BaseAPI {
    /** The backend's address, ending in "/": the "api_host" setting, else the test host. */
    val apiHost: String
        get() = BaseConfig.kv.decodeString("api_host", null) ?: "http://test-api.example/"

    /** One of ApiHostEnvironment, from the "host_environment" setting. */
    fun getCurrentHostEnvironment(): Int =
        BaseConfig.kv.decodeInt("host_environment", ApiHostEnvironment.HOST_TEST)
}
