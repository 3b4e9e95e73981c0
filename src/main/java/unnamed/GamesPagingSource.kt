/*
 * Loads pages of games from the RAWG network data source for one query and hands them to the
 * Paging library, using 1-based integer page numbers as keys. Each load requests page `index` with
 * `params.loadSize` as the page size. A success becomes a page of mapped games, and its previous
 * and next keys depend on whether the response has previous and next links. A network error that
 * carries an exception is logged to crash reporting and returned as an error. One without an
 * exception invalidates the source, after which getRefreshKey picks the page to reload from.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

class GamesPagingSource(
    private val networkDataSource: RAWGDataSource,
    private val query: GamesQuery,
    private val crashReporting: CrashReporting
) : PagingSource<Int, Game>() {
    /**
     * Finds the key of the page nearest the anchor from its neighbours' keys. For example, prevKey
     * 2 gives 3, and prevKey null with nextKey 2 gives 1. With no anchor or no nearby page it
     * returns null, so load falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Game>): Int? {
        // Resume from the page next to the one closest to the last anchor position
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val previous = anchorPage?.prevKey
            if (previous != null) {
                previous + 1
            } else {
                anchorPage?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Game> {
        // A missing key on first load, or any key below 1 such as 0 or -3, becomes page 1, so page
        // numbers never go below 1.
        val index = params.key?.takeIf { it >= 1 } ?: 1
        val response = networkDataSource.fetchGames(
            query,
            page = index,
            size = params.loadSize
        )
        return when (response) {
            is NetworkSuccess -> {
                val page = response.value
                // Keys are neighbouring page numbers, shown only when the response links to them.
                // For example, index 3 with both links gives prevKey 2 and nextKey 4, while page 1
                // with no previous link stops loading backwards. Games whose mapping fails are
                // dropped, so a page may hold fewer than loadSize items.
                LoadResult.Page(
                    data = page.results.mapNotNull { dto -> dto.toGame() },
                    prevKey = if (page.previous != null) index - 1 else null,
                    nextKey = if (page.next != null) index + 1 else null
                )
            }

            is NetworkError -> {
                val throwable = response.exception
                // Only errors that carry an exception are logged and surfaced as LoadResult.Error.
                if (throwable != null) {
                    crashReporting.log(
                        "Error occurred while querying RAWG Games with query $query",
                        throwable
                    )
                    LoadResult.Error(throwable)
                } else {
                    // Invalid makes Paging discard this source and build a new one instead of
                    // showing an error.
                    LoadResult.Invalid()
                }
            }
        }
    }

    // Returns null when any of the required fields is missing
    private fun GameDto.toGame(): Game? {
        // The `?: return null` inside the arguments returns from toGame itself, so a DTO lacking
        // id, slug, backgroundImage or playtime yields no game at all. Genres and tags missing an
        // id, slug or name, and screenshots missing an id, are dropped one by one instead. A null
        // platforms or stores list stays null.
        return unnamed.Game(
            id = id ?: return null,
            name = name,
            slug = slug ?: return null,
            released = released?.parseIsoDate(),
            tba = tba,
            backgroundImage = backgroundImage ?: return null,
            rating = rating,
            ratingTop = ratingTop,
            playtime = playtime ?: return null,
            ratingsCount = ratingsCount,
            platforms = platforms?.map { dto ->
                val platformInfo = dto.toPlatformInfo()
                // Platforms use map, not mapNotNull, so every platform entry is kept. Both
                // branches share the fields taken from toPlatformInfo, and imageUrl is stored as
                // imageBackground.
                when (dto) {
                    is PlatformDtoBasic -> dto.run {
                        // Basic platforms carry no release date or rating, so both are set to
                        // null.
                        PlatformEntity(
                            id = platformInfo.id,
                            name = platformInfo.name,
                            slug = platformInfo.slug,
                            image = platformInfo.image,
                            gamesCount = platformInfo.gamesCount,
                            yearStart = platformInfo.yearStart,
                            yearEnd = platformInfo.yearEnd,
                            imageBackground = platformInfo.imageUrl,
                            releaseDate = null,
                            rating = null
                        )
                    }

                    is PlatformDtoDetailed -> dto.run {
                        PlatformEntity(
                            id = platformInfo.id,
                            name = platformInfo.name,
                            slug = platformInfo.slug,
                            image = platformInfo.image,
                            gamesCount = platformInfo.gamesCount,
                            yearStart = platformInfo.yearStart,
                            yearEnd = platformInfo.yearEnd,
                            imageBackground = platformInfo.imageUrl,
                            releaseDate = released?.parseIsoDate(),
                            rating = rating?.run {
                                // A rating is built only when the detailed DTO has one, and keeps
                                // just skip and title.
                                RatingEntity(
                                    skip = skip,
                                    title = title
                                )
                            }
                        )
                    }
                }
            },
            stores = stores?.mapNotNull { dto ->
                val storeInfo = dto.toStoreInfo()
                // Any store whose info has a null id is dropped through mapNotNull.
                when (dto) {
                    is StoreDtoBasic -> storeInfo.id?.let { id ->
                        dto.run {
                            // Basic stores have no separate store id, so storeId is null.
                            StoreEntity(
                                id = id,
                                storeId = null,
                                slug = storeInfo.slug,
                                name = storeInfo.name,
                                domain = storeInfo.domain,
                                yearStart = storeInfo.yearStart,
                                yearEnd = storeInfo.yearEnd
                            )
                        }
                    }

                    is StoreDtoWithId -> storeInfo.id?.let { id ->
                        dto.run {
                            // Only the id-carrying variant fills storeId, and it does so from the
                            // DTO's own field.
                            StoreEntity(
                                id = id,
                                storeId = storeId,
                                slug = storeInfo.slug,
                                name = storeInfo.name,
                                domain = storeInfo.domain,
                                yearStart = storeInfo.yearStart,
                                yearEnd = storeInfo.yearEnd
                            )
                        }
                    }
                }
            },
            genres = genres.mapNotNull { dto ->
                GenreEntity(
                    id = dto.id ?: return@mapNotNull null,
                    slug = dto.slug ?: return@mapNotNull null,
                    name = dto.name ?: return@mapNotNull null,
                    gamesCount = dto.gamesCount,
                    imageUrl = dto.imageUrl,
                    yearStart = dto.yearStart
                )
            },
            tags = tags.mapNotNull { dto ->
                TagEntity(
                    id = dto.id ?: return@mapNotNull null,
                    name = dto.name ?: return@mapNotNull null
                )
            },
            screenshots = screenshots.mapNotNull { dto ->
                ScreenshotEntity(
                    id = dto.id ?: return@mapNotNull null,
                    image = dto.image,
                    width = dto.width,
                    height = dto.height,
                    isDeleted = dto.isDeleted
                )
            }
        )
    }
}
