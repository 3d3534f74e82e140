package app.resource

/** A value being fetched: not asked yet, loading, there, or failed with a message. */
sealed interface Resource<out T> {
    data object Unspecified : Resource<Nothing>
    data object Loading : Resource<Nothing>
    data class Success<out T>(val data: T) : Resource<T>
    /**
     * msg is shown to the user; t is the cause when there is one.
     */
    data class Error(val msg: data.responses.ErrMessage, val t: Throwable? = null) : Resource<Nothing>

    /**
     * Loading, Unspecified and Error all give false.
     */
    fun isSuccess(): Boolean = this is Success
}

typealias ResourceSuccess<T> = Resource.Success<T>

/**
 * Typed as Resource<T>, so it can seed a flow of T without a cast.
 */
fun <T> resourceUnspecified(): Resource<T> = Resource.Unspecified
