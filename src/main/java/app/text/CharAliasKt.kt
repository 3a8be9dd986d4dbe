/*
 * Declares an empty subclass that takes all its behaviour from TextAliasBase.
 */
package app.text

class CharAliasKt : TextAliasBase()
