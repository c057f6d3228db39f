/*
 * Acts both as a named marker, whose toString wraps its text in angle brackets, such as <CLOSED>,
 * and as a Gson ObjectConstructor whose construct always throws JsonIOException with that text.
 */
package app.coroutines;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class Symbol implements ObjectConstructor {

  public final int kind; // 0 = symbol, otherwise a constructor that always throws

  public String text;

  /**
   * Leaves text null, so construct then throws with a null message.
   */
  public Symbol() {
    this.kind = 1;
  }

  public Symbol(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public Object construct() {
    String message = text;
    throw new JsonIOException(message);
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 0:
        return new StringBuilder("<").append(text).append('>').toString();
      default:
        return super.toString();
    }
  }
}
