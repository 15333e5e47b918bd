package obtaDor

import android.graphics.Typeface
import gb.cydatra.R
import ui.text.TextStyleable

/**
 * The font resource of the face the server names for a text of the popup page, as the story pages
 * read it: an exact, case-sensitive name; any other name, or none, gives the regular face.
 */
fun TextStyleable.fontId(): Int = when (textFont) {
    "Medium" -> R.font.gerbera_medium
    "Bold" -> R.font.gerbera_bold
    "Black" -> R.font.gerbera_black
    "Light" -> R.font.gerbera_light
    else -> R.font.gerbera_regular
}

/** The Typeface style of the text's bold and italic flags. */
fun TextStyleable.textStyle(): Int = when {
    isTextBold && isTextItalic -> Typeface.BOLD_ITALIC
    isTextBold -> Typeface.BOLD
    isTextItalic -> Typeface.ITALIC
    else -> Typeface.NORMAL
}
