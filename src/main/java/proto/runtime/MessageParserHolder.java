/*
 * Pairs a non-null message default instance with the parser that instance reports for its type,
 * fixing limit at -1; a null argument fails with a NullPointerException.
 */
package proto.runtime;

import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;


/**
 * Holds a message's default instance and its parser.
 */
public final class MessageParserHolder {

    public static final ThreadLocal parserCache = new ThreadLocal<>();

    public final MessageLite defaultInstance;

    public final Parser parser;

    public final int limit;

    public MessageParserHolder(MessageLite defaultInstance) {
        java.util.Objects.requireNonNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        parser = defaultInstance.getParserForType();
        limit = -1;
    }

}
