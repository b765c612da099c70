/*
 * Fills a request wrapper for the temporary-login endpoint, sending only Constants.UDI, flagged
 * synch, with no response handler attached.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.Constants

internal class InitTouristRequest : (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/login/temp"
        it.data = mapOf("udi" to Constants.UDI)
        it.synch = true
    }


}
