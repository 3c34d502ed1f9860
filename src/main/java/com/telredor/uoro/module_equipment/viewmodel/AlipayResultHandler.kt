/*
 * Publishes a payment result paired with its bill id to LiveData, turning nulls into empty
 * strings.
 */
package com.telredor.uoro.module_equipment.viewmodel

import androidx.lifecycle.MutableLiveData

class AlipayResultHandler(
    private val liveData: MutableLiveData<Pair<String, String>>,
    private val billId: String?
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        liveData.value = Pair(result.orEmpty(), billId.orEmpty())
    }
}
