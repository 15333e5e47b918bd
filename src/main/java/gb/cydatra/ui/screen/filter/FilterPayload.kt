package gb.cydatra.ui.screen.filter

import android.os.Parcelable
import app.filter.ui.FilterSection
import gb.cydatra.domain.model.FilterItem
import gb.cydatra.domain.model.GroupType
import gb.cydatra.model.params.ProductListIds
import kotlinx.parcelize.Parcelize

/**
 * The filter screen's argument: the filters chosen so far (none: the screen loads them), the
 * group or articles they narrow, and the screen that applies the result.
 */
@Parcelize
data class FilterPayload(
    val filters: List<FilterItem>? = null,
    val ids: ProductListIds? = null,
    val groupType: GroupType? = null,
    val articles: List<String>? = null,
    val screen: FilterSection
) : Parcelable
