/*
 * A text span that swaps in the given typeface for both drawing and measuring. If the surrounding
 * text had bold or italic that the new face lacks, it fakes that style on the paint. Construction
 * throws IllegalArgumentException for a null typeface.
 */
package com.example.radarpro.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontTypefaceSpan(typeface: Typeface?) : MetricAffectingSpan() {

    private val typeface: Typeface

    init {
        this.typeface = typeface ?: throw IllegalArgumentException("typeface is null")
    }

    override fun updateDrawState(drawState: TextPaint) {
        apply(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        val old = paint.typeface
        val oldStyle = old?.style ?: Typeface.NORMAL
        // Styles of the old typeface that the new one lacks are faked on the paint
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

}
