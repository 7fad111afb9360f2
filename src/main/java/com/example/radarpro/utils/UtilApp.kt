/*
 * Holds an app-wide constant, the build's version code.
 */
package com.example.radarpro.utils

object UtilApp {
    /**
     * The manifest's versionCode (version 1.1.9).
     */
    const val versionCode = 119
}
