/*
 * Returns the index before value; for zero it throws a NullPointerException, since throwing null
 * does that.
 */
package semantics.views;

public final class IndexUtils {
    public static final int previousIndex(int value) {
        if (value == 0) {
            throw null;
        } else {
            return value - 1;
        }
    }
}
