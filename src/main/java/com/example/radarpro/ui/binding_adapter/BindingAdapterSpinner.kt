/*
 * Lets layouts bind a list of strings to a spinner through the spList attribute, building an
 * adapter on the dropdown item layout.
 */
package com.example.radarpro.ui.binding_adapter

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.BindingAdapter
import com.example.radarpro.R

object BindingAdapterSpinner {
    @JvmStatic
    @BindingAdapter("spList", requireAll = false)
    fun adapterSpinner(spinner: AppCompatSpinner, spList: List<String>?) {
        // A null list leaves the spinner's current adapter untouched.
        spList?.let {
            spinner.adapter = ArrayAdapter(spinner.context, R.layout.dropdownitem, it)
        }
    }
}
