package app.evrazo

import app.ui.base.UiState
import gb.cydatra.domain.model.RatingGeneralInfo
import gb.cydatra.domain.model.RatingsData

/**
 * Defaults describe the initial loading state: zeroed general info, no rating allowed, no rows,
 * and null ratings until data is set.
 */
data class RatingsUiState(
        val info: RatingsData = RatingsData(
                generalInfo = RatingGeneralInfo(0, 0.0f, 0, 0, 0, 0, 0),
                canRateGoods = false,
                ratings = listOf()
        ),

        val ratings: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<RatingsListItem>>? = null,

        val isUserRating: Boolean = false,

        val onlyWithPhoto: Boolean = false,

        val orderTypeName: String = "",

        val isLoading: Boolean = true
): UiState
