/*
 * Shows a list of two-string tip rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks that every expected child exists, and wraps the found views in a CardBinding for
 * a TipViewHolder. onBindViewHolder copies each row's first string to the title view and its
 * second to the subtitle view. Taps reach the optional callbacks through TipClickListener.
 */
package app.galberex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.example.handlers.PromptCategory
import app.ui.binding.CardBinding
import com.belralin.chatgptassist.R
import strings.StringDecoder
import views.ViewFinder

class TipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every inner list needs at least two entries: index 0 is the title and index 1 is the
     * content. This must be set before the RecyclerView queries the adapter, or getItemCount
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<List<String>>;

    var onPrimaryClick: ((String, String) -> Unit)? = null;

    var onSecondaryClick: ((String, String) -> Unit)? = null;

    var locale: PromptCategory? = null;

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycleview_item_tips_layout, parent, false)

        // Id of the view currently looked up; named in the error if it is missing.
        var missingId = R.id.cardView;
        // Children are looked up in a fixed order, and the first missing one stops the chain with
        // its id left in missingId. Some found views go into CardBinding, while others are only
        // checked for presence.
        val img_1 = ViewFinder.findChildViewById(missingId, view) as CardView?;
        if (img_1 != null) {
            missingId = R.id.con_par;
            if (ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? != null) {
                missingId = R.id.content;
                val content = ViewFinder.findChildViewById(missingId, view) as TextView?;
                if (content != null) {
                    missingId = R.id.img_1;
                    if (ViewFinder.findChildViewById(missingId, view) as ImageView? != null) {
                        missingId = R.id.send;
                        if (ViewFinder.findChildViewById(missingId, view) as ImageView? != null) {
                            missingId = R.id.send_in_img;
                            val send_in_img = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout?;
                            if (send_in_img != null) {
                                missingId = R.id.send_text;
                                if (ViewFinder.findChildViewById(missingId, view) as TextView? != null) {
                                    missingId = R.id.title;
                                    val title = ViewFinder.findChildViewById(missingId, view) as TextView?;
                                    if (title != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // row layout's root must be one.
                                        return TipViewHolder(this, CardBinding(view as ConstraintLayout, img_1, content, send_in_img, title));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message ends with the full resource name
        // of the missing id.
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId));
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position];

        // Holders of any other type are left unbound.
        if (holder is TipViewHolder) {
            val titleObj = item[0];
            val contentObj = item[1];
            holder.titleView.setText(titleObj);
            holder.subtitleView.setText(contentObj);
        }
    }
}
