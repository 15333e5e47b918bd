package app.di3

import repository.UserInfoRepository
import gb.cydatra.domain.model.UserInfo

/**
 * The identity the shop backend's requests carry: device id, phone and current shop, read anew
 * on every call.
 */
class GetUserInfoUseCase(
    private val userInfoRepository: UserInfoRepository
) {

    fun getUserInfo(): UserInfo = userInfoRepository.getUserInfo()
}
