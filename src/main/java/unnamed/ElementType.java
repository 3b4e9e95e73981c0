package unnamed;

/**
 * Constant order sets the ordinal() values, so reordering changes them.
 */
public enum ElementType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    String
}
