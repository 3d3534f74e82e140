// Billing stand-in: no store is reached, so no user holds an entitlement and every check answers unpaid.
package app.main

object PurchaseGate {
    /** Runs [onEntitled] when [userId] holds one of [tiers], else [onDenied]. */
    fun checkEntitlements(tiers: List<String>, userId: String?, onEntitled: () -> Unit, onDenied: () -> Unit) = onDenied()
}
