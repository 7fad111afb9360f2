/*
 * Owns the process-wide AppComponent, which the lazy delegate builds from this application the
 * first time component is read, synchronized by default.
 */
package com.example.radarpro

import android.app.Application
import android.content.Context
import com.example.radarpro.di.AppComponent

/**
 * The application named in the manifest. It holds the one AppComponent of the process, built on
 * first use from the application context.
 */
class RadarApp : Application() {

    val component: AppComponent by lazy { AppComponent(this) }

    /**
     * component(context) casts the application context, so it throws ClassCastException if the
     * process's Application is another class.
     */
    companion object {
        /**
         * The process's component, reached from any Context (activity, service, receiver's
         * context) through its application context.
         */
        @JvmStatic
        fun component(context: Context): AppComponent =
            (context.applicationContext as RadarApp).component
    }
}
