package gb.cydatra.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nested Value must be Parcelable too, since every parcelized property type must be.
 */
@Parcelize
data class FilterItem(
    /** Идентификатор фильтра. */
    val id: String,
    val filterType: FilterType,
    /** Заголовок фильтра, для вывода на экран. */
    val name: String,
    /** Подложка для поля ввода значения. */
    val placeholder: String,
    /** Признак того, что заголовок в женском роде. */
    val isFeminine: Boolean,
    val values: List<Value>,
    /** Признак того, что фильтр активен. */
    val isSelected: Boolean = false
) : Parcelable {
    /**
     * For BOOLEAN filters, selection reading ignores values and uses the item's own isSelected.
     */
    @Parcelize
    data class Value(
        val id: String,
        val value: String,
        /** Заголовок значения, для вывода на экран. */
        val name: String,
        /** Признак того, что значение выбрано. */
        val isSelected: Boolean = false
    ) : Parcelable
}
