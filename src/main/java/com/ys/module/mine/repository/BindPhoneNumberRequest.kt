/*
 * Fills a request wrapper that posts the phone number and code, with Constants.UDI, to the
 * phone-bind endpoint, flagged synch, with no success or failure handler.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.Constants

internal class BindPhoneNumberRequest(private val phoneNumber: String, private val code: String) :
    (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/bind/phone"
        it.data = mapOf("udi" to Constants.UDI,"phone" to phoneNumber,"code" to code)
        it.synch = true
    }

}
