package app.decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** The platform list divider (the theme's listDivider), vertical unless told otherwise. */
class ListDividerDecoration(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL
) : DividerItemDecoration(context, orientation)
