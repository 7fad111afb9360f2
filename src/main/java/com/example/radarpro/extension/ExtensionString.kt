/*
 * String helpers: open text as a web address in a viewer app, test for a dotted four-part IPv4
 * form, and turn Arabic or Persian digits into ASCII digits.
 */
package com.example.radarpro.extension

import android.content.Context
import android.content.Intent
import android.net.Uri

fun String.openUri(context: Context) {
    try {
        if(this.isNotEmpty()){
            val url = if (!this.startsWith("http://") && !this.startsWith("https://"))
                "https://$this"
            else
                this
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // activity.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    } catch (e: Exception) {
        // Any failure, such as no app able to handle the intent, is printed and swallowed, so
        // callers get no signal.
        e.printStackTrace()
    }
}

fun String?.isDns(): Boolean {
    try {
        if (this.isNullOrEmpty())
            return false

        val octets = this.split(".")

        if (octets.size == 4) {
            octets.forEach {
                val valid = it.toIntOrNull()?.let { number ->
                    number in 0..255
                } ?: false
                if (!valid)
                    return false
            }
            return true
        }

        return false
    } catch (e: Exception) {
        return false
    }
}

/**
 * Both the Arabic-Indic digits and the extended forms used in Persian text map to ASCII 0 to 9;
 * all other characters are left untouched.
 */
fun String.convertToEnglishNumber(): String {
    return this
        .replace("١","1")
        .replace("٢","2")
        .replace("٣","3")
        .replace("٤","4")
        .replace("٥","5")
        .replace("٦","6")
        .replace("٧","7")
        .replace("٨","8")
        .replace("٩","9")
        .replace("٠","0")
        .replace("۱","1")
        .replace("۲","2")
        .replace("۳","3")
        .replace("۴","4")
        .replace("۵","5")
        .replace("۶","6")
        .replace("۷","7")
        .replace("۸","8")
        .replace("۹","9")
        .replace("۰","0")
}
