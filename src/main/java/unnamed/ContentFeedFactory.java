/*
 * Zero-argument Kotlin lambda that builds a vi0 feed from the repository's article DAO. Kind 0
 * uses the "reviews" key with a Uv of flag 1, and any other kind uses "news" with flag 0. The
 * query decides between a PairQuery with a like pattern over DAO c and a plain KeyQuery over DAO
 * b. ut.f then joins that query, its DAO, the source's dispatcher and the Uv into the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentFeedFactory extends Lambda implements Function0 {

    public final int kind;

    public final ArticleSyncRepository repository;

    public final String query;

    public ContentFeedFactory(ArticleSyncRepository repository, String query, int kind) {
        super(0);
        this.kind = kind;
        this.repository = repository;
        this.query = query;
    }

    // Builds the feed, narrowed to the search query when one is given.
    public final vi0 createFeed() {
        switch (this.kind) {
            case 0: {
                ArticleEntitiesDao source = this.repository.articleEntitiesDao;
                final String word = this.query;
                final g50 database = source.database;
                // A non-null query for which zG0.H0 returns false selects the PairQuery on c with
                // the like pattern; a null query, or one zG0.H0 accepts, falls back to the
                // KeyQuery on b.
                final ho0 feedQuery = word != null && !zG0.H0(word)
                    ? new PairQuery(((k50) database).c, ArticleEntitiesDao.likePattern(word), "reviews")
                    : new KeyQuery(((k50) database).b, "reviews");
                // The same test is repeated so the DAO handed to ut.f is always the one the query
                // above was built on; changing one condition without the other would pair a query
                // with the wrong DAO.
                ArticleDao dao = word != null && !zG0.H0(word) ? ((k50) database).c : ((k50) database).b;
                return ut.f(
                    feedQuery,
                    dao,
                    source.dispatcher,
                    new Uv(word, source, 1));
            }
            // Any kind other than 0 mirrors case 0 but uses the "news" key and a Uv with flag 0.
            default: {
                ArticleEntitiesDao source = this.repository.articleEntitiesDao;
                final String word = this.query;
                final g50 database = source.database;
                final ho0 feedQuery = word != null && !zG0.H0(word)
                    ? new PairQuery(((k50) database).c, ArticleEntitiesDao.likePattern(word), "news")
                    : new KeyQuery(((k50) database).b, "news");
                ArticleDao dao = word != null && !zG0.H0(word) ? ((k50) database).c : ((k50) database).b;
                return ut.f(feedQuery, dao, source.dispatcher, new Uv(word, source, 0));
            }
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call createFeed, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                return createFeed();
            default:
                return createFeed();
        }
    }
}
