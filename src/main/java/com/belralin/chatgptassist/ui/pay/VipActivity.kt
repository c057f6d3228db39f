/*
 * VIP screen with two buttons: one opens an external destination through toGooglePlay, and the
 * other closes the activity. Each button gets its own LongRef, so the debounce on one button never
 * blocks the other.
 */
package com.belralin.chatgptassist.ui.pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zlc.season.butterfly.annotation.Agile
import app.ui.binding.ChatLayoutBinding
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R
import strings.StringDecoder
import kotlin.jvm.internal.Ref

@Agile
class VipActivity: AppCompatActivity() {

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChatLayoutBinding.inflateVipLayout(layoutInflater)
        // The status bar is set to black_down and the content fits system windows, so the layout
        // is not drawn under the bar.
        ImmersionBar.with(this).statusBarColor(R.color.black_down).fitsSystemWindows(true).init()
        setContentView(binding.root)
        binding.secondView.apply {
            setOnClickListener(GooglePlayClickListener(Ref.LongRef(), this@VipActivity))
        }
        binding.firstView.apply {
            setOnClickListener(CloseClickListener(Ref.LongRef(), this@VipActivity))
        }
    }

    internal fun toGooglePlay(){
        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both the intent action and the URI come from decoded strings. The intent is started
        // through ActivityUtils rather than through this activity's startActivity.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            data = Uri.parse(url)
        }
        ActivityUtils.startActivity(intent)
    }
    
}
