package app.display

/** Tag of the data sources' logs. */
data object LogTag : Section {
    data object Api : Section
    data object FEEDBACK : Section
    data object QUESTIONS : Section
    data object NOTIFICATION : Section
}

/** Tag of the auth and response-error logs. */
data object AuthLogTag : Section {
    data object Auth : Section
}

/** Tag of the Firebase messaging logs. */
data object FirebaseTag : Section

object LogTags {
    val messaging: Section = FirebaseTag
}

/** The screens' log. */
object AppLog {
    /**
     * Screens log at debug level under the general tag.
     */
    fun log(msg: String) = debug(Section.General, msg)
}

/** Tag of unexpected exceptions. */
data object ExceptionTags : Section

fun Section.debug(msg: String) = debug(this, msg)

fun Section.error(msg: String) = error(this, msg)

/**
 * info and verbose both log at debug level, so their level is not kept.
 */
fun info(tag: Section, msg: String) = debug(tag, msg)

fun verbose(tag: Section, msg: String) = debug(tag, msg)

fun log(tag: Section = Section.General, msg: String) = debug(tag, msg)
