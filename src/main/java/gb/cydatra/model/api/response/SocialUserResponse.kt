/*
 * Holds a social-network user profile and fills it from either a Google sign-in account or a VK
 * JSON reply. Each method overwrites fields on this instance and returns it, so it can chain after
 * a default constructor. Fields a method does not set keep their earlier values.
 */
package gb.cydatra.model.api.response

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.extensions.getStringOrEmpty
import gb.cydatra.model.enums.SocialNetworks
import org.json.JSONException
import org.json.JSONObject

data class SocialUserResponse(
    var name: String = "",
    var email: String = "",
    var id: String = "",
    var social: SocialNetworks = SocialNetworks.ERROR
) {

    /**
     * Null id, name or email from the account become empty strings.
     */
    fun fromGoogle(account: GoogleSignInAccount): SocialUserResponse {
        this.id = account.id ?: ""
        this.name = account.displayName ?: ""
        this.email = account.email ?: ""
        this.social = SocialNetworks.GOOGLE
        return this
    }


    @Throws(JSONException::class)
    fun fromVK(json: JSONObject): SocialUserResponse {
        // Throws JSONException if "response" is missing or empty. Email is left as it was.
        val userData = json.getJSONArray("response").getJSONObject(0)
        // For example, last_name "Ivanov" and first_name "Petr" give name "Ivanov Petr".
        val firstName = userData.getStringOrEmpty("first_name")
        // Last name goes first
        this.name = userData.getStringOrEmpty("last_name") + " " + firstName
        this.id = userData.getStringOrEmpty("id")
        this.social = SocialNetworks.VK
        return this
    }
}
