/*
 * Holds one raw ArrayList field, if__3, created empty for each public__2 instance.
 */
package zlc.season.butterfly;

import java.util.ArrayList;

public final class public__2 {
    public final ArrayList if__3 = new ArrayList<>();
}
