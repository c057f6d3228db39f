/*
 * Immutable pair of an event type and a timestamp, compared and hashed by both fields together.
 */
package app.ipc;


public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    final public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) other;
            return eventType == eventRecord.eventType && eventTimestamp == eventRecord.eventTimestamp;
        }
        return false;
    }

    @Override
    final public int hashCode() {
        long l = eventTimestamp;
        // XORs the type with a constant, multiplies by 1000003 and XORs in the timestamp's high
        // and low 32-bit halves; equal records always give equal hashes.
        return (int) (eventType ^ 0xf4243) * 1000003 ^ (int) (l ^ (l >>> 32));
    }

    @Override
    final public String toString() {
        // Produces text such as EventRecord{eventType=2, eventTimestamp=100}.
        StringBuilder stringBuilder = new StringBuilder("EventRecord{eventType=").append(eventType).append(", eventTimestamp=");
        return stringBuilder.append(eventTimestamp).append("}").toString();
    }
}
