/*
 * Runnable that delivers one call outcome to a callback. When kind is 0, it passes the payload as
 * a Response to for__3. Any other kind passes the payload as a Throwable to if__3. Both calls also
 * receive the stored call object.
 */
package retrofit2;

public final class if__2 implements Runnable {

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 const__3;

    public final Callback final__3;

    public final Object super__3;

    public final int class__2;

    public if__2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall, Callback callback, Object payload, int kind) {
        this.class__2 = kind;
        this.const__3 = callbackCall;
        this.final__3 = callback;
        this.super__3 = payload;
    }

    @Override
    public final void run() {
        switch (class__2) {
            case 0:
                // success
                Callback callback = this.final__3;
                // A payload whose type does not match the kind throws a ClassCastException when
                // run.
                Response payload = (Response) this.super__3;
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.for__3(const__3, callback, payload);
                break;
            default:
                // failure
                callback = this.final__3;
                Throwable t = (Throwable) this.super__3;
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.if__3(const__3, callback, t);
                break;
        }
    }

}
