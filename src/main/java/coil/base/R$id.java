/*
 * Holds a generated Android resource id for coil_request_manager; the private constructor prevents
 * instances.
 */
package coil.base;

public final class R$id {
    public static int coil_request_manager = 2131296468;

    private R$id() {}
}
