/*
 * Declares a final class that implements v_2 and adds no members.
 */
package app.proto;

import com.google.protobuf.v_2;

public final class ResetStateContinuation implements v_2 {}
