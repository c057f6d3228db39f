/*
 * Groups attribute IDs into int arrays for three custom views, plus an index constant for each
 * attribute that locates that attribute inside the matching array. A static initializer fills
 * every field when the class is first used. A view reading its XML attributes passes an array to
 * obtainStyledAttributes and then reads the returned TypedArray at these indices.
 */
package com.belralin.chatgptassist;

public final class R$styleable {
  /**
   * Declared without an initializer; it stays null only until the static block below runs, which
   * happens before any outside read.
   */
  public static int[] CustomTabLayout;

  public static int CustomTabLayout_tabIndicatorColor;

  public static int CustomTabLayout_tabTextColor;

  public static int[] ExampleTextView;

  public static int ExampleTextView_attachText;

  public static int ExampleTextView_jumpMainACType;

  public static int[] StarRatingView;

  public static int StarRatingView_half;

  public static int StarRatingView_off;

  public static int StarRatingView_on;

  public static int StarRatingView_padding;

  public static int StarRatingView_ratable;

  static {
    // Each index must equal the position of the attribute in the array assigned below; a mismatch
    // would make a TypedArray read the wrong attribute.
    CustomTabLayout_tabIndicatorColor = 0;

    CustomTabLayout_tabTextColor = 1;

    // These literals equal R$attr.tabIndicatorColor and R$attr.tabTextColor, so index 0 reads the
    // indicator color and index 1 the text color; the array copies the numbers, so reassigning
    // those R$attr fields would not change it.
    CustomTabLayout = new int[] { 2130969601, 2130969619 };

    ExampleTextView_attachText = 0;

    ExampleTextView_jumpMainACType = 1;

    // Element 0 equals R$attr.attachText and element 1 equals R$attr.jumpMainACType, matching the
    // two index constants above.
    ExampleTextView = new int[] { 2130968642, 2130969156 };

    StarRatingView_half = 0;

    StarRatingView_off = 1;

    StarRatingView_on = 2;

    StarRatingView_padding = 3;

    StarRatingView_ratable = 4;

    // Elements follow ascending ID order: StarRatingView_on is 2, and element 2 is 2130969389, the
    // value of R$attr.on; likewise index 4 gives 2130969464, R$attr.ratable.
    StarRatingView = new int[] { 2130969072, 2130969387, 2130969389, 2130969401, 2130969464 };
  }

  private R$styleable() {}
}
