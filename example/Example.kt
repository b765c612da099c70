/*
 * Drives UserInfoRepository against a local ApiServer. It prints a tourist, then binds the phone
 * given as args[0] once the server holds its code, and finally prints the session user and stops
 * the server.
 */
import com.ys.module.mine.repository.UserInfoRepository

fun main(args: Array<String>) {
    val server = ApiServer()
    System.setProperty("kue.baseURL", server.url)
    val repository = UserInfoRepository()
    val phone = args[0]
    println("tourist: ${repository.initTourist()}")
    repository.sendCode(phone)
    while (server.codes[phone] == null) Thread.sleep(50)
    println("bound: ${repository.bindPhoneNumber(phone, server.codes[phone]!!)}")
    repository.userInfo.observeForever { println("user: $it"); server.stop() }
    repository.getUserInfo(repository.userInfo)
}
