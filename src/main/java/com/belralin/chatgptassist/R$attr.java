/*
 * Maps each custom view attribute name to the int resource ID that attribute lookups use, in
 * static fields of a class that cannot be instantiated.
 */
package com.belralin.chatgptassist;

public final class R$attr {
  /**
   * 2130968642 is 0x7F040042 in the Android ID layout: package byte 0x7F, type byte 0x04, entry
   * 0x0042. R$styleable.ExampleTextView repeats this number as a literal rather than reading this
   * field.
   */
  public static int attachText = 2130968642;

  public static int half = 2130969072;

  public static int jumpMainACType = 2130969156;

  public static int off = 2130969387;

  public static int on = 2130969389;

  public static int padding = 2130969401;

  public static int ratable = 2130969464;

  public static int tabIndicatorColor = 2130969601;

  public static int tabTextColor = 2130969619;

  private R$attr() {}
}
