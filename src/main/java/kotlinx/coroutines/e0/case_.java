/*
 * Declares two operations for implementers: a no-argument action and a non-null goto_ accessor.
 */
package kotlinx.coroutines.e0;

import org.jetbrains.annotations.NotNull;

public interface case_ {
    void new__3();

    @NotNull
    goto_ typeof();
}
