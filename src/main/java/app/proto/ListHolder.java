/*
 * Message-type contract extending MessageLiteOrBuilder, exposing getItems as a raw, untyped List.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public interface ListHolder extends MessageLiteOrBuilder {
    List getItems();
}
