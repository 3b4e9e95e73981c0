/*
 * Collects the type of every followed source into a list, then appends the new source through copy
 * only when its type is absent. Otherwise the original object is returned unchanged.
 */
package unnamed

import com.mr3y.ludi.datastore.model.FollowedNewsDataSource
import com.mr3y.ludi.datastore.model.FollowedNewsDataSources

import java.util.ArrayList

// Adds the source unless one of the same type is already followed.
suspend fun ensureSource(sources: FollowedNewsDataSources, source: FollowedNewsDataSource): FollowedNewsDataSources {
    val newsDataSource = sources.newsDataSource
    val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(newsDataSource, 10))
    for (item in newsDataSource) {
        list.add(item.type)
    }
    return if (!list.contains(source.type)) {
        sources.copy(newsDataSource = sources.newsDataSource + source)
    } else {
        sources
    }
}
