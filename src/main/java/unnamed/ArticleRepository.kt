package unnamed

/** The news feeds' repository, as view models hold it (ArticleSyncRepository is the one). */
interface ArticleRepository

/** A feed's page sizes: the page and the first load. */
data class PageSizes(val pageSize: Int, val initialLoadSize: Int)

/** The app's logger under the name the repository and the DI graph give it. */
typealias AppLogger = Logger
