/*
 * One shared constant, built at class load from the STRING and MESSAGE wire types plus Item's
 * default instance.
 */
package app.proto;

import com.google.protobuf.WireFormat$FieldType;

public abstract class MapEntryDefaults {
   public static final com.google.protobuf.M_2 MAP_ENTRY_DEFAULTS = new com.google.protobuf.M_2(WireFormat$FieldType.STRING, WireFormat$FieldType.MESSAGE, Item.getDefaultInstance());
}
