/*
 * A user record compared field by field; phone and open_id may be null.
 */
package data

data class UserInfoEntity(val id: Int, val phone: String?, val open_id: String?)
