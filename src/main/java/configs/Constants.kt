/*
 * Holds UDI, a new random UUID each run, and get, which parses a response body with Gson.
 */
package configs

import com.google.gson.Gson
import okhttp3.Response
import java.util.UUID

object Constants {
    val UDI = UUID.randomUUID().toString()
}

fun <T> Response.get(type: Class<T>) = Gson().fromJson(body!!.string(), type)
