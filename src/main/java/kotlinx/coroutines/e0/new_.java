/*
 * Singleton implementation of case_ whose action does nothing and whose accessor always returns
 * the shared goto_.NON_BLOCKING constant.
 */
package kotlinx.coroutines.e0;

import org.jetbrains.annotations.NotNull;

public final class new_ implements case_ {

    private new_() {}

    public static final new_ e = new new_();

    @NotNull
    private static final goto_ d = goto_.NON_BLOCKING;

    @Override
    public void new__3() {}

    @Override
    @NotNull
    public goto_ typeof() { return d; }
}
