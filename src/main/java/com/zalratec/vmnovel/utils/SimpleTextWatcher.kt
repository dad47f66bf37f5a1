/*
 * Gives empty bodies to all three TextWatcher callbacks, so a subclass overrides only the ones it
 * needs.
 */
package com.zalratec.vmnovel.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * 只需覆写所需回调的 TextWatcher
 */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
