/*
 * Builds a composite-filter message step by step. Each setter changes the builder's own message
 * through a static setter on FilterMessage.
 */
package app.proto;

import com.google.firestore.v1.StructuredQuery$CompositeFilter$Operator;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class CompositeFilterBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder{
    public CompositeFilterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void setOperator(StructuredQuery$CompositeFilter$Operator value) {
        // copyOnWrite runs first, so a message already built from this builder is not changed by
        // later setters.
        copyOnWrite();
        FilterMessage.setOperator((FilterMessage) instance, value);
    }
    public final void setFiltersList(ArrayList value) {
        copyOnWrite();
        FilterMessage.setFiltersList((FilterMessage) instance, value);
    }
}
