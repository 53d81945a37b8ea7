/*
 * Declares a public class with no fields, constructors or methods.
 */
package type.if_.do_.do_.drawable;

public class EmptyRevealHolder {
}
