// Stand-in for Aliyun number auth (vendor carrier sign-in, not served): the JSON result of a token request.
package com.mobile.auth.gatewayauth.model

class TokenRet {
    var code: String? = null
    var msg: String? = null
    var token: String = ""
}
