/*
 * Receives the two choices made in ChangeFaceFailDialog: cancel or retrychange.
 */
package com.telredor.uoro.device.ui

interface ChangeFaceFailOnClickCallBack{

    fun cancel()

    fun retrychange()



}
