/*
 * Fetches user info and publishes it to the given LiveData: the parsed UserInfoEntity on success,
 * or null on failure.
 */
package com.ys.module.mine.repository

import androidx.lifecycle.MutableLiveData

import com.zm.common.repository.http.okhttp.KueOkHttp

import configs.get

import data.UserInfoEntity

internal class GetUserInfoRequest(private val liveData: MutableLiveData<UserInfoEntity?>) :
    (KueOkHttp.RequestWrapper) -> Unit {
    override fun invoke(it: KueOkHttp.RequestWrapper) {
        it.baseURL = "https://api.example/"
        it.url = "common/user"
        it.then {
            // postValue lets these callbacks run on any thread, and observers must treat null as a
            // failed load.
            liveData.postValue(it.get(UserInfoEntity::class.java))
        }
        it.catch_ {
            liveData.postValue(null)
        }
    }
}
