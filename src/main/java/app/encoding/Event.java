/*
 * Immutable pair of a zzhe payload and a datatransport Priority. The constructor rejects a null in
 * either with a NullPointerException. equals, hashCode and toString all read both fields, so equal
 * events get equal hashes.
 */
package app.encoding;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.play_billing.zzhe;

public final class Event{
    public Event(final zzhe payload,final Priority priority){
        if(payload==null){
            throw new NullPointerException("Null payload");
        }
        this.payload=payload;
        if(priority==null){
            throw new NullPointerException("Null priority");
        }
        this.priority=priority;
    }
    @Override
    public final boolean equals(final Object obj){
        if(obj==this){
            return true;
        }else if(obj instanceof Event){
            final Event event=(Event)obj;
            event.getClass();
            return !this.payload.equals(event.payload)||!this.priority.equals(event.priority)?false:true;
        }else{
            return false;
        }
    }
    @Override
    public final int hashCode(){
        // Int multiplication wraps on overflow, so 1000003*1000003 is a fixed wrapped constant;
        // the payload hash is mixed in first, then the priority hash.
        return (1000003*((1000003*1000003)^this.payload.hashCode()))^this.priority.hashCode();
    }
    @Override
    public final String toString(){
        // The code part is the literal null, so the text reads code=null for every event.
        return "Event{code="+null+", payload="+this.payload+", priority="+this.priority+"}";
    }
    public final zzhe payload;
    public final Priority priority;
}
