package paging

import arrow.core.Either
import cache.CacheResult
import data.Page
import data.responses.ErrMessage

/** A page of items as a list shows it: nothing yet while it loads, then the page or the error. */
typealias PaginatedData<T> = CacheResult<Either<ErrMessage, Page<T>>>
