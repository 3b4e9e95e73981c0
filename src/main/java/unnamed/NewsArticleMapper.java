package unnamed;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * A function reference of arity 1 to ArticleMappers.toArticleEntity. The signature string must
 * match what invoke takes and returns.
 */
public final class NewsArticleMapper extends uM implements Function1<Object, Object> {
    public static final NewsArticleMapper MAPPER;

    static {
        MAPPER = new NewsArticleMapper(1, ArticleMappers.class, "toArticleEntity", "toArticleEntity(Lcom/example/ludi/shared/core/model/NewsArticle;)Lcom/example/ludi/shared/ArticleEntity;", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        NewsArticle article = (NewsArticle) p0;
        Intrinsics.checkNotNullParameter(article, "p0");
        String id = article.id;
        String title = article.title;
        ArticleSource category = article.category;
        String coverImage = article.coverImage;
        String articleUrl = article.articleUrl;
        String author = article.author;
        String description = article.description;
        ZonedDateTime publishedAt = article.publishedAt;
        // Passes the fields in the table's column order (a news item has no content, and its id is
        // not stored) and always adds the fixed value "news" as the last argument.
        return new ArticleEntity(title, description, category, articleUrl, null, coverImage, author, publishedAt, "news");
    }

    public NewsArticleMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
