package ui.text

/**
 * Text style flags and font name that the server sends with a styled text (info block, button).
 */
interface TextStyleable {
    var isTextBold: Boolean
    var isTextItalic: Boolean
    var isTextUnderline: Boolean
    var textFont: String?
}
