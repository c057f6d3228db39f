/*
 * Builds a FieldValue that holds a string: setStringValue copies the message if needed, then
 * passes the text to the static setter on FieldValue.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringFieldBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder{
    public StringFieldBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void setStringValue(String value) {
        copyOnWrite();
        FieldValue.setStringValue((FieldValue) instance, value);
    }
}
