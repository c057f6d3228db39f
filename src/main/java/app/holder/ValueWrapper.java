/*
 * Holds one object set at construction and returns it unchanged from get. The two-argument
 * constructor stores the object the same way and keeps no reference to settings.
 */
package app.holder;

import settings.Settings;

import app.state.ConnectionState;
import app.state.ContinuationScope;
import app.state.NullResultLambda;

public final class ValueWrapper implements Wrapper, ContinuationScope {
    public final Object value;

    public ValueWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get() {
        return this.value;
    }

    public ValueWrapper(Object obj, Settings settings) {
        this.value = obj;
        NullResultLambda nullResultLambda = ConnectionState.defaultState;
    }
}
