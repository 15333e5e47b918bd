/*
 * Turns the stories response, a list of named tables, into one Stories object. Each table's rows
 * are JSON elements that Gson parses into response classes, and the private converters then map
 * them to domain models. The converters replace missing strings with empty text and missing flags
 * with false, and they pass numeric fields through CountConverter. Stories starts empty, and each
 * recognised table overwrites one of its lists.
 */
package app.mapper

import app.extensions.CountConverter
import com.google.gson.Gson
import com.google.gson.JsonElement
import gb.cydatra.domain.model.CartItem
import gb.cydatra.domain.model.stories.Stories
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.domain.model.stories.StoryArticle
import gb.cydatra.domain.model.stories.StoryPage
import gb.cydatra.model.api.response.GetStoriesResponse
import gb.cydatra.model.enums.story.ActionType
import gb.cydatra.model.enums.story.HorizontalState
import gb.cydatra.model.enums.story.StoryType
import gb.cydatra.model.enums.story.VerticalState

// The table name decides which part of Stories the rows fill; rows that fail to parse are skipped.
fun List<GetStoriesResponse.Data>.toStories(): Stories {
    // Lists whose tables never appear keep whatever Stories.empty() holds.
    val stories = Stories.empty()

    // Table names not listed below fall through the when and are ignored.
    forEach { data ->
        when (data.tableName) {
            "Истории" -> {
                // The cast sits outside the try, so a table whose data is not iterable throws out
                // of toStories instead of being skipped.
                val dataList = data.data as Iterable<JsonElement>
                stories.story = dataList.mapNotNull {
                    // A parse or mapping exception for one row is swallowed and falls through to
                    // the null below, which mapNotNull drops.
                    try {
                        val story = Gson().fromJson(it, GetStoriesResponse.Story::class.java)
                        return@mapNotNull story.toStory()
                    } catch (t: Exception) {
                    }
                    null
                }
            }
            "ОфлайнАкции" -> {
                val dataList = data.data as Iterable<JsonElement>
                // Assigns the same story list as the previous table, so when both tables arrive
                // only the one processed later survives.
                stories.story = dataList.mapNotNull {
                    try {
                        val story = Gson().fromJson(it, GetStoriesResponse.Story::class.java)
                        return@mapNotNull story.toStory()
                    } catch (t: Exception) {
                    }
                    null
                }
            }
            "СтраницыИсторий" -> {
                val dataList = data.data as Iterable<JsonElement>
                stories.storyPage = dataList.mapNotNull {
                    try {
                        val storyPage = Gson().fromJson(it, GetStoriesResponse.StoryPage::class.java)
                        return@mapNotNull storyPage.toStoryPage()
                    } catch (t: Exception) {
                    }
                    null
                }
            }
            "СтраницыОфлайнАкций" -> {
                val dataList = data.data as Iterable<JsonElement>
                // Like the story tables, both page tables write storyPage, and the later one wins.
                stories.storyPage = dataList.mapNotNull {
                    try {
                        val storyPage = Gson().fromJson(it, GetStoriesResponse.StoryPage::class.java)
                        return@mapNotNull storyPage.toStoryPage()
                    } catch (t: Exception) {
                    }
                    null
                }
            }
            "Артикулы" -> {
                val dataList = data.data as Iterable<JsonElement>
                // Each row becomes a StoryArticle made of a page id and an article.
                stories.storyGoods = dataList.mapNotNull {
                    try {
                        val storyGoods = Gson().fromJson(it, GetStoriesResponse.StoryArticle::class.java)
                        return@mapNotNull storyGoods.toStoryArticle()
                    } catch (ignore: Exception) {
                    }
                    null
                }
            }
        }
    }
    // Returned even if every row failed, with the affected lists empty.
    return stories
}

/**
 * Arguments are positional and follow Story's constructor order. The order text goes through
 * CountConverter.toInt, and a missing watched flag counts as not watched.
 */
private fun GetStoriesResponse.Story.toStory(): Story {
    return Story(
        this.shopId ?: "",
        this.storyId ?: "",
        CountConverter.toInt(this.order),
        this.hasBeenWatched ?: false,
        this.previewUrl ?: "",
        this.name ?: "",
        this.endDate ?: ""
    )
}

/**
 * Both missing fields become empty strings.
 */
private fun GetStoriesResponse.StoryArticle.toStoryArticle(): StoryArticle {
    return StoryArticle(
        this.pageId ?: "",
        this.article ?: ""
    )
}

/**
 * Arguments are positional and must follow StoryPage's constructor order exactly. Missing layout,
 * action and page-type strings reach fromString as empty text, and pageTime goes through
 * CountConverter.toInt. A null articlesForCart yields an empty cart list, and each cart entry's
 * count goes through CountConverter.toCount.
 */
private fun GetStoriesResponse.StoryPage.toStoryPage(): StoryPage {
    return StoryPage(
        this.storyId ?: "",
        this.pageId ?: "",
        CountConverter.toInt(this.pageNumber),
        this.backgroundUrl ?: "",
        this.backgroundColor ?: "",
        this.title ?: "",
        this.titleIsBold ?: false,
        this.titleIsItalic ?: false,
        this.titleIsUnderline ?: false,
        this.titleFont ?: "",
        this.titleColor ?: "",
        this.text ?: "",
        this.textIsBold ?: false,
        this.textIsItalic ?: false,
        this.textIsUnderline ?: false,
        this.textFont ?: "",
        this.textColor ?: "",
        this.showButton ?: false,
        this.buttonText ?: "",
        this.buttonColor ?: "",
        this.buttonTextIsBold ?: false,
        this.buttonTextIsItalic ?: false,
        this.buttonTextIsUnderline ?: false,
        this.buttonTextFont ?: "",
        this.buttonTextColor ?: "",
        HorizontalState.fromString(this.horizontalState ?: ""),
        VerticalState.fromString(this.verticalState ?: ""),
        ActionType.fromString(this.buttonAction ?: ""),
        StoryType.fromString(this.pageType ?: ""),
        this.buttonURL ?: "",
        this.productsGroup ?: "",
        this.promotionCode ?: "",
        this.article ?: "",
        this.borderColor ?: "",
        this.borderWidth ?: "",
        CountConverter.toInt(this.pageTime),
        this.articlesForCart?.map { cart ->
            CartItem(
                cart.article ?: "",
                CountConverter.toCount(cart.count)
            )
        } ?: listOf()
    )
}
