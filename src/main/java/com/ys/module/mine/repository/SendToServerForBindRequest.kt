/*
 * Configures a synch request that posts open ID, access token and type to bind/wx, with no
 * handlers.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.Constants

internal class SendToServerForBindRequest(
    private val openId: String,
    private val accessToken: String,
    private val type: String
) : (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/bind/wx"
        // type is parsed with toInt, so a non-numeric string throws NumberFormatException while
        // the request is being built.
        it.data = mapOf("udi" to Constants.UDI, "open_id" to openId, "access_token" to accessToken, "type" to type.toInt())
        it.synch = true
    }


}
