package com.belralin.chatgptassist.ui.explore.pager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.CatchExceptionType
import strings.StringDecoder

class ExpandStaggeredManager : StaggeredGridLayoutManager{
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    var scrollDisabled = false

    override fun A(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {

        return if (scrollDisabled) {
            0
        } else {
            l0(dx, recycler, state)
        }
    }



    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        try {
            e0(recycler, state, true)
        }catch (e:Exception){
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    override fun q(position: Int) {
        try {
            super.q(position)
        }catch (e:Exception){
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

}
