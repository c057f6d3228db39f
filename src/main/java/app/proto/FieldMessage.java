package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FIELD_FIELD_NUMBER = 1;
    private FieldValue field_;

    private int bitField0_;
    // for empty or default message instance
    private static final FieldMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FieldMessage();
        registerDefaultInstance(FieldMessage.class, DEFAULT_INSTANCE);
    }
    public static void setField(FieldMessage instance, FieldValue value) {
        instance.getClass();
        value.getClass();
        instance.field_ = value;
        instance.bitField0_ |= 1;
    }
    public static FieldMessageBuilder newBuilder() {
        return (FieldMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite$MethodToInvoke method,
            Object arg0, Object arg1) {
        Object result = null;
        Object[] objects = null;
        switch (method) {
            case NEW_BUILDER:
                result = new FieldMessageBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                objects = new Object[]{
                        "bitField0_",
                        "field_"
                };
                // encoded schema of the single optional message field
                String info = "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0";
                result = newMessageInfo(DEFAULT_INSTANCE, info, objects);
                break;
            case NEW_MUTABLE_INSTANCE:
                result = new FieldMessage();
                break;
            case GET_PARSER:
                Parser<FieldMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                result = parser;
                break;
            case GET_MEMOIZED_IS_INITIALIZED:
                result = (byte) 1;
                break;
            case SET_MEMOIZED_IS_INITIALIZED:
                result = null;
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
    private static volatile Parser<FieldMessage> PARSER;
}
