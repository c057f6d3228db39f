package app.proto;

import com.google.protobuf.WireFormat;

public abstract class StringFieldDefaults {

  /**
   * Both field types are STRING, with the empty string as default.
   */
  public static final com.google.protobuf.M_2

      EMPTY_STRING_FIELD
          = new com.google.protobuf.M_2(
              WireFormat.FieldType.STRING, WireFormat.FieldType.STRING, "");


}
