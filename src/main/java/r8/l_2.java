package r8;

public final class l_2 {
    public static final l_2 INSTANCE = new l_2();

    public static final k_2 a() {
        // Builds a new k_2 on every call from the fixed arguments 2, 1 and 20.
        return new k_2(2, 1, 20);
    }
}
