/*
 * Turns an information block's bold and italic flags for its button, body text and title into the
 * NORMAL, BOLD, ITALIC and BOLD_ITALIC codes. Each helper reads one pair of flags and returns one
 * code.
 */
package app.extensions

import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer

fun getInfoButtonTextStyle(container: InformationBlockContainer): Int {
    return when {
        // The combined case must be tested first; otherwise a block that is both bold and italic
        // would stop at BOLD.
        container.isButtonTextBold && container.isButtonTextItalic -> BOLD_ITALIC
        container.isButtonTextBold -> BOLD
        container.isButtonTextItalic -> ITALIC
        else -> NORMAL
    }
}

fun getInfoTextStyle(container: InformationBlockContainer): Int {
    return when {
        container.isTextBold && container.isTextItalic -> BOLD_ITALIC
        container.isTextBold -> BOLD
        container.isTextItalic -> ITALIC
        else -> NORMAL
    }
}

fun getInfoTitleTextStyle(container: InformationBlockContainer): Int {
    return when {
        container.isTitleTextBold && container.isTitleTextItalic -> BOLD_ITALIC
        container.isTitleTextBold -> BOLD
        container.isTitleTextItalic -> ITALIC
        else -> NORMAL
    }
}
