/*
 * Holds shared constants: a default state taken from NullResultLambda.INSTANCE, and named Symbol
 * markers for registration, completion, cancellation, no result and PARAM_CLAUSE_0.
 */
package app.state;

import app.coroutines.Symbol;

public abstract class ConnectionState {
  public static final NullResultLambda defaultState = NullResultLambda.INSTANCE;
  public static final Symbol stateReg = new Symbol("STATE_REG", 0);
  public static final Symbol stateCompleted = new Symbol("STATE_COMPLETED", 0);
  public static final Symbol stateCancelled = new Symbol("STATE_CANCELLED", 0);
  public static final Symbol noResult = new Symbol("NO_RESULT", 0);
  public static final Symbol paramClause0 = new Symbol("PARAM_CLAUSE_0", 0);
}
