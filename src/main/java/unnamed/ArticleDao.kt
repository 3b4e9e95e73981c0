/*
 * Stores and reads article rows through the driver. Inserts use INSERT OR REPLACE, so a row that
 * clashes with an existing one replaces it, and deletes remove every row of one type. Each write
 * then notifies listeners under its statement id. queryByType returns a query object holding the
 * type, limit, offset and a row-mapping lambda.
 */
package unnamed

class ArticleDao(database: DatabaseDriver, @JvmField val mapper: ArticleMapper) : BaseDao(database) {

    suspend fun insertArticle(article: ArticleEntity) {
        (driver as DatabaseDriver).execute(
            -995279324,
            "INSERT OR REPLACE INTO articleEntity(title, description, source, sourceLinkUrl, content, imageUrl, author, publicationDate, type) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            QueryLambda(this, 5, article)
        )
        notifyQueries(-995279324, ArticleNotifiers.onInsert)
    }

    suspend fun deleteByType(type: String) {
        (driver as DatabaseDriver).execute(-868377774, "DELETE FROM articleEntity WHERE type = ?", TypeBinder(type, 3))
        notifyQueries(-868377774, ArticleNotifiers.onDelete)
    }

    fun queryByType(type: String, limit: Long, offset: Long): ArticlesByTypeQuery {
        val rowFactory = ArticleRowFactory.INSTANCE
        return ArticlesByTypeQuery(this, type, limit, offset, QueryLambda(rowFactory, 6, this))
    }
}
