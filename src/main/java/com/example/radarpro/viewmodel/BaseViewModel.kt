/*
 * Base for the app's view models, giving each one progress flag that data-bound layouts can
 * observe.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * True while a request or a ping pass is running; the screens show their progress bar.
     */
    val progress = ObservableField(false)
}
