package ui.text

/**
 * Text styling that the server sends with a block or a button: bold, italic and underline flags and
 * the name of the typeface.
 */
interface TextStyleable {
    val isTextBold: Boolean
    val isTextItalic: Boolean
    val isTextUnderline: Boolean
    val textFont: String?
}
