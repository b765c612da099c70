/*
 * Wraps each account call in a request object sent through KueOkHttp.post. Calls that return
 * nothing report through the userInfo LiveData, which the callbacks below post to. initTourist,
 * bindPhoneNumber and sendToServerForBind use post's return value instead.
 */
package com.ys.module.mine.repository

import androidx.lifecycle.MutableLiveData
import com.zm.common.repository.http.okhttp.KueOkHttp
import configs.get
import data.UserInfoEntity
import okhttp3.Response

class UserInfoRepository {
    val userInfo = MutableLiveData<UserInfoEntity?>()

    fun sendCode(phoneNumber: String) { KueOkHttp.post(SendCodeRequest(phoneNumber)) }

    fun phoneLogin(phoneNumber: String, safeCode: String) { KueOkHttp.post(PhoneLoginRequest(this, phoneNumber, safeCode)) }

    fun sendToServer(openId: String, accessToken: String) { KueOkHttp.post(SendToServerRequest(this, openId, accessToken)) }

    fun initTourist() = KueOkHttp.post(InitTouristRequest())?.get(UserInfoEntity::class.java)

    /**
     * True only when post gives a Response: close() returns Unit, so a Response yields Unit !=
     * null, which is true, and null yields null != null, which is false.
     */
    fun bindPhoneNumber(phoneNumber: String, code: String) =
        KueOkHttp.post(BindPhoneNumberRequest(phoneNumber, code))?.close() != null

    fun sendToServerForBind(openId: String, accessToken: String, type: String) =
        KueOkHttp.post(SendToServerForBindRequest(openId, accessToken, type))?.close() != null

    fun getUserInfo(liveData: MutableLiveData<UserInfoEntity?>) { KueOkHttp.post(GetUserInfoRequest(liveData)) }

    fun userDelete() { KueOkHttp.post(UserDeleteRequest(this)) }

    fun phoneLoginSuccess(response: Response) = userInfo.postValue(response.get(UserInfoEntity::class.java))

    fun sendToServerSuccess(response: Response) = phoneLoginSuccess(response)

    /**
     * Deletion and failure both post null, so an observer sees no user in either case.
     */
    fun userDeleteSuccess(response: Response) = userInfo.postValue(null)

    fun failure(error: Exception) = userInfo.postValue(null)
}
