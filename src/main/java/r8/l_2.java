package r8;

import kotlin.KotlinVersion;

public final class l_2 {
    public static final l_2 INSTANCE = new l_2();

    public static final KotlinVersion a() {
        // Builds a new KotlinVersion on every call from the fixed arguments 2, 1 and 20.
        return new KotlinVersion(2, 1, 20);
    }
}
