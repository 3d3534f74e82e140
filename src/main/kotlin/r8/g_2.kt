package r8

object g_2 {
    /** Records [exception] as suppressed by [cause]. */
    @JvmStatic
    fun a(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}
