/*
 * Scans the character range [start, endExclusive) using Kotlin's Char.isWhitespace. It can find
 * the first non-whitespace index, the position just past the last non-whitespace character, or
 * whether the range holds only whitespace. The first two return null when no such character
 * exists.
 */
package semantics.views;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;

public final class WhitespaceUtils {
    public static final Integer indexOfNonWhitespace(CharSequence sequence, int start, int endExclusive) {
        // For "  ab" over 0..4 this returns 2; an empty range returns null.
        for(int index = start; index < endExclusive; ++index) {
            if (!CharsKt.isWhitespace(sequence.charAt(index))) {
                return index;
            }
        }

        return null;
    }

    // Scans backwards and returns the index just after the last non-whitespace character.
    public static final Integer lastNonWhitespaceEnd(CharSequence sequence, int start, int endExclusive) {
        // The reversed range runs from endExclusive - 1 down to start, with step -1.
        IntProgression progression = RangesKt.reversed(RangesKt.until(start, endExclusive));
        int index;
        int last;
        int step;
        // True only when the range is non-empty; with step -1 that means start <= endExclusive -
        // 1.
        if ((progression.getStep() > 0 && progression.getFirst() <= progression.getLast()) || (progression.getStep() < 0 && progression.getLast() <= progression.getFirst())) {
            index = progression.getFirst();
            last = progression.getLast();
            step = progression.getStep();

            while(CharsKt.isWhitespace(sequence.charAt(index))) {
                if (index == last) {
                    return null;
                }

                index += step;
            }

            // For "ab  " over 0..4, indices 3 and 2 are whitespace and index 1 is not, so the
            // result is 2.
            return index + 1;
        } else {
            return null;
        }
    }

    public static final boolean isAllWhitespace(CharSequence sequence, int start, int endExclusive) {
        // An empty range returns true.
        for(int index = start; index < endExclusive; ++index) {
            if (!CharsKt.isWhitespace(sequence.charAt(index))) {
                return false;
            }
        }

        return true;
    }
}
