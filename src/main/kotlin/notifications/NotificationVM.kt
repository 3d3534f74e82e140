package notifications

/** The screens' other name of the inbox view model. */
typealias NotificationVM = app.notifications2.NotificationViewModel
