package text.names;

/**
 * Static string helper; the class is abstract so it is never instantiated.
 */
public abstract class SubstringUtils extends StringUtilsBase {
    // Returns the part after the last '.', or the whole value if it has none.
    public static String afterLastDot(String value) {
        // Both checks test the same value, so a null input fails on the first one, naming
        // "<this>".
        checks.NullChecks.checkParameterNotNull(value, "<this>");
        checks.NullChecks.checkParameterNotNull(value, "missingDelimiterValue");
        // 46 is the character code of '.'; searching back from the last index makes "a.b.c" give
        // "c".
        int lastIndexOf = value.lastIndexOf(46, value.length() - 1);
        if (lastIndexOf != -1) {
            // Skip the dot itself; a trailing dot, as in "a.", leaves an empty string.
            lastIndexOf++;
            value = value.substring(lastIndexOf, value.length());
            checks.NullChecks.checkExpressionNotNull(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return value;
    }
}
