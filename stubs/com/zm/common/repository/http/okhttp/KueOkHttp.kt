// Stand-in for the common library's HTTP client: POSTs a request's data as JSON with OkHttp.
package com.zm.common.repository.http.okhttp

import com.google.gson.Gson
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.CookieManager
import kotlin.concurrent.thread

object KueOkHttp {
    private val client = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(CookieManager())).build()

    class RequestWrapper {
        var baseURL = ""
        var url = ""
        var data = mapOf<String, Any>()
        var synch = false
        var onThen: (Response) -> Unit = {}
        var onCatch: (IOException) -> Unit = {}

        fun then(handler: (Response) -> Unit) { onThen = handler }

        fun catch_(handler: (IOException) -> Unit) { onCatch = handler }
    }

    fun post(request: (RequestWrapper) -> Unit) = RequestWrapper().apply(request).let {
        if (it.synch) it.send() else thread { it.send()?.close() }.let { null }
    }

    private fun RequestWrapper.send() = try {
        val body = Gson().toJson(data).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(System.getProperty("kue.baseURL", baseURL) + url).post(body).build()
        client.newCall(request).execute().also {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}").also { _ -> it.close() }
            onThen(it)
        }
    } catch (e: IOException) {
        onCatch(e)
        null
    }
}
