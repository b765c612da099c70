/*
 * Configures the phone login request and routes its outcome back into the repository passed in.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.Constants

internal class PhoneLoginRequest(
    private val repository: UserInfoRepository,
    private val phoneNumber: String,
    private val safeCode: String
) : (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/login/phone"
        it.data = mapOf(
            "phone" to phoneNumber,
            "code" to safeCode,
            "udi" to Constants.UDI
        )
        // Success goes to phoneLoginSuccess and any error to failure, the same failure handler
        // that SendToServerRequest uses.
        it.then(repository::phoneLoginSuccess)
        it.catch_(repository::failure)
    }

}
