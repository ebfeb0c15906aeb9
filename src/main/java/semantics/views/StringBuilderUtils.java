/*
 * Creates a StringBuilder that already holds the given prefix.
 */
package semantics.views;

public final class StringBuilderUtils {
    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
