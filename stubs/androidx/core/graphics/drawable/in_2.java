// Stand-in for an androidx.core marker interface of drawables that take a tint (setTintList);
// nothing here calls a member of it.
package androidx.core.graphics.drawable;

/**
 * Empty interface; implementing it requires no methods.
 */
public interface in_2 {
}
