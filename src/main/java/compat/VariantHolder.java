/*
 * Packs many small, unrelated helpers into one type whose behavior depends on the kind code and on
 * what sits in the two untyped slots, first and second. Each constructor fixes kind and fills the
 * slots, and each instance method casts the slots to the types it expects, so calling it on a
 * holder built for another purpose throws ClassCastException or NullPointerException. Uses include
 * Play services location calls and cancellation, HTTP/2 frame logging through a Logger at a stored
 * level, header list editing, depth-sorted node sets, view inset clamping, and an identity-keyed
 * builder that merges overrides into base attributes.
 */
package compat;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.compose.animation.core.I_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.a_2;
import androidx.compose.runtime.switch__2;
import androidx.compose.ui.layout.implements__2;
import androidx.compose.ui.node.LayoutNode$LayoutState;
import androidx.compose.ui.node.TreeSet;
import androidx.compose.ui.node.if__2;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.strictfp__2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import h6.finally__2;

import io.grpc.okhttp.internal.framed.ErrorCode;

import j0.Q_2;
import j0.j_2;
import j0.throws__2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.LazyThreadSafetyMode;

import l5.B_2;
import l5.z_2;

import app.factory.e_2;
import app.factory.v_2;

import okio.ByteString;

/**
 * kind is final, while first and second stay mutable so that putCached and build can replace them
 * after construction.
 */
public class VariantHolder implements RemoteCall, OnTokenCanceledListener, throws__2 {

    /**
     * accept, toString and the int constructor branch on this value; the typed constructors each
     * assign a fixed kind, and the three-argument one stores whatever it is given.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Kind 2 holder for a sleep-segment request: the client argument is not stored, and accept
     * later reads the pending intent from first and the request from second.
     */
    public VariantHolder(ActivityRecognitionClient activityRecognitionClient, PendingIntent pendingIntent, SleepSegmentRequest sleepSegmentRequest) {
        this.kind = 2;
        this.first = pendingIntent;
        this.second = sleepSegmentRequest;
    }

    /**
     * Builds self-contained state for kinds that need no outside objects; any kind not listed gets
     * two empty LinkedHashMaps.
     */
    public VariantHolder(final int kind) {
        this.kind = kind;
        switch(this.kind) {
            case 8:
                this.first = new Rect();
                this.second = new Rect();
                break;
            case 15:
                this.first = new n2.for__2();
                this.second = null;
                break;
            // Kind 17 is a node set: first holds a lazy value created with
            // LazyThreadSafetyMode.NONE, which does no locking, and second a TreeSet built with a
            // v_2 comparator, used by insertSorted, removeNode and toString.
            case 17:
                this.first = w5.catch__2.if__3(LazyThreadSafetyMode.NONE, o.while__2.const__3);
                final v_2 comparator = new v_2(1);
                this.second = new TreeSet<>(comparator);
                break;
            // Kind 18 pairs two kind 17 holders; addNode and hasNodes rely on this layout, each
            // reaching the set through the nested holder's second.
            case 18:
                this.first = new VariantHolder(17);
                this.second = new VariantHolder(17);
                break;
            // Kind 21 keeps a package_.else__2 backed by a 16-slot if__2 array in first and leaves
            // second null.
            case 21:
                this.first = new package_.else__2(new if__2[16]);
                break;
            // Kinds 24 and 25 both end with first and second null.
            case 24:
                this.first = null;
                this.second = null;
                break;
            // Kind 29 holds two AtomicLong values, each starting at zero.
            case 29:
                this.first = new AtomicLong();
                this.second = new AtomicLong();
                break;
            case 25:
                break;
            default:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                break;
        }
    }

    /**
     * Used for kinds without a dedicated constructor, such as kind 10 from escapeStrings; the
     * slots are stored exactly as passed, with no checks.
     */
    public VariantHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 27 keeps only the CardView in second, which setContentPadding reads; first stays null.
     */
    public VariantHolder(CardView cardView) {
        this.kind = 27;
        this.second = cardView;
    }

    /**
     * Kind 19 stores the node in first and the value returned by switch__2.abstract__3 for null in
     * second.
     */
    public VariantHolder(if__2 node) {
        this.kind = 19;
        this.first = node;
        this.second = switch__2.abstract__3(null);
    }

