package app.compare

/**
 * The open base class MaxUtils extends; it adds nothing of its own.
 */
internal open class JavaClass
