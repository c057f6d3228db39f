/*
 * FieldMessage returns this builder for NEW_BUILDER. setField copies the message if needed, stores
 * the value and sets bit 1 of bitField0_, and a null value throws NullPointerException.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FieldMessageBuilder extends GeneratedMessageLite.Builder
        implements
        MessageLiteOrBuilder{
    public FieldMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    //set field
    public final void setField(FieldValue value) {
        copyOnWrite();
        FieldMessage.setField((FieldMessage) instance, value);
    }
}
