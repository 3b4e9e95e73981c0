/*
 * Names five annotation kinds as the constants of an enum.
 */
package unnamed;

/**
 * Constant order sets the ordinal() values, so reordering changes them.
 */
public enum AnnotationType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    String
}
