package platform

import app.main.PurchaseGate

/** A subscription tier (a product) that entitles a user to the paid parts of the app. */
typealias ProductEntitlement = String

/** Runs [onEntitled] when [userId] holds one of [entitlements], else [onDenied] with the user id. */
fun requireEntitlement(
    entitlements: List<ProductEntitlement>,
    userId: String?,
    onEntitled: () -> Unit,
    onDenied: (String?) -> Unit,
) = PurchaseGate.checkEntitlements(entitlements, userId, onEntitled) { onDenied(userId) }
