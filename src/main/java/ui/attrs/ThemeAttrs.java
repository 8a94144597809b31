/*
 * Holds one public int array; final fixes only the reference, so its elements can still be
 * changed.
 */
package ui.attrs;

public abstract class ThemeAttrs {
    public static final int[] attrs = {
            16842948,
            16842987,
            16842993,
            2130903556,
            2130903557,
            2130903558,
            2130903559,
            2130903560,
            2130903740,
            2130904062,
            2130904131,
            2130904142
    };
}
