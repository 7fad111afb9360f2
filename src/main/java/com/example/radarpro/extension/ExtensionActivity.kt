/*
 * Extension helpers for activities: one returns the runtime class name, and the other hides the
 * soft keyboard from whichever view currently holds focus.
 */
package com.example.radarpro.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.getName() : String {
    return this.javaClass.name
}

fun AppCompatActivity.hideKeyboard() {
    if (this.currentFocus != null) {
      val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE)
          as InputMethodManager?
      imm?.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    }
}
