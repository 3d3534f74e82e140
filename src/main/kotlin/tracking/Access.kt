package tracking

/** Runs [onAllowed] when [userId] is one of [allowedUsers] (compared as written), else [onDenied] with it. */
fun checkAccess(allowedUsers: List<String>, userId: String?, onAllowed: () -> Unit, onDenied: (String?) -> Unit) =
    if (userId != null && userId in allowedUsers) onAllowed() else onDenied(userId)
