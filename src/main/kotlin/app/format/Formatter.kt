package app.format

/** A part of a date-time format. */
interface Formatter
