/*
 * Offers clipboard text as an order address. When the clipboard is non-empty, the text is stored
 * in ClipboardString and the paste bar is shown; tapping the bar copies the trimmed text into the
 * address field and runs a manual identification. Unless the activity was started with isContinue,
 * text holding eleven consecutive digits and a province name is also identified automatically.
 */
package com.bravitia.merchant.module.fragment.placeorder

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bravitia.merchant.R
import com.bravitia.merchant.utils.ClipboardUtils
import quaralix.esaisj.basic_utils.TextUtil

internal fun ClientInfoActivity.checkClipboard() {

    val txt = ClipboardUtils.getText(applicationContext).toString()
    if (TextUtil.textNotEmpty(txt)) {
        ClipboardString = txt
        findViewById<LinearLayout>(R.id.ll_stick).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_stick).setOnClickListener {
            findViewById<EditText>(R.id.et_address).setText(txt.trim())
            identifyLocation(findViewById<EditText>(R.id.et_address).text.toString(), false)
        }


        // 继续下单时不自动识别剪贴板
        if (intent.getBooleanExtra("isContinue",false)){
            return
        }


        // 剪贴板同时含有11位数字和省市区地址时自动识别
        val reg = "(?:北京|天津|上海|重庆|河北|山西|辽宁|吉林|黑龙江|江苏|浙江|安徽|福建|江西|山东|河南|湖北|湖南|广东|广西|海南|四川|贵州|云南|西藏|陕西|甘肃|青海|宁夏|新疆|香港|澳门|台湾)(?:省|市|自治区)?(?:[^市区县]+市)?(?:[^区县]+区)?(?:[^县]+县)?"
        var reg2 = "\\d{11}"
        // Both patterns are tested against the trimmed clipboard text. Because the digit pattern
        // uses find, eleven digits inside a longer run of digits also count as a match.
        if(Regex(reg2).find(ClipboardUtils.getText(applicationContext).trim()) != null && reg.toRegex().containsMatchIn(ClipboardUtils.getText(applicationContext).trim()) ){
            identifyLocation(ClipboardUtils.getText(applicationContext).toString().trim(), true)
        }
    }
}
