/*
 * Builds a StringValue message. clearString and setString both call copyOnWrite before they
 * delegate to StringValue, so a message already built is not altered when this builder is reused.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringValueBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder{
    public StringValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void clearString() {
        copyOnWrite();
        StringValue.clear((StringValue) instance);
    }
    public final void setString(String value) {
        copyOnWrite();
        StringValue.setString((StringValue) instance, value);
    }
}
