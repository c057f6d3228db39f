/*
 * Captures the arguments of a relationship validation result so they can be delivered later, when
 * run calls onRelationshipValidationResult on the callback held in the owner's const__3 field.
 */
package compat;

import android.net.Uri;
import android.os.Bundle;

import compat.for__2;
import compat.goto__2;

public final class RelationshipResultRunnable implements Runnable {
    public final goto__2 owner;
    public final int kind;
    public final Uri uri;
    public final boolean flag;
    public final Bundle extras;

    public RelationshipResultRunnable(goto__2 owner, int kind, Uri uri, boolean flag, Bundle extras) {
        this.owner = owner;
        this.kind = kind;
        this.uri = uri;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is read from the owner when run executes, not when the runnable is built,
        // so a change to const__3 in between is seen.
        for__2 callback = this.owner.const__3;
        callback.onRelationshipValidationResult(this.kind, this.uri, this.flag, this.extras);
    }
}
