/*
 * Empty view model backing RevenueCatActivity; its only work is a string decode during
 * construction.
 */
package com.belralin.chatgptassist.ui.pay

import androidx.lifecycle.ViewModel
import strings.StringDecoder

// 简单的ViewModel
class RevenueCatViewModel : ViewModel() {
    
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
