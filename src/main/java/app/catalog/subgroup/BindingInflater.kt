package app.catalog.subgroup

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The form of a view binding's static inflate(inflater, parent, attachToParent), which a screen
 * hands to its base fragment.
 */
typealias BindingInflater<VB> = (LayoutInflater, ViewGroup?, Boolean) -> VB
