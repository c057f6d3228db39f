package markdown.text;

import static java.util.Objects.requireNonNull;

import org.commonmark.node.SourceSpan;

/**
 * Immutable portion of text content with an optional associated {@link SourceSpan}.
 */
public final class TextSegment {

    public final CharSequence content;
    public final SourceSpan span;

    public TextSegment(CharSequence content, SourceSpan span) {
        // Content must be non-null; the span may be null.
        this.content = requireNonNull(content, "content must not be null");
        this.span = span;
    }

    /**
     * Slices a piece of this text segment to construct a new one.
     *
     * @param startIndex The index to start the new text segment from.
     * @param endIndex   The end of the slice, exclusive.
     * @return A new {@link TextSegment} with updated span offsets.
     */
    public final TextSegment slice(int startIndex, int endIndex) {
        // Indices follow subSequence: 0 <= start <= end <= length, else it throws.
        CharSequence content = this.content.subSequence(startIndex, endIndex);

        // Build an updated span that covers the slice; an empty slice has none.
        SourceSpan span = null;
        if (this.span != null) {
            // Shifts the column by the slice start, so column 4 sliced from index 2 gives column
            // 6.
            int columnIndex = this.span.getColumnIndex() + startIndex;
            int length = endIndex - startIndex;
            if (length != 0) {
                span = SourceSpan.of(this.span.getLineIndex(), columnIndex, length);
            }
        }

        return new TextSegment(content, span);
    }
}
