package app.proto;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class MapValue extends
        com.google.protobuf.l_2 implements
        com.google.protobuf.T_2 {

    public MapValue() {
        fields_ = emptyProtobufList();
    }

    public static final int FIELDS_FIELD_NUMBER = 2;
    private com.google.protobuf.A_2 fields_;

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite$MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MapValue();
            }
            case NEW_BUILDER: {
                return new MapValueBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "fields_",
                        FieldValue.class,
                };
                String info =
                        "\0\u0001\0\0\u0002\u0002\u0001\0\u0001\0\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.b0_2 parser =
                        PARSER;
                if (parser == null) {
                    synchronized (MapValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.i_2(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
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


    private static final MapValue DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MapValue();
        com.google.protobuf.l_2.
                registerDefaultInstance(MapValue.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.b0_2
            PARSER;

}
