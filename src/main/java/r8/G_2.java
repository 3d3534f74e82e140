/*
 * Holds only its shared INSTANCE; the class declares no other members.
 */
package r8;

public final class G_2 {
    public static final G_2 INSTANCE = new G_2();
}
