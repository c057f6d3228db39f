/*
 * Builds WrapperMessage values by passing the field value to WrapperMessage.setField, which stores
 * it and sets its presence bit.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperMessageBuilder extends
    GeneratedMessageLite.Builder<WrapperMessage, WrapperMessageBuilder> implements
                MessageLiteOrBuilder{

    public final void setField(
        FieldValue value) {

      // Copy first so the write stays private to this builder; a null value throws
      // NullPointerException inside WrapperMessage.setField.
      copyOnWrite();
      WrapperMessage.setField(instance, value);
    }


    public WrapperMessageBuilder(GeneratedMessageLite defaultInstance) {
      super((WrapperMessage) defaultInstance);
    }

  }
