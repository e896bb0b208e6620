package app.storage

/**
 * Marks a source of SAM-with-receiver resolvers.
 */
interface SamResolverSource
