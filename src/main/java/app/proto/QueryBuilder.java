package app.proto;

/**
 * Every setter calls copyOnWrite before writing to instance. New setters must keep that order.
 */
public final class QueryBuilder
        extends com.google.protobuf.h_2
        implements com.google.protobuf.T_2 {

    // Create a new builder
    public QueryBuilder
            (com.google.protobuf.l_2 defaultInstance) {
        super(defaultInstance);
    }

    // Sets the unary filter for this query as a builder
    public final void setUnaryFilter(final UnaryFilterBuilder unaryFilter) {
        copyOnWrite();
        // The cast throws ClassCastException if build_2 returns anything but a UnaryFilterMessage.
        QueryMessage.setUnaryFilter((QueryMessage) this.instance, (UnaryFilterMessage) unaryFilter.build_2());
    }

    // Sets the composite filter for this query as a builder
    public final void setCompositeFilter(final CompositeFilterBuilder compositeFilter) {
        copyOnWrite();
        // The same cast rule applies here: build_2 must yield a FilterMessage.
        QueryMessage.setCompositeFilter((QueryMessage) this.instance, (FilterMessage) compositeFilter.build_2());
    }

    // Sets the field filter for this query as a builder
    public final void setFieldFilter(final FieldFilterBuilder fieldFilter) {
        copyOnWrite();
        QueryMessage.setFieldFilter((QueryMessage) this.instance, (FieldFilterMessage) fieldFilter.build_2());
    }
}
