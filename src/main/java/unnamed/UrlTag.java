/*
 * Named tag type with one shared "url" instance and fixed equality.
 */
package unnamed;

public final class UrlTag extends NamedItem {
    public static final UrlTag URL = new UrlTag("url");

    public UrlTag(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two UrlTags are equal regardless of name, consistent with the constant hashCode.
        if (this == obj) {
            return true;
        }
        return obj instanceof UrlTag;
    }

    @Override
    public final int hashCode() {
        return 1254319659;
    }

    @Override
    public final String toString() {
        return "Url";
    }
}
