/*
 * Fills a unary filter message with a field reference and an operator, calling copyOnWrite before
 * each write through the UnaryFilterMessage setters.
 */
package app.proto;

import com.google.firestore.v1.StructuredQuery$UnaryFilter$Operator;

public final class UnaryFilterBuilder
        extends com.google.protobuf.h_2
        implements com.google.protobuf.T_2 {

    // Create a new builder
    public UnaryFilterBuilder
            (com.google.protobuf.l_2 defaultInstance) {
        super(defaultInstance);
    }

    // Set the field reference
    public final void setField(final FieldValue value) {
        // Runs before the write so the setter changes a copy this builder is free to modify.
        copyOnWrite();
        UnaryFilterMessage.setField((UnaryFilterMessage)instance, value);
    }

    // Set the unary filter operator
    public final void setOperator(final StructuredQuery$UnaryFilter$Operator value) {
        copyOnWrite();
        UnaryFilterMessage.setOperator((UnaryFilterMessage)instance, value);
    }
}
