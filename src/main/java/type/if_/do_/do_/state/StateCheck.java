/*
 * Declares one method, canRestore, returning a boolean, and nothing else.
 */
package type.if_.do_.do_.state;

public interface StateCheck {
  boolean canRestore();
}
