/*
 * Base of the app's fragments; the safe cast gives typed MainActivity access and never throws.
 */
package com.example.radarpro.ui

import androidx.fragment.app.Fragment
import com.example.radarpro.ui.main.MainActivity

open class BaseFragment : Fragment() {

    /**
     * The hosting MainActivity, or null when the fragment is elsewhere or detached.
     */
    val main: MainActivity?
        get() = activity as? MainActivity
}
