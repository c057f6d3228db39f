/*
 * Joins list elements into one string, putting the separator between elements and converting each
 * through the transform when present, otherwise as a CharSequence, a Character or through
 * String.valueOf.
 */
package app.text;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class JoinKt {
    // Bit 0 of the mask selects the default separator, bit 5 drops the transform.
    public static String joinToString(List list, String str, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            str = ", ";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        // The size is read once, so the list must not change size during the loop.
        int size = list.size();

        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            count++;
            // count starts at 0, so the separator precedes every element but the first: [a, b, c]
            // with mask 1 gives "a, b, c".
            if (count > 1) {
                sb.append((CharSequence) str);
            }
            if (transform != null) {
                sb.append((CharSequence) ((CharSequence) transform.invoke(element)));
                continue;
            }
            // StringBuilder appends a null element as the text "null".
            if (element == null || element instanceof CharSequence) {
                sb.append((CharSequence) element);
                continue;
            }
            if (element instanceof Character) {
                sb.append(((Character) element).charValue());
                continue;
            }
            sb.append((CharSequence) String.valueOf(element));
        }
        sb.append((CharSequence) "");
        return sb.toString();

    }

}
