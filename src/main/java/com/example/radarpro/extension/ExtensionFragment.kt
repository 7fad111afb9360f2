/*
 * Extension helpers that give fragments their runtime class name and hide the soft keyboard using
 * the fragment's own root view as the window anchor.
 */
package com.example.radarpro.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun Fragment.getName() : String {
    return this.javaClass.name
}


fun Fragment.hideKeyboard() {
    // requireActivity throws if the fragment is not attached, and view is null before onCreateView
    // or after onDestroyView, so a null token is passed then.
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun BottomSheetDialogFragment.hideKeyboard() {
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
}
