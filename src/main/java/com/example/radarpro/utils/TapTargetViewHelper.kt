/*
 * Collects highlighted views into one TapTargetSequence and remembers, per tour name, that the
 * tour has been shown, so callers can check isShowing before building it. Views are queued with
 * chained addItem calls. show stores the flag under "tapTarget_<name>", starts the sequence and
 * empties the queue for the next tour.
 */
package com.example.radarpro.utils

import android.app.Activity
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import javax.inject.Inject

/**
 * Queues views with a title and a description and shows them as one tour, once per name.
 */
class TapTargetViewHelper @Inject constructor(private val sharedPreferences: SharedPreference) {

    /**
     * Queue of targets for the next show; it lives as long as this helper instance and is emptied
     * by each show.
     */
    private val items = arrayListOf<TapTarget>()

    fun addItem(view: View, title: String, description: String): TapTargetViewHelper {
        items.add(TapTarget.forView(view, title, description))
        return this
    }

    /**
     * True once the tour of this name has been shown.
     */
    fun isShowing(name: String): Boolean = sharedPreferences.getString(key(name)).isNotEmpty()

    fun show(activity: Activity, name: String, onFinish: (() -> Unit)? = null) {
        // The flag is written before the tour starts, so a tour the user cancels or leaves midway
        // still counts as shown.
        sharedPreferences.setString(key(name), "shown")
        // toList copies the queue, so the clear below cannot empty the running sequence; finish
        // and cancel both end in onFinish, so a caller continues the same way either way.
        TapTargetSequence(activity).targets(items.toList()).listener(object : TapTargetSequence.Listener {
            override fun onSequenceFinish() {
                onFinish?.invoke()
            }

            override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

            override fun onSequenceCanceled(lastTarget: TapTarget?) {
                onFinish?.invoke()
            }
        }).start()
        items.clear()
    }

    private fun key(name: String) = "tapTarget_$name"
}
