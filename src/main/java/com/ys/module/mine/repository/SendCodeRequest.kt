/*
 * Sends the phone number to the send_code_check endpoint; it sets no handlers and leaves synch
 * unset.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

internal class SendCodeRequest(private val phoneNumber: String) : (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/send_code_check"
        it.data = mapOf("phone" to phoneNumber)
    }

}
