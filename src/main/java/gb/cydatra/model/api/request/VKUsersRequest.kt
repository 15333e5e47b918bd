/*
 * Calls the VK SDK method "users.get" and turns the JSON reply into a SocialUserResponse through
 * fromVK.
 */
package gb.cydatra.model.api.request

import com.vk.api.sdk.requests.VKRequest

import gb.cydatra.model.api.response.SocialUserResponse

import org.json.JSONObject

class VKUsersRequest: VKRequest<SocialUserResponse>("users.get") {
    override fun parse(responseJson: JSONObject) = SocialUserResponse().fromVK(responseJson)
}
