package app.events

import app.remote.EventApi
import arrow.core.Either
import arrow.core.some
import auth.AuthToken
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import errors.ErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import modules.common.features.events.models.EventBrief
import modules.common.features.events.models.EventReq
import modules.common.features.events.models.EventTypes
import paging.PaginatedData
import results.Result
import kotlin.time.Duration.Companion.days

/**
 * The reminder dialog's events: the page of the user's events, a daily reminder at a picked time,
 * an event switched on or off, and a new event sent as it is. Each action's [then] runs once the
 * server has taken it.
 */
class EventsViewModel(private val api: EventApi) : ScreenModel {

    /**
     * none means not loaded yet; otherwise it holds either an error message or the page.
     */
    private val state = MutableStateFlow<PaginatedData<EventBrief>>(arrow.core.none())
    val eventsState = state.asStateFlow()

    fun reload(): Job = screenModelScope.launch {
        // Each call asks once, with PAGE_SIZE; a failure becomes a message in place of the page.
        state.value = when (val res = api.fetchEventPage(AuthToken(null, 0, PAGE_SIZE))) {
            is Result.Success -> Either.Right(res.value.data)
            is Result.Failure -> Either.Left(ErrorMapper.toMessage(res.value))
        }.some()
    }

    /** A reminder for the lesson plan that repeats every day from [millis]. */
    fun selectTime(millis: Long, then: () -> Unit = {}) = submitRequest(
        EventReq(
            title = "Reminder",
            description = "Time for your lesson plan",
            type = EventTypes.REMINDER,
            startAt = Instant.fromEpochMilliseconds(millis),
            repetitive = true,
            repeatInterval = 1.days.inWholeMilliseconds,
        ),
        then,
    )

    /** Switches [brief] off when it is on, and on when it is off. */
    fun selectEvent(brief: EventBrief, then: () -> Unit = {}): Job = screenModelScope.launch {
        // This sends the opposite of the brief's current active flag; then runs only on success.
        api.fetchEventDetail(brief.id, !brief.active).fold(::showError) { then() }
    }

    fun submitRequest(req: EventReq, then: () -> Unit = {}): Job = screenModelScope.launch {
        // then runs only on success; a failure replaces the list with the error.
        api.createEvent(req).fold(::showError) { then() }
    }

    /** A failed action leaves the dialog open with the error in place of the list. */
    private fun showError(error: Any?) {
        // This overwrites any loaded page, so the list stays gone until the next reload.
        state.value = Either.Left(ErrorMapper.toMessage(error)).some()
    }

    private companion object {
        /**
         * At most 50 events are listed; there is no further paging.
         */
        const val PAGE_SIZE = 50
    }
}
