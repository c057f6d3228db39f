package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WrapperMessage extends
        GeneratedMessageLite<
                WrapperMessage, WrapperMessageBuilder> implements
        MessageLiteOrBuilder {
    private int bitField0_;
    public static final int FIELD_FIELD_NUMBER = 1;
    private FieldValue field_;
    private static volatile Parser
            PARSER;
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WrapperMessage();
            }
            case NEW_BUILDER: {
                return new WrapperMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "field_",
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000" +
                                "\u0001\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser PARSER = WrapperMessage.PARSER;
                if (PARSER == null) {
                    synchronized (WrapperMessage.class) {
                        PARSER = WrapperMessage.PARSER;
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<
                                            WrapperMessage>(DEFAULT_INSTANCE);
                            WrapperMessage.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static final WrapperMessage DEFAULT_INSTANCE;
    static {
        WrapperMessage defaultInstance = new WrapperMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WrapperMessage.class, defaultInstance);
    }
    public static void setField(
            WrapperMessage instance, FieldValue value) {
        instance.getClass();
        value.getClass();
        instance.field_ = value;
        instance.bitField0_ |= 0x00000001;
    }
    public static WrapperMessageBuilder newFieldBuilder() {
        return (WrapperMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
