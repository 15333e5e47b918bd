/*
 * Carries a share-app block's title, subtitle and whether to show it.
 */
package gb.cydatra.domain.model

data class ShareAppBlock(
    val needShow: Boolean,
    val title: String,
    val subtitle: String
)
