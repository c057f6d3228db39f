/*
 * Builds a ValuesList message either from a whole list or from a single Value. Both setters call
 * copyOnWrite first, then delegate to static setters on ValuesList.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ValuesListBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder{
    public ValuesListBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
    public final void setValuesList(ArrayList valuesList) {
        copyOnWrite();
        ValuesList.setValuesList((ValuesList) instance, valuesList);
    }
    public final void setValue(Value value) {
        copyOnWrite();
        ValuesList.setValue((ValuesList) instance, value);
    }
}
