/*
 * Configures the login/wx request from an open ID and access token, and hands its outcome back to
 * the repository.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.Constants

internal class SendToServerRequest(
    private val repository: UserInfoRepository,
    private val openId: String,
    private val accessToken: String
) : (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/login/wx"
        it.data = mapOf(
            "open_id" to openId,
            "access_token" to accessToken,
            "udi" to Constants.UDI
        )
        // Success calls sendToServerSuccess; errors go to the failure handler that
        // PhoneLoginRequest also uses.
        it.then(repository::sendToServerSuccess)
        it.catch_(repository::failure)
    }


}
