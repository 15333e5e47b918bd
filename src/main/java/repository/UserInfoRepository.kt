/*
 * Returns the user info through a plain, non-suspending call.
 */
package repository

import gb.cydatra.domain.model.UserInfo

interface UserInfoRepository {

    fun getUserInfo(): UserInfo
}
