/*
 * Builds Value messages by filling in several sub-messages. Some setters take a builder and store
 * what its build() returns, while others take a message that is already built. Every setter calls
 * copyOnWrite before it delegates to a static setter on Value.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.n_2;
import com.google.protobuf.o_2;

public final class RootBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public RootBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void setFilter(n_2 builderForValue) {
        copyOnWrite();
        Value.setFilter((Value) instance, (o_2) builderForValue.build());
    }
    /**
     * setCase and setOrder both take an EntriesFlagBuilder and store its built result as a
     * ListMessage, each through its own Value setter.
     */
    public final void setCase(EntriesFlagBuilder builderForValue) {
        copyOnWrite();
        Value.setCase((Value) instance, (ListMessage) builderForValue.build());
    }
    public final void setOrder(EntriesFlagBuilder builderForValue) {
        copyOnWrite();
        Value.setOrder((Value) instance, (ListMessage) builderForValue.build());
    }
    public final void setStringValue(
            StringValueBuilder builderForValue) {
        copyOnWrite();
        Value.setStringValue((Value) instance, (StringValue) builderForValue.build());
    }

    public final void setLimit(QueryMessage queryBuilder) {
        copyOnWrite();
        Value.setLimit((Value) instance, queryBuilder);
    }

    public final void setCursor(OrderMessage builder) {
        copyOnWrite();
        Value.setCursor((Value) instance, builder);
    }
}
