/*
 * Base for actions that keep a fixed code and flags, with execute supplied by each subclass.
 */
package app.action;

import app.context.ActionContext;

public abstract class Action {
  
  public final int code;
  public final int flags;

  public Action(int code, int flags) {
    this.code = code;
    this.flags = flags;
  }

  public abstract void execute(ActionContext context);
}
