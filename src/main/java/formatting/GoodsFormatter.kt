package formatting

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.date.DateFormatter
import gb.cydatra.R
import gb.cydatra.domain.model.Product
import gb.cydatra.domain.model.goods.GoodsInfo
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Price texts of goods, carts and the cart bar. */
object GoodsFormatter {

    /** The sum in roubles, for example 1234.5 gives "1234.5 ₽"; a missing sum gives "0 ₽". */
    fun setPrice(view: TextView, price: Double?) {
        view.text = view.context.getString(R.string.price_rub_pattern, DecimalFormat("#.##").format(price ?: 0.0))
    }

    /** The sum to pay for the product, its sale price; no product gives "0 ₽". */
    @JvmStatic
    fun setPrice(view: TextView, product: Product?) = setPrice(view, product?.priceWithSale)

    /** The product's rating with one decimal, for example 4.5; no product gives "0.0". */
    @JvmStatic
    fun setRating(view: TextView, product: Product?) {
        view.text = DecimalFormat("0.0").format(product?.rating ?: 0f)
    }

    /** The price per unit to pay, the sale price; no product clears the text. */
    @JvmStatic
    fun bindPrice(view: TextView, product: Product?) {
        if (product == null) view.text = null else view.setUnitPrice(product.priceWithSale, product.unit)
    }

    /** The list price per unit struck through; the layout shows it only below a sale price. */
    @JvmStatic
    fun bindOldPrice(view: TextView, product: Product?) {
        if (product == null) {
            view.text = null
        } else {
            view.setUnitPrice(product.price, product.unit)
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}

fun TextView.bindPrice(price: Double) = GoodsFormatter.setPrice(this, price)

/** The weight in kilograms, for example 2.5 gives "2.5 кг". */
fun TextView.bindWeight(weight: Double) {
    text = context.getString(R.string.weight_kg_pattern, DecimalFormat("#.##").format(weight))
}

private fun TextView.setUnitPrice(price: Double, unit: String) {
    text = context.getString(R.string.price_per_unit_pattern, DecimalFormat("#.##").format(price), unit)
}

/** The price to pay for one unit: the sale price, which equals the list price when there is no sale. */
fun bindPrice(view: TextView, goodsInfo: GoodsInfo) {
    view.setUnitPrice(goodsInfo.priceWithSale, goodsInfo.unit)
}

/** The list price struck through, shown only when the sale price is below it. */
fun bindOldPrice(view: TextView, goodsInfo: GoodsInfo) {
    if (goodsInfo.priceWithSale < goodsInfo.price) {
        view.setUnitPrice(goodsInfo.price, goodsInfo.unit)
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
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
        val day = SimpleDateFormat("dd.MM", Locale.getDefault()).format(date)
        view.text = view.context.getString(R.string.promotion_end_pattern, day)
        view.visibility = View.VISIBLE
    }
}

fun formatCount(fragment: Fragment, count: Float, unit: String?): String =
    UnitFormatter.from(fragment.requireContext()).format(count, unit)
