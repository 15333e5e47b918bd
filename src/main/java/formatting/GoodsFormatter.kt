package formatting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cydatra.utils.setEndDateText
import app.cydatra.utils.setPriceWithSaleText
import app.cydatra.utils.setStrikethroughPriceText
import app.date.DateFormatter
import gb.cydatra.R
import gb.cydatra.domain.model.goods.GoodsInfo
import java.text.DecimalFormat

/** Price texts of goods, carts and the cart bar. */
object GoodsFormatter {

    /** The sum in roubles, for example 1234.5 gives "1234.5 ₽"; a missing sum gives "0 ₽". */
    fun setPrice(view: TextView, price: Double?) {
        view.text = view.context.getString(R.string.price_rub_pattern, DecimalFormat("#.##").format(price ?: 0.0))
    }
}

fun TextView.bindPrice(price: Double) = GoodsFormatter.setPrice(this, price)

/** The weight in kilograms, for example 2.5 gives "2.5 кг". */
fun TextView.bindWeight(weight: Double) {
    text = context.getString(R.string.weight_kg_pattern, DecimalFormat("#.##").format(weight))
}

/** The price to pay for one unit: the sale price, which equals the list price when there is no sale. */
fun bindPrice(view: TextView, goodsInfo: GoodsInfo) {
    view.setPriceWithSaleText(goodsInfo.priceWithSale, goodsInfo.unit)
}

/** The list price struck through, shown only when the sale price is below it. */
fun bindOldPrice(view: TextView, goodsInfo: GoodsInfo) {
    if (goodsInfo.priceWithSale < goodsInfo.price) {
        view.setStrikethroughPriceText(goodsInfo.price, goodsInfo.unit)
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/** The end of the promotion, hidden when the goods have none or it does not parse. */
fun bindPriceDescription(view: TextView, actionEndDate: String?) {
    val date = DateFormatter.getInstance().parse(actionEndDate)
    if (date == null) {
        view.visibility = View.GONE
    } else {
        view.setEndDateText(date)
        view.visibility = View.VISIBLE
    }
}

fun formatCount(fragment: Fragment, count: Float, unit: String?): String =
    UnitFormatter.from(fragment.requireContext()).format(count, unit)
