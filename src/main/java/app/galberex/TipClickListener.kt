/*
 * Forwards a tap on a tip card to the adapter's callbacks. It reads the row's first and second
 * strings at the holder's current adapter position.
 */
package app.galberex

import android.view.View

class TipClickListener(val adapter: TipsAdapter,
                       val holder: TipViewHolder,
                       val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 passes (first, second) to onPrimaryClick. Any other mode passes them reversed to
        // onSecondaryClick. A null callback makes the tap do nothing.
        when (mode) {
            0 -> {
                val item = adapter.items[holder.bindingAdapterPosition];
                val titleObj = item[0];
                val contentObj = item[1];
                adapter.onPrimaryClick?.invoke(titleObj.toString(), contentObj.toString());
            }
            else -> {
                val item = adapter.items[holder.bindingAdapterPosition];
                val titleObj = item[0];
                val contentObj = item[1];
                adapter.onSecondaryClick?.invoke(contentObj, titleObj);
            }
        }
    }
}
