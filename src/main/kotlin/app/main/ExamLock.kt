package app.main

import config.AppConfig

/** The exams stay locked until the user holds one of the configured tiers (the billing check decides). */
fun isExamLocked(): Boolean {
    var locked = true
    PurchaseGate.checkEntitlements(AppConfig.current().tiers().split(","), null, { locked = false }, {})
    return locked
}
