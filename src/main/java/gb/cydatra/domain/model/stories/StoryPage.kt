/*
 * Holds, as one immutable value, what a single story page needs to show: background, styled title
 * and body text, an optional button with its own styling, placement and action, and the items that
 * action can put in the cart.
 */
package gb.cydatra.domain.model.stories

import gb.cydatra.domain.model.CartItem
import gb.cydatra.model.enums.story.ActionType
import gb.cydatra.model.enums.story.HorizontalState
import gb.cydatra.model.enums.story.StoryType
import gb.cydatra.model.enums.story.VerticalState

/**
 * As a data class, two pages are equal only when every field matches, including articlesForCart;
 * colors, fonts and border width stay raw strings that nothing here checks.
 */
data class StoryPage(
	val storyId: String,
	val pageId: String,
	val pageNumber: Int,
	val backgroundUrl: String,
	val backgroundColor: String,
	val title: String,
	val titleIsBold: Boolean,
	val titleIsItalic: Boolean,
	val titleIsUnderline: Boolean,
	val titleFont: String,
	val titleColor: String,
	val text: String,
	val textIsBold: Boolean,
	val textIsItalic: Boolean,
	val textIsUnderline: Boolean,
	val textFont: String,
	val textColor: String,
	val showButton: Boolean,
	val buttonText: String,
	val buttonColor: String,
	val buttonTextIsBold: Boolean,
	val buttonTextIsItalic: Boolean,
	val buttonTextIsUnderline: Boolean,
	val buttonTextFont: String,
	val buttonTextColor: String,
	val horizontalState: HorizontalState,
	val verticalState: VerticalState,
	val buttonAction: ActionType,
	val pageType: StoryType,
	val buttonURL: String,
	val productsGroup: String,
	val promotionCode: String,
	val article: String,
	val borderColor: String,
	val borderWidth: String,
	val pageTime: Int,
	val articlesForCart: List<CartItem>
)