    /**
     * Kind 14 keeps the ViewPager in second and one Rect in first that every const__3 call
     * overwrites rather than allocating a new one.
     */
    public VariantHolder(ViewPager viewPager) {
        this.kind = 14;
        this.second = viewPager;
        this.first = new Rect();
    }

    /**
     * Kind 15: first is the frame that applyBounds fills, second the value getAdapter returns.
     */
    public VariantHolder(strictfp__2 value) {
        this.kind = 15;
        this.first = new n2.for__2();
        this.second = value;
    }

    /**
     * Kind 26 copy: keeps the other holder's first and wraps its second in a new j2.for__2, so the
     * source must hold a q5.if__2 and an I_2 in those slots or the casts throw.
     */
    public VariantHolder(VariantHolder other) {
        this.kind = 26;
        this.first = (q5.if__2) other.first;
        I_2 headers = (I_2) other.second;
        this.second = new j2.for__2(headers);
    }

    /**
     * Kind 6: second is the f.for__2 whose class__2 field getCall, getLastUpdate and setLastUpdate
     * reach through, and first is a p1.catch__2 made with this holder and 20.
     */
    public VariantHolder(f.for__2 holder) {
        this.kind = 6;
        this.second = holder;
        this.first = new p1.catch__2(this, 20);
    }

    /**
     * Kind 22 frame logger: second is the level and first a Logger named after o5.const__2. Every
     * log method below tests isLoggable2 first, so no message text is built when that level is
     * off.
     */
    public VariantHolder(Level type) {
        this.kind = 22;
        Logger logger = Logger.getLogger(o5.const__2.class.getName());
        j6.if__2.native__2(type, "level");
        this.second = type;
        j6.if__2.native__2(logger, "logger");
        this.first = logger;
    }

    /**
     * Kind 13: first is the B_2 and second the scheduled future, the pair cancelFuture acts on.
     */
    public VariantHolder(B_2 b_2, ScheduledFuture scheduledFuture) {
        this.kind = 13;
        this.first = b_2;
        j6.if__2.native__2(scheduledFuture, "future");
        this.second = scheduledFuture;
    }

    /**
     * Kind 11 builder seed: first is the base attributes and second stays null until putCached
     * adds an override.
     */
    public VariantHolder(l5.for__2 attributes) {
        this.kind = 11;
        this.first = attributes;
    }

    /**
     * Kind 12: status goes in first and any object, null included, in second.
     */
    public VariantHolder(z_2 status, Object obj) {
        this.kind = 12;
        j6.if__2.native__2(status, "status");
        this.first = status;
        this.second = obj;
    }

    /**
     * Kind 24 with both slots left null; the boolean argument is not read.
     */
    public VariantHolder(boolean z) {
        this.kind = 24;
    }

