/*
 * Holds one tip row's title and subtitle text views and wires two click targets: the image view
 * gets a mode-0 TipClickListener and the card view a mode-1 one. At construction it also picks the
 * image view's background drawable from the adapter's category.
 */
package app.galberex

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.example.handlers.DocumentAltCategory
import app.example.handlers.LifeCategory
import app.example.handlers.OtherCategory
import app.example.handlers.PromptCategory
import app.example.handlers.StudyAltCategory
import app.ui.binding.CardBinding
import com.belralin.chatgptassist.R
import strings.StringDecoder

class TipViewHolder(adapter: TipsAdapter, binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
    val titleView: TextView;

    val subtitleView: TextView;

    init {
        titleView = binding.labelTwo as TextView

        val cardView = binding.imageView;

        subtitleView = binding.labelOne as TextView

        val constraint = binding.cardView;

        // Both listeners keep this holder, so the row position is resolved when the tap happens,
        // not when the holder is built.
        cardView.setOnClickListener(TipClickListener(adapter, this, 0));
        constraint.setOnClickListener(TipClickListener(adapter, this, 1));

        // The category is read only once, here, so changing adapter.locale later affects only
        // holders created afterwards. A category not listed below keeps the layout's own
        // background.
        val mode: PromptCategory? = adapter.locale;
        when (mode) {
            OtherCategory.INSTANCE -> cardView.setBackgroundResource(R.drawable.example_textview_background_ff0d8466);
            LifeCategory.INSTANCE -> cardView.setBackgroundResource(R.drawable.example_textview_background_ff119fa5);
            DocumentAltCategory.INSTANCE -> cardView.setBackgroundResource(R.drawable.example_textview_background_ff125abc);
            StudyAltCategory.INSTANCE -> cardView.setBackgroundResource(R.drawable.example_textview_background_ffbf660b);
            null -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf());
                StringDecoder.decode(byteArrayOf(), byteArrayOf());
            }
        }
    }
}
