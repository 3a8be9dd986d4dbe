package app.text

/**
 * Base of the empty facade shells in this package; it holds no members.
 */
open class CharAliasBase
