package app.sam.resolvers

/** Resolves SAM conversions; declares no members yet. */
interface SamResolver
