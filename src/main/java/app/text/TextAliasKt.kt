/*
 * Declares an empty final subclass that inherits everything from CharAliasBase.
 */
package app.text

class TextAliasKt : CharAliasBase()