    // Visits the nodes flagged 0x100 on an idle, placed node, then recurses into its children.
    public static void invalidateTree(if__2 node) {
        e_2 delegate = node.transient__3;
        LayoutNode$LayoutState layoutState = delegate.new__3;
        LayoutNode$LayoutState idle = LayoutNode$LayoutState.Idle;
        int i = 0;
        // Only a node whose state is Idle, whose two delegate flags and c flag are false and whose
        // continue__3 check passes is walked; any other node skips straight to clearing b and
        // recursing.
        if (layoutState == idle && !delegate.case__2 && !delegate.try__3 && !node.c && node.continue__3()) {
            synchronized_.final__2 head = node.protected__3.case__2;
            // The head's super__3 mask gates the walk, and the loop below stops at the first entry
            // whose super__3 lacks 0x100, so only the leading part of the chain that still carries
            // that bit is visited.
            if ((head.super__3 & 0x100) != 0) {
                for (; head != null; head = head.while__3) {
                    if ((head.final__3 & 0x100) != 0) {
                        synchronized_.final__2 current = head;
                        package_.else__2 pending = null;
                        while (current != null) {
                            // An o.native_ entry is passed to its own y method with the result of
                            // o.super__2.try__3 for it and 256, the same 0x100 bit.
                            if (current instanceof o.native_) {
                                o.native_ positioned = (o.native_) current;
                                positioned.y(o.super__2.try__3(positioned, 256));
                            } else if ((current.final__3 & 0x100) != 0 && current instanceof o.throw__2) {
                                synchronized_.final__2 child = ((o.throw__2) current).extends__3;
                                int count = 0;
                                for (; child != null; child = child.while__3) {
                                    if ((child.final__3 & 0x100) != 0) {
                                        if (++count == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new package_.else__2(new synchronized_.final__2[16]);
                                            }
                                            if (current != null) {
                                                pending.for__3(current);
                                                current = null;
                                            }
                                            pending.for__3(child);
                                        }
                                    }
                                }
                                // With exactly one flagged child, current already points at it, so
                                // the loop goes on without allocating or touching pending.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Reached after an o.native_ entry, an entry matching neither case, or
                            // an expansion of zero or several children; the while loop ends once
                            // o.super__2.for__3 yields null.
                            current = o.super__2.for__3(pending);
                        }
                    }
                    if ((head.super__3 & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // b is cleared on every node, walked or not, before recursion moves to its children.
        node.b = false;
        final package_.else__2 children = node.static__3();
        int size = children.final__3;
        // The size check before the do-while means an empty child list makes no recursive call.
        if (size > 0) {
            Object[] content = children.class__2;
            do {
                invalidateTree((if__2) content[i]);
            } while (++i < size);
        }
    }

    /**
     * Turns a buffer into hex for log lines, with const__3 read as its size. Up to 64 the hex of
     * d() is returned; above that, min(size, 64) is always 64, so a 100-byte buffer gives the hex
     * of h(64) followed by "...".
     */
    public static String formatBuffer(h6.catch__2 b) {
        long size = b.const__3;
        if (size <= 64L) {
            return b.d().hex();
        }
        return b.h((int) Math.min(size, 64L)).hex() + "...";
    }

    // Quotes and escapes each string into a ByteString.
    public static VariantHolder escapeStrings(final String... array) {
        try {
            // Keeps the IOException handler valid for the compiler.
            if (false) {
                throw (IOException) null;
            }
            final ByteString[] encoded = new ByteString[array.length];
            // One buffer is reused for every string; each pass ends by handing its current
            // const__3 to new__3 to make that string's ByteString.
            final h6.catch__2 buffer = new h6.catch__2();
            for (int i = 0; i < array.length; i++) {
                final String value = array[i];
                // The table is indexed by char codes below 0x80, and a null entry means the
                // character is kept as is.
                final String[] replacements = l2.new__2.throw__3;
                // 34 is the double quote written before and after each string.
                buffer.m(34);
                final int length = value.length();
                int last = 0;
                for (int n = 0; n < length; n++) {
                    final char c = value.charAt(n);
                    String replacement;
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "";
                    }
                    // Unchanged characters are copied in runs, not one by one. Example: if only
                    // index 1 of "a?b" has a table entry, "a" is flushed here, the replacement
                    // written, last becomes 2, and "b" is copied after the loop.
                    if (last < n) {
                        buffer.s(last, n, value);
                    }
                    buffer.t(replacement);
                    last = n + 1;
                }
                if (last < length) {
                    buffer.s(last, length, value);
                }
                buffer.m(34);
                buffer.readByte();
                encoded[i] = buffer.new__3(buffer.const__3);
            }
            // first holds a clone of the input array, so later writes to the caller's array do not
            // reach the holder; second holds the encoded values passed through h6.for__2.this__3.
            final String[] copy = array.clone();
            // Read only for its class-initialization side effect.
            final int initialized = finally__2.super__3;
            return new VariantHolder(10, copy, h6.for__2.this__3(encoded));
        }
        catch (IOException ex) {
            throw new AssertionError((Object)ex);
        }
    }

    /**
     * Play services remote call: the first argument is the location client and the second the task
     * source, which each branch wraps in its callback object. Kind 2 uses the service's
     * sleep-segment call, kind 1 geofencing, and any other kind activity transitions with first as
     * the request and second as the pending intent.
     */
    @Override
    public void accept(final Object o, final Object o2) throws RemoteException {
        final int kind = this.kind;
        final zzaz client = (zzaz) o;
        final TaskCompletionSource source = (TaskCompletionSource) o2;
        switch (kind) {
            default: {
                final d3.const__2 activityTransitionCallback = new d3.const__2(source);
                client.zzr((ActivityTransitionRequest)this.first, (PendingIntent)this.second, activityTransitionCallback);
                break;
            }
            case 2: {
                final d3.class_ sleepSegmentCallback = new d3.class_(source);
                ((zzam)client.getService()).zzv((PendingIntent)this.first, (SleepSegmentRequest)this.second, sleepSegmentCallback);
                break;
            }
            case 1: {
                final d3.this__2 geofencingCallback = new d3.this__2(source);
                client.zzv((GeofencingRequest)this.first, (PendingIntent)this.second, geofencingCallback);
                break;
            }
        }
    }

    /**
     * Writes the seven inputs into the single frame in first and hands it to getAdapter, so each
     * call overwrites the frame left by the previous one.
     */
    public Object applyBounds(final float a, final float b, final Object startValue, final Object endValue, final float progress, final float interpolatedProgress, final float overallProgress) {
        final n2.for__2 frame = (n2.for__2)this.first;
        frame.if__3 = a;
        frame.for__3 = b;
        frame.new__3 = startValue;
        frame.try__3 = endValue;
        frame.case__2 = progress;
        frame.else__3 = interpolatedProgress;
        frame.goto__3 = overallProgress;
        return this.getAdapter(frame);
    }

    /**
     * Replaces any header whose name matches case-insensitively and appends the new pair at the
     * end of the flat name, value list in second's class__2. Name and value may hold only chars
     * 0x20 to 0x7e, so a tab is rejected too, and an empty name fails first.
     */
    public void addHeader(final String s, final String s2) {
        final I_2 i_2 = (I_2)this.second;
        if (s.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        final int length = s.length();
        int i = 0;
        while (i < length) {
            final char char1 = s.charAt(i);
            if (char1 <= '\u001f' || char1 >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(char1), Integer.valueOf(i), s));
            }
            ++i;
        }

        // The name is checked in full before the value, so a bad name is reported even when the
        // value is null.
        if (s2 == null) {
            throw new IllegalArgumentException("value == null");
        }

        int j = 0;
        for (int length2 = s2.length(); j < length2; ++j) {
            final char char2 = s2.charAt(j);
            if (char2 <= '\u001f' || char2 >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(char2), Integer.valueOf(j), s2));
            }
        }

        ArrayList Items = i_2.class__2;

        // Names and values alternate, so entries are removed and skipped in pairs.
        for (i = 0; i < Items.size(); i += 2) {
            if (s.equalsIgnoreCase((String) Items.get(i))) {
                Items.remove(i);
                Items.remove(i);
                // Stepping back by 2 re-examines the index that now holds the next pair; with [A,
                // 1, a, 2] and name "A", index 0 is removed twice over and the list ends empty.
                i -= 2;
            }
        }

        Items.add(s);
        // Only the value is trimmed, after validation, so leading or trailing spaces pass the
        // check and are then dropped.
        Items.add(s2.trim());
    }

    public boolean isLoggable2() {
        return ((Logger)this.first).isLoggable((Level)this.second);
    }

    /**
     * When if__3.super__3() holds on the value from j_2.this__3, it is returned as is. Otherwise
     * the rect starts at its four sides and each child's result can only lower them: sides 10, 20,
     * 10, 0 with children giving 10, 0, 10, 0 and 5, 20, 10, 0 end as 5, 0, 10, 0, which else__3
     * turns into the result.
     */
    @Override
    public Q_2 const__3(final View view, final Q_2 insets) {
        final Q_2 applied = j_2.this__3(view, insets);
        if (applied.if__3.super__3()) {
            return applied;
        }
        final int left = applied.for__3();
        final Rect rect = (Rect)this.first;
        rect.left = left;
        rect.top = applied.try__3();
        rect.right = applied.new__3();
        rect.bottom = applied.if__3();
        final ViewPager viewPager = (ViewPager)this.second;
        for (int childCount = viewPager.getChildCount(), i = 0; i < childCount; ++i) {
            final Q_2 childInsets = j_2.for__3(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.for__3(), rect.left);
            rect.top = Math.min(childInsets.try__3(), rect.top);
            rect.right = Math.min(childInsets.new__3(), rect.right);
            rect.bottom = Math.min(childInsets.if__3(), rect.bottom);
        }
        return applied.else__3(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Creates the override map on first use with capacity 1; keys match by reference, so equal but
     * distinct keys stay apart, and a repeated key replaces its value.
     */
    public void putCached(final l5.if__2 key, final Object value) {
        if (this.second == null) {
            this.second = new IdentityHashMap(1);
        }
        ((IdentityHashMap) this.second).put(key, value);
    }

    public d.native_ getCall() {
        return ((f.for__2)this.second).class__2.new__3;
    }

    /**
     * Stores the requested padding in the card's super__3 rect, then gives CardView.new__3 each
     * side plus the matching side of final__3; a left padding of 4 with final__3.left of 2 gives
     * 6.
     */
    public void setContentPadding(final int n, final int n2, final int n3, final int n4) {
        final CardView cardView = (CardView)this.second;
        cardView.super__3.set(n, n2, n3, n4);
        final Rect padding = cardView.final__3;
        CardView.new__3(cardView, n + padding.left, n2 + padding.top, n3 + padding.right, n4 + padding.bottom);
    }

    /**
     * True when either nested set of a kind 18 holder has an entry.
     */
    public boolean hasNodes() {
        return !((TreeSet) ((VariantHolder) this.second).second).isEmpty() || !((TreeSet) ((VariantHolder) this.first).second).isEmpty();
    }

    /**
     * setLastUpdate and getLastUpdate share try__3 on second's class__2, so the value stored here
     * is what getLastUpdate returns.
     */
    public void setLastUpdate(final long lastUpdate) {
        ((f.for__2)this.second).class__2.try__3 = lastUpdate;
    }

    /**
     * With b true the node goes into first's set without checking second; otherwise it goes into
     * second's set only when first's set lacks it, so a node can sit in both if added to second
     * before a later call with b true.
     */
    public void addNode(final if__2 node, final boolean b) {
        if (b) {
            ((VariantHolder) this.first).insertSorted(node);
        }
        else if (!((TreeSet) ((VariantHolder) this.first).second).contains(node)) {
            ((VariantHolder) this.second).insertSorted(node);
        }
    }

    public long getLastUpdate() {
        return ((f.for__2)this.second).class__2.try__3;
    }

    /**
     * Nodes failing abstract__3 throw before the set is touched; removeNode applies the same
     * check.
     */
    public void insertSorted(if__2 node) {
        if (!node.abstract__3()) {
            throw new IllegalStateException("DepthSortedSet.add called on an unattached node");
        }
        ((TreeSet) this.second).add(node);
    }

    /**
     * i1.final__2.throw__3 applied to the first int supplies the opening text of every frame
     * message.
     */
    public void logRstStream(final int n, final int n2, final ErrorCode errorCode) {
        if (this.isLoggable2()) {
            ((Logger)this.first).log((Level)this.second, i1.final__2.throw__3(n) + " RST_STREAM: streamId=" + n2 + " errorCode=" + String.valueOf(errorCode));
        }
    }

    /**
     * Only settings that settings.if__3 reports present are logged, and the EnumMap prints them in
     * the enum's declaration order; ack is always written as false.
     */
    public void logSettings(final int n, final a_2 settings) {
        if (this.isLoggable2()) {
            final StringBuilder builder = new StringBuilder().append(i1.final__2.throw__3(n))
                    .append(" SETTINGS: ack=false settings=");
            final EnumMap enumMap = new EnumMap<>(o5.final__2.class);
            for (final o5.final__2 setting : o5.final__2.values()) {
                if (settings.if__3(setting.class__2)) {
                    enumMap.put(setting, Integer.valueOf(settings.if__3[setting.class__2]));
                }
            }
            ((Logger)this.first).log((Level)this.second, builder.append(enumMap.toString()).toString());
        }
    }

    /**
     * Each base entry is copied only when its key is absent, so putCached values win. The merged
     * map becomes the new first and second is cleared, so repeat calls return the same object
     * until another putCached starts a map that merges from this result.
     */
    public l5.for__2 build() {
        if (this.second != null) {
            final IdentityHashMap cached = (IdentityHashMap) this.second;
            for (final Map.Entry entry : (Set<Map.Entry>) ((l5.for__2)this.first).if__3.entrySet()) {
                if (!cached.containsKey(entry.getKey())) {
                    cached.put((l5.if__2) entry.getKey(), entry.getValue());
                }
            }
            this.first = new l5.for__2(cached);
            this.second = null;
        }
        return (l5.for__2)this.first;
    }

    /**
     * On token cancellation, removes the location updates registered with the callback in second
     * through the FusedLocationProviderClient in first.
     */
    @Override
    public void onCanceled() {
        ((FusedLocationProviderClient)this.first).removeLocationUpdates((d3.try__2)this.second);
    }

    public void logWindowUpdate(int n, int n2, long n3) {
        if (this.isLoggable2()) {
            ((Logger)this.first).log((Level)this.second, i1.final__2.throw__3(n) + " WINDOW_UPDATE: streamId=" + n2 + " windowSizeIncrement=" + n3);
        }
    }

    /**
     * A null state value raises IllegalStateException instead of being returned.
     */
    public implements__2 getIntrinsicSize() {
        final implements__2 measurePolicy = (implements__2)((ParcelableSnapshotMutableState)this.second).getValue();
        if (measurePolicy != null) {
            return measurePolicy;
        }
        throw new IllegalStateException("Intrinsic size is queried but there is no measure policy in place.");
    }

    /**
     * The length shown is the caller's n3, while the bytes come from formatBuffer, which stops at
     * 64.
     */
    public void logData(int n, int n2, h6.catch__2 buffer, int n3, boolean b) {
        if (this.isLoggable2()) {
            ((Logger)this.first).log((Level)this.second, i1.final__2.throw__3(n) + " DATA: streamId=" + n2 + " endStream=" + b + " length=" + n3 + " bytes=" + formatBuffer(buffer));
        }
    }

    /**
     * A code of 0 posts an A1.if__2 built with 24, the callback and the result's if__3; any other
     * code posts F0.break__2 with the callback and that code. Either way the work goes to the
     * handler rather than running here.
     */
    public void dispatchResult(final g0.try__2 result) {
        final int code = result.for__3;
        final g0.if__2 callback = (g0.if__2)this.first;
        final Handler handler = (Handler)this.second;
        if (code == 0) {
            handler.post(new A1.if__2(24, callback, result.if__3, false));
        }
        else {
            handler.post(new F0.break__2(callback, code, 5));
        }
    }

    /**
     * Returns the value kept in second; the frame argument is not read.
     */
    public Object getAdapter(n2.for__2 frame) {
        return (strictfp__2) this.second;
    }

    /**
     * n is reused for the byte count only after throw__3(n) has produced the direction text, and
     * the ByteString is copied into a new buffer so formatBuffer can render it.
     */
    public void logGoAway(int n, int n2, ErrorCode errorCode, ByteString byteString) {
        if (this.isLoggable2()) {
            final String direction = i1.final__2.throw__3(n);
            final String value = String.valueOf(errorCode);
            n = byteString.size();
            final h6.catch__2 buffer = new h6.catch__2();
            buffer.j(byteString);
            ((Logger)this.first).log((Level)this.second, direction + " GO_AWAY: lastStreamId=" + n2 + " errorCode=" + value + " length=" + n + " bytes=" + formatBuffer(buffer));
        }
    }

    /**
     * Returns whatever the set's remove reports; an unattached node throws before the set is
     * touched.
     */
    public boolean removeNode(final if__2 node) {
        if (!node.abstract__3()) {
            throw new IllegalStateException("DepthSortedSet.remove called on an unattached node");
        }
        return ((TreeSet) this.second).remove(node);
    }

    @Override
    public String toString() {
        // Only kinds 26, 17 and 9 have their own text; any other kind keeps Object.toString.
        final int kind = this.kind;
        String str = super.toString();
        switch(kind) {
            default:
                break;
            case 26: {
                str = "Request{url=" + (q5.if__2) this.first + "}";
                break;
            }
            case 17: {
                str = ((TreeSet) this.second).toString();
                break;
            }
            case 9: {
                str = "Bounds{lower=" + (b0.new__2) this.first + " upper=" + (b0.new__2) this.second + "}";
                break;
            }
        }
        return str;
    }

    /**
     * Sets the B_2 const__3 flag before cancelling, and cancel(false) lets a task already running
     * finish without interrupting it.
     */
    public void cancelFuture() {
        ((B_2)this.first).const__3 = true;
        ((ScheduledFuture)this.second).cancel(false);
    }

    /**
     * ack is always logged as false, with n2 printed under the bytes label.
     */
    public void logPing(final int n, final long n2) {
        if (this.isLoggable2()) {
            ((Logger)this.first).log((Level)this.second, i1.final__2.throw__3(n) + " PING: ack=" + false + " bytes=" + n2);
        }
    }
}
