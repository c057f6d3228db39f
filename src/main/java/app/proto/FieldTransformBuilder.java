package app.proto;

import com.google.firestore.v1.DocumentTransform$FieldTransform$ServerValue;

/**
 * Setters run copyOnWrite before writing to instance. String and Item values pass through as
 * given. The two bounds take a builder and store its build_2 result.
 */
public final class FieldTransformBuilder extends com.google.protobuf.h_2
        implements com.google.protobuf.T_2 {

    // Create a new builder
    public FieldTransformBuilder(com.google.protobuf.l_2 defaultInstance) {
        super(defaultInstance);
    }

    // Set the path of the field
    public final void setFieldPath(final String field_path) {
        copyOnWrite();
        FieldTransformMessage.setFieldPath((FieldTransformMessage) instance, field_path);
    }

    // Set to server value
    public final void setServerValue(final DocumentTransform$FieldTransform$ServerValue serverVal) {
        copyOnWrite();
        FieldTransformMessage.setServerValue(
                (FieldTransformMessage) instance,
                serverVal
        );
    }

    // Set the transform value
    public final void setTransformValue(final Item transformVal) {
        copyOnWrite();
        FieldTransformMessage.setTransformValue(
                (FieldTransformMessage) instance,
                transformVal
        );
    }

    // Set the maximum from a built item list
    public final void setMaximum(final ItemListBuilder maximumVal) {
        copyOnWrite();
        // The cast throws ClassCastException if maximumVal builds anything but an ItemList.
        FieldTransformMessage.setMaximum(
                (FieldTransformMessage) instance,
                (ItemList) maximumVal.build_2()
        );
    }

    // Set the minimum from a built item list
    public final void setMinimum(final ItemListBuilder minimumVal) {
        copyOnWrite();
        // The same cast rule applies to minimumVal.
        FieldTransformMessage.setMinimum(
                (FieldTransformMessage) instance,
                (ItemList) minimumVal.build_2()
        );
    }

}
