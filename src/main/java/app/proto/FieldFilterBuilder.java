/*
 * Builds a field-filter message from a field reference, a comparison operator and a value. Each
 * setter copies the message if needed, then delegates to FieldFilterMessage.
 */
package app.proto;

import com.google.firestore.v1.StructuredQuery$FieldFilter$Operator;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FieldFilterBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder{
    /**
     * The base builder starts its message from the given default instance.
     */
    public FieldFilterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void setField(Item value) {
        copyOnWrite();
        FieldFilterMessage.setField((FieldFilterMessage) instance, value);
    }
    public final void setOp(StructuredQuery$FieldFilter$Operator value) {
        copyOnWrite();
        FieldFilterMessage.setOp((FieldFilterMessage) instance, value);
    }
    public final void setValue(FieldValue field) {
        copyOnWrite();
        FieldFilterMessage.setValue((FieldFilterMessage) instance, field);
    }
}
