package C8;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class b_2 {
  /**
   * A null closeable does nothing. A close error is added to cause as a suppressed exception and
   * does not replace cause.
   */
  public static final void a(Closeable closeable, Throwable cause) {
    try {
      if (closeable != null) {
        // With no cause, an error from close() propagates as it is.
        if (cause == null) {
          closeable.close();
        } else {
          try {
            closeable.close();
          } catch (Throwable closeError) {
            ExceptionsKt.addSuppressed(cause, closeError);
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Lets a checked exception from close() pass on without a throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
