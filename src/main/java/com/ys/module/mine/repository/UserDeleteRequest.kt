/*
 * Calls the user/delete endpoint with no request data; only a success handler, the repository's
 * userDeleteSuccess, is registered.
 */
package com.ys.module.mine.repository

import com.zm.common.repository.http.okhttp.KueOkHttp

internal class UserDeleteRequest(private val repository: UserInfoRepository):(KueOkHttp.RequestWrapper) -> Unit{
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/user/delete"
        it.then(repository::userDeleteSuccess)
    }

}
