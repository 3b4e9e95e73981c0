/*
 * Holds one article's title, source, link, text, author and publication date, and exposes them
 * through the ArticleItem getters. All fields are final and are set only in the constructor.
 * equals and hashCode both use all eight fields, so two instances built from the same values are
 * equal and hash alike. Title, source and sourceLinkUrl must not be null; the other fields may be
 * null.
 */
package unnamed;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewArticle implements ArticleItem {
    public final ArticleTitle title;
    public final String description;
    public final String imageUrl;
    public final ArticleSource source;
    public final String content;
    public final String sourceLinkUrl;
    public final String author;
    public final ZonedDateTime publicationDate;

    public ReviewArticle(
            ArticleSource source,
            ArticleTitle title,
            String description,
            String imageUrl,
            String content,
            String sourceLinkUrl,
            String author,
            ZonedDateTime publicationDate) {
        // Passing null for a required field throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(sourceLinkUrl, "sourceLinkUrl");
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.source = source;
        this.content = content;
        this.sourceLinkUrl = sourceLinkUrl;
        this.author = author;
        this.publicationDate = publicationDate;
    }

    @Override
    public ArticleSource getSource() {
        return source;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSourceLinkUrl() {
        return sourceLinkUrl;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public ZonedDateTime getPublicationDate() {
        return publicationDate;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public ArticleTitle getTitle() {
        return title;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewArticle)) {
            return false;
        }

        ReviewArticle otherArticle = (ReviewArticle) other;
        // areEqual is a null-safe equals, so two null values match; source is compared by
        // reference with == instead.
        return Intrinsics.areEqual(this.title, otherArticle.title)
                && Intrinsics.areEqual(this.description, otherArticle.description)
                && Intrinsics.areEqual(this.imageUrl, otherArticle.imageUrl)
                && this.source == otherArticle.source
                && Intrinsics.areEqual(this.content, otherArticle.content)
                && Intrinsics.areEqual(this.sourceLinkUrl, otherArticle.sourceLinkUrl)
                && Intrinsics.areEqual(this.author, otherArticle.author)
                && Intrinsics.areEqual(this.publicationDate, otherArticle.publicationDate);
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31, and each null field adds 0; for
        // example, title hash 1 with a null description gives 31 after this step. Title, source
        // and sourceLinkUrl are hashed directly, because the constructor rejects null for them.
        int result = (this.title.hashCode() * 31)
                + (this.description == null ? 0 : this.description.hashCode());
        result = (result * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = (result * 31) + this.source.hashCode();
        result = (result * 31) + (this.content == null ? 0 : this.content.hashCode());
        // sourceLinkUrl and author are folded in one statement, still in the same order as equals.
        result = ((result * 31) + this.sourceLinkUrl.hashCode()) * 31
                + (this.author == null ? 0 : this.author.hashCode());
        result = (result * 31) + (this.publicationDate == null ? 0 : this.publicationDate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null description or content prints as the literal "null"; otherwise the text is passed
        // through HtmlContent.asString before it is concatenated.
        return "ReviewArticle(title="
                + this.title
                + ", description="
                + (this.description == null ? "null" : HtmlContent.asString(this.description))
                + ", imageUrl="
                + this.imageUrl
                + ", source="
                + this.source
                + ", content="
                + (this.content == null ? "null" : HtmlContent.asString(this.content))
                + ", sourceLinkUrl="
                + this.sourceLinkUrl
                + ", author="
                + this.author
                + ", publicationDate="
                + this.publicationDate
                + ")";
    }
}
