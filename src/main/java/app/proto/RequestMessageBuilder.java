/*
 * Builds RequestMessage values: each setter first ensures the builder holds its own mutable
 * instance, then hands the value to the matching static setter on RequestMessage, which writes
 * that instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestMessageBuilder extends
    GeneratedMessageLite.Builder<RequestMessage, RequestMessageBuilder> implements
                MessageLiteOrBuilder{


    public RequestMessageBuilder(GeneratedMessageLite defaultInstance) {
      super((RequestMessage) defaultInstance);
    }
    public final void setConfig(
        Config value) {

      // copyOnWrite must run before the static setter, so the write lands in this builder's
      // private copy rather than in a message instance that may be shared.
      copyOnWrite();
      RequestMessage.setConfig(instance, value);
    }


    public final void setSettings(
        FieldMessage value) {

      copyOnWrite();
      RequestMessage.setSettings(instance, value);
    }


    public final void setName(
        String value) {

      copyOnWrite();
      RequestMessage.setName(instance, value);
    }


    public final void setWrapper(
        WrapperMessage value) {

      copyOnWrite();
      RequestMessage.setWrapper(instance, value);
    }

  }
