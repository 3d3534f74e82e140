package app.utils

import app.resource.Resource

/** True only for a loaded true; unspecified, loading and errors read as false. */
fun Resource<Boolean>.isTrue(): Boolean = this is Resource.Success && data
