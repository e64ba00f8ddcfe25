/*
 * Input filter for an EditText that keeps only characters in the range U+4E00 to U+9FFF from each
 * insertion and drops all others, including digits, Latin letters and punctuation.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou

import android.text.InputFilter
import android.text.Spanned

class ChineseOnlyInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val filteredSource = StringBuilder()
        for (i in start until end) {
            val char = source[i]
            if (isChineseCharacter(char)) {
                filteredSource.append(char)
            }
        }
        // A String is always returned, even an empty one, so it replaces the inserted range;
        // typing "a中1" inserts only "中".
        return filteredSource.toString()
    }
    private fun isChineseCharacter(char: Char): Boolean {
        return char in '\u4E00'..'\u9FFF'
    }
}
