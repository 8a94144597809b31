/*
 * Abstract subclass of TextHelperBase with no members of its own, so it cannot be instantiated
 * directly.
 */
package text.names;

public abstract class TextHelper extends TextHelperBase {
}
