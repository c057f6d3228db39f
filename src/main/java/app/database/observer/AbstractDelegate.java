/*
 * Abstract TransformLambda subclass whose constructor only forwards the ItemClickAction upward.
 */
package app.database.observer;

public abstract class AbstractDelegate extends TransformLambda {
  public AbstractDelegate(final ItemClickAction transformCondition) {
    super(transformCondition);
  }
}
