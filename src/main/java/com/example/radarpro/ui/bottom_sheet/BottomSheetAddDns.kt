/*
 * Shows a bottom sheet that hosts the add-DNS form as a child fragment and tells the caller when
 * the sheet goes away. The caller passes an optional callback to show, which stores it. The close
 * button runs the callback before dismissing, and onCancel runs it when the sheet is cancelled.
 * The form is added to the sheet's container only on a fresh creation, so a restored sheet keeps
 * its existing child.
 */
package com.example.radarpro.ui.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.radarpro.R
import com.example.radarpro.extension.hideKeyboard
import com.example.radarpro.ui.addDns.AddDnsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import javax.inject.Inject

class BottomSheetAddDns @Inject constructor() : BottomSheetDialogFragment() {

    /**
     * This is a plain field and is not saved in the instance state, so a sheet recreated by the
     * system has no callback to run.
     */
    private var _dismissCallback: (() -> Unit)? = null

    fun show(activity: AppCompatActivity, dismissCallback: (() -> Unit)? = null) {
        isCancelable = true
        _dismissCallback = dismissCallback
        super.show(activity.supportFragmentManager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sheet_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet gets its form back from the child manager.
        if (savedInstanceState == null) setFragment(AddDnsFragment())
        view.findViewById<ImageView>(R.id.btnDownSheet).setOnClickListener {
            hideKeyboard()
            // The callback runs here before dismiss, because a dismiss call does not go through
            // onCancel.
            setCallback()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        hideKeyboard()
        setCallback()
    }

    private fun setFragment(fragment: Fragment, data: Serializable? = null) {
        val transaction = childFragmentManager.beginTransaction()
        data?.let {
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_DATA", data)
            fragment.arguments = bundle
        }
        transaction.add(R.id.container, fragment)
        transaction.commit()
    }

    private fun setCallback() {
        _dismissCallback?.invoke()
    }
}
