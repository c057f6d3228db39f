package app.proto;

import com.google.firestore.v1.StructuredQuery$Direction;

/**
 * Each setter runs copyOnWrite first, then writes through OrderMessage.
 */
public final class OrderByBuilder
        extends com.google.protobuf.h_2
        implements com.google.protobuf.T_2 {

    // Create a new builder
    public OrderByBuilder
            (com.google.protobuf.l_2 defaultInstance) {
        super(defaultInstance);
    }

    // Set the sort direction
    public final void setDirection(final StructuredQuery$Direction direction) {
        copyOnWrite();
        OrderMessage.setDirection((OrderMessage) this.instance, direction);
    }

    // Set the field to order by
    public final void setField(final FieldValue value) {
        copyOnWrite();

        // The FieldValue is passed on as given, not built from a builder.
        OrderMessage.setField((OrderMessage) this.instance, value);
    }
}
