/*
 * Shows the app's two custom dialogs: a confirm box with one or two buttons, and a pick-from-list
 * box. Both are inflated from layouts and use the app's dialog style. Both methods write the same
 * dialog field, so whichever is called last cancels any dialog still on screen and replaces it.
 * Callers get the answer through an optional callback that runs before the dialog is cancelled.
 */
package com.example.radarpro.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.radarpro.R
import com.example.radarpro.adapter.AdapterSelectItem
import javax.inject.Inject

class DialogApp @Inject constructor(private val context: Context) {
    /**
     * Holds the most recently created dialog. It stays uninitialized until the first show call,
     * which is why each method checks isInitialized before touching it.
     */
    lateinit var dialog: AlertDialog
    fun show(
        activity: Activity,
        title: String,
        message: String,
        bPositive: String,
        bNegative: String?,
        listener: ((answer: Boolean) -> Unit)? = null
    ) {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.cancel()
        }
        dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
        val dialogView = activity.layoutInflater.inflate(R.layout.row_dialog, null)
        val btnNegative = dialogView.findViewById<TextView>(R.id.negative)
        val btnPositive = dialogView.findViewById<TextView>(R.id.positive)
        val textTitle = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val textMessage = dialogView.findViewById<TextView>(R.id.dialogMessage)
        // Passing null for bNegative hides the second button, giving a single-button notice. The
        // button's text is then set to null, but it stays gone.
        if (bNegative == null) btnNegative.visibility = View.GONE
        textTitle.text = title
        textMessage.text = message
        btnNegative.text = bNegative
        btnPositive.text = bPositive
        dialog.setView(dialogView)
        // Not cancelable, so the back key or a tap outside cannot dismiss it, and the dialog only
        // closes through one of the buttons.
        dialog.setCancelable(false)
        dialog.show()
        // The positive button reports true and the negative reports false. In both cases the
        // listener runs first and the dialog is cancelled afterwards.
        btnPositive.setOnClickListener {
            listener?.let { it(true) }
            dialog.cancel()
        }
        btnNegative.setOnClickListener {
            listener?.let { it(false) }
            dialog.cancel()
        }
    }

    fun showSelectItem(
        activity: Activity,
        title: String = "",
        list: List<String>?,
        listener: ((item: String, position: Int) -> Unit)? = null
    ) {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.cancel()
        }
        dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
        val dialogView = activity.layoutInflater.inflate(R.layout.row_dialog_select_item, null)
        val recycler = dialogView.findViewById<RecyclerView>(R.id.recycler)
        val textTitle = dialogView.findViewById<TextView>(R.id.dialogTitle)
        textTitle.text = title
        val adapter = AdapterSelectItem()
        recycler.adapter = adapter
        adapter.submitData(list = list)
        adapter.setOnItemClick { item, position ->
            listener?.let { it(item, position) }
            dialog.cancel()
        }
        dialog.setView(dialogView)
        // Unlike the confirm dialog, this one can be dismissed without a choice, and then the
        // listener is never called.
        dialog.setCancelable(true)
        dialog.show()
    }
}
