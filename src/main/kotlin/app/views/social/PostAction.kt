package app.views.social

/** What a tap on a post's footer asks for. */
enum class PostAction { COMMENT, SHARE, FAVORITE }
