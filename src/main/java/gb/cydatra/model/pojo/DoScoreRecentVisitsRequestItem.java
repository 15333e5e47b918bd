/*
 * JSON request item that rates a recent visit with a reference, a float score and a comment.
 * Values are fixed by the constructor and no getters exist, so Gson reads the private fields
 * directly when serializing.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

public class DoScoreRecentVisitsRequestItem {

    @SerializedName("ИД")
    private final String reference;

    @SerializedName("Оценка")
    private final float score;

    @SerializedName("Комментарий")
    private final String comment;

    public DoScoreRecentVisitsRequestItem(String reference, float score, String comment) {
        this.reference = reference;
        this.score = score;
        this.comment = comment;
    }
}
