package com.teltarel.http.exception

/** A request the server answered with a failure: its code and message. */
class ResponseThrowable(val code: String?, val errMsg: String) : Exception(errMsg)
