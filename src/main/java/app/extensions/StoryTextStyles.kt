/*
 * Declares the four text style codes and maps a story page's bold and italic flags, for its
 * button, body text and title, to them.
 */
package app.extensions

import gb.cydatra.domain.model.stories.StoryPage

/**
 * BOLD_ITALIC equals BOLD plus ITALIC, so the codes combine like bit flags (1 or 2 gives 3). The
 * information-block helpers return these same codes.
 */
const val NORMAL = 0
const val BOLD = 1
const val ITALIC = 2
const val BOLD_ITALIC = 3

fun getStoryButtonTextStyle(storyPage: StoryPage): Int {
    return when {
        // The combined case must be tested first; otherwise a page that is both bold and italic
        // would stop at BOLD.
        storyPage.buttonTextIsBold && storyPage.buttonTextIsItalic -> BOLD_ITALIC
        storyPage.buttonTextIsBold -> BOLD
        storyPage.buttonTextIsItalic -> ITALIC
        else -> NORMAL
    }
}

fun getStoryTextStyle(storyPage: StoryPage): Int {
    return when {
        storyPage.textIsBold && storyPage.textIsItalic -> BOLD_ITALIC
        storyPage.textIsBold -> BOLD
        storyPage.textIsItalic -> ITALIC
        else -> NORMAL
    }
}

fun getStoryTitleTextStyle(storyPage: StoryPage): Int {
    return when {
        storyPage.titleIsBold && storyPage.titleIsItalic -> BOLD_ITALIC
        storyPage.titleIsBold -> BOLD
        storyPage.titleIsItalic -> ITALIC
        else -> NORMAL
    }
}
