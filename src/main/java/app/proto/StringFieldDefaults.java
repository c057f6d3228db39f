/*
 * Holds one shared map-entry default instance whose key and value both use the string wire type.
 */
package app.proto;

import com.google.protobuf.WireFormat;

public abstract class StringFieldDefaults {

  public static final com.google.protobuf.MapEntryLite

      EMPTY_STRING_FIELD
          = com.google.protobuf.MapEntryLite.newDefaultInstance(
              WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");


}
