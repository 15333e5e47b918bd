/*
 * Carries a server-named action with optional text and title; isReview and isShare compare the
 * action name with two fixed values.
 */
package gb.cydatra.model.api.response

import com.google.gson.annotations.SerializedName

data class OrderActionResponse(
        @SerializedName("ИмяДействия")
        val action: String,
        @SerializedName("Текст")
        val text: String?,
        @SerializedName("Заголовок")
        val title: String?
) {
    /**
     * Both comparisons are exact and case-sensitive, so any other action name makes both checks
     * false.
     */
    companion object {
        private const val TYPE_REVIEW = "ОценитьПриложение"
        private const val TYPE_SHARE = "ПоделитьсяПриложением"
    }

    fun isReview(): Boolean {
        return action == TYPE_REVIEW
    }

    fun isShare(): Boolean {
        return action == TYPE_SHARE
    }
}
