package events

/** The home screen's other name of the events view model. */
typealias EventVM = app.events.EventsViewModel
