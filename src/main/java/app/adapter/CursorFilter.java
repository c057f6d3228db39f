/*
 * Filter bound to the adapter field, which must be set and be an s0_2 before use. Filter runs
 * performFiltering on a worker thread, querying through goto__3 with switch__3 and the constraint,
 * then publishResults on the UI thread, which passes a new cursor to for__3; convertResultToString
 * delegates to new__3.
 */
package app.adapter;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.s0_2;

public final class CursorFilter extends Filter {
    public BaseCursorAdapter adapter;

    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor)obj;
        return ((s0_2)adapter).new__3(cursor);
    }

    public final Filter.FilterResults performFiltering(CharSequence charsequence) {
        s0_2 dropdown = (s0_2)adapter;
        String s;
        // A null constraint becomes the empty string, so goto__3 never receives null.
        if (charsequence == null)
            s = "";
        else
            s = charsequence.toString();
        Cursor cursor = null;
        View anchorView = dropdown.static__3;
        boolean visible = false;
        // 0 is View.VISIBLE: if static__3 or its window is hidden, no query runs and the result is
        // count 0 with null values.
        if (anchorView.getVisibility() == 0) visible = true;
        if (visible) {
            boolean windowVisible = false;
            if (anchorView.getWindowVisibility() == 0) windowVisible = true;
            if (windowVisible)
                try {
                    Cursor ccr = dropdown.goto__3(dropdown.switch__3, s);
                    cursor = ccr;
                    if (ccr != null) {
                        ccr.getCount();
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException from the query yields that same empty result instead of
                    // failing the filter.
                    cursor = null;
                }
        }
        Filter.FilterResults filterresults = new Filter.FilterResults();
        if (cursor != null) {
            filterresults.count = cursor.getCount();
            filterresults.values = cursor;
        } else {
            filterresults.count = 0;
            filterresults.values = null;
        }
        return filterresults;
    }

    public final void publishResults(CharSequence charsequence, Filter.FilterResults filterresults) {
        BaseCursorAdapter dataset = adapter;
        Cursor cursor = dataset.cursor;
        Object obj = filterresults.values;
        // Null results keep the current cursor, and the cursor already held is not passed again.
        if (obj != null && obj != cursor) {
            Cursor newCursor = (Cursor)obj;
            ((s0_2)dataset).for__3(newCursor);
        }
    }
}
