package core.defaults

/** A feature flag. */
abstract class FlagProvider {
    /**
     * True when the feature is on; each subclass decides how.
     */
    abstract fun isEnabled(): Boolean
}
