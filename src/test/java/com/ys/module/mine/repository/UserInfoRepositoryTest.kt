/*
 * Each test runs the repository against its own in-process ApiServer and reads SMS codes from the
 * server's codes map. It waits on userInfo for calls that report asynchronously. The tests cover
 * phone login, open-id login and deletion, and binding a phone and an open id to a tourist.
 */
package com.ys.module.mine.repository

import ApiServer
import data.UserInfoEntity
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit.SECONDS

class UserInfoRepositoryTest {
    private val server = ApiServer().also { System.setProperty("kue.baseURL", it.url) }
    private val repository = UserInfoRepository()
    private val phone = "13800000001"

    /**
     * Adds an observer that completes a new future with the next value posted, then runs start.
     * get throws TimeoutException after 5 seconds if no value arrives. Earlier observers stay
     * registered, but completing a future that is already done has no effect.
     */
    private fun posted(start: UserInfoRepository.() -> Unit) = CompletableFuture<UserInfoEntity?>().also {
        repository.userInfo.observeForever(it::complete)
        repository.start()
    }.get(5, SECONDS)

    private fun sessionUser() = posted { getUserInfo(userInfo) }

    private fun sentCode(): String {
        repository.sendCode(phone)
        // Polls up to 100 times at 50 ms, about 5 seconds in all. The return leaves sentCode from
        // inside repeat.
        repeat(100) { server.codes[phone]?.let { return it }; Thread.sleep(50) }
        error("no SMS")
    }

    @Test
    fun phoneLogin() {
        val code = sentCode()
        assertNull(posted { phoneLogin(phone, "wrong") })
        val user = posted { phoneLogin(phone, code) }
        assertEquals(phone, user?.phone)
        assertEquals(user, sessionUser())
    }

    @Test
    fun weChatLoginAndDelete() {
        assertEquals("wx1", posted { sendToServer("wx1", "token") }?.open_id)
        assertNull(posted { userDelete() })
        assertNull(sessionUser())
    }

    @Test
    fun touristBindings() {
        val tourist = repository.initTourist()!!
        assertFalse(repository.bindPhoneNumber(phone, "wrong"))
        assertTrue(repository.bindPhoneNumber(phone, sentCode()))
        assertTrue(repository.sendToServerForBind("wx1", "token", "1"))
        assertThrows(NumberFormatException::class.java) { repository.sendToServerForBind("wx1", "token", "wx") }
        assertEquals(UserInfoEntity(tourist.id, phone, "wx1"), sessionUser())
    }
}
