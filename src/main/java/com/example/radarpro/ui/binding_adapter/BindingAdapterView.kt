/*
 * Lets layouts drive a view's visibility from a Boolean binding expression through the
 * "visibility" attribute.
 */
package com.example.radarpro.ui.binding_adapter

import android.view.View
import androidx.databinding.BindingAdapter

object BindingAdapterView {
    @JvmStatic
    @BindingAdapter("visibility")
    fun visibility(view: View, visible: Boolean) {
        // Hidden views take no space, so the views around them close the gap.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
