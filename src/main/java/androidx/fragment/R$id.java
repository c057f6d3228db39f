/*
 * Exposes three integer resource ids as static fields on a class whose private constructor blocks
 * instantiation.
 */
package androidx.fragment;

public final class R$id {
    private R$id() {
    }

    public static int fragment_container_view_tag = 2131296586;
    public static int special_effects_controller_view_tag = 2131296995;
    public static int visible_removing_fragment_view_tag = 2131297192;
}
