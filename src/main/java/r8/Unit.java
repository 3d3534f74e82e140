/*
 * Singleton whose toString returns the fixed text kotlin.Unit; the SizeComposables restart helpers
 * return its INSTANCE.
 */
package r8;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
