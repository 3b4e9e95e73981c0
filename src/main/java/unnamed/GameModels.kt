/*
 * Defines games data in two layers. Serializable DTOs mirror RAWG's JSON and are mostly nullable
 * with defaults, so missing keys still decode. Domain types such as Game and its entity lists hold
 * what the app shows, and GamesQuery describes a request. Platform and store entries come in two
 * JSON shapes. Content-based serializers look at each object's keys to pick the subclass, and
 * toPlatformInfo or toStoreInfo returns the common inner object either way.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/** What to ask RAWG's games endpoint for; ids are joined with commas, ordering is RAWG's (e.g. "-rating"). */
data class GamesQuery(
    val searchQuery: String? = null,
    val platforms: List<Int>? = null,
    val stores: List<Int>? = null,
    val tags: List<Int>? = null,
    val genres: List<Int>? = null,
    val ordering: String? = null,
)

/** A game of RAWG as the app shows it; title and imageUrl are the name and background image. */
data class Game(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val slug: String,
    @JvmField val released: ZonedDateTime?,
    @JvmField val tba: Boolean?,
    @JvmField val backgroundImage: String,
    @JvmField val rating: Float?,
    @JvmField val ratingTop: Int?,
    @JvmField val playtime: Int,
    @JvmField val ratingsCount: Int?,
    @JvmField val platforms: List<PlatformEntity>?,
    @JvmField val stores: List<StoreEntity>?,
    @JvmField val genres: List<GenreEntity>,
    @JvmField val tags: List<TagEntity>,
    @JvmField val screenshots: List<ScreenshotEntity>,
) {
    /**
     * title and imageUrl are body properties. They are left out of equals, hashCode and toString,
     * but copy() recomputes them from the new name and image.
     */
    @JvmField val title: String? = name
    @JvmField val imageUrl: String = backgroundImage
}

data class PlatformEntity(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val image: String?,
    @JvmField val gamesCount: Int?,
    @JvmField val yearStart: Int?,
    @JvmField val yearEnd: Int?,
    @JvmField val imageBackground: String?,
    @JvmField val releaseDate: ZonedDateTime?,
    @JvmField val rating: RatingEntity?,
) {
    /**
     * key always equals id and, as a body property, is outside equals and copy's parameters.
     */
    @JvmField val key: Int = id
}

data class RatingEntity(val skip: Int?, val title: String?)

data class StoreEntity(
    val id: Int,
    val storeId: Int?,
    val slug: String?,
    val name: String?,
    val domain: String?,
    val yearStart: Int?,
    val yearEnd: Int?,
)

data class GenreEntity(val id: Int, val slug: String, val name: String, val gamesCount: Int?, val imageUrl: String?, val yearStart: Int?)

/** A game's tag; Discover's tag filters are these too (Tag in the Java files). */
data class Tag(@JvmField val id: Int, @JvmField val name: String)

/**
 * TagEntity and Tag are one type, so a game's tags and the tag filters compare with the same
 * equals.
 */
typealias TagEntity = Tag

data class ScreenshotEntity(val id: Long, val image: String?, val width: Int?, val height: Int?, val isDeleted: Boolean?)

/** One page of RAWG's games endpoint. */
@Serializable
data class GamesPageDto(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<GameDto>,
)

/**
 * Every field has a default, so an object with none of these keys still decodes. genres, tags and
 * screenshots default to empty lists rather than null.
 */
@Serializable
data class GameDto(
    val id: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val released: String? = null,
    val tba: Boolean? = null,
    @SerialName("background_image") val backgroundImage: String? = null,
    val rating: Float? = null,
    @SerialName("rating_top") val ratingTop: Int? = null,
    val playtime: Int? = null,
    @SerialName("ratings_count") val ratingsCount: Int? = null,
    val platforms: List<PlatformDto>? = null,
    val stores: List<StoreDto>? = null,
    val genres: List<GenreDto> = emptyList(),
    val tags: List<TagDto> = emptyList(),
    @SerialName("short_screenshots") val screenshots: List<ScreenshotDto> = emptyList(),
)

/** A game's platform entry: the platform alone, or with its release date there ("released_at"). */
@Serializable(with = PlatformDtoSerializer::class)
sealed class PlatformDto {
    /**
     * Both subclasses carry the same inner platform, so callers can use toPlatformInfo without
     * checking which shape was decoded.
     */
    abstract val platform: PlatformInfoDto
    fun toPlatformInfo(): PlatformInfoDto = platform
}

@Serializable
data class PlatformDtoBasic(override val platform: PlatformInfoDto) : PlatformDto()

/**
 * released is nullable but has no default, so "released_at" must be present. This matches the
 * serializer, which picks this class only when that key exists, even with a null value.
 */
@Serializable
data class PlatformDtoDetailed(
    override val platform: PlatformInfoDto,
    @SerialName("released_at") val released: String?,
    val rating: RatingDto? = null,
) : PlatformDto()

object PlatformDtoSerializer : JsonContentPolymorphicSerializer<PlatformDto>(PlatformDto::class) {
    /**
     * For example, {"platform":{...},"released_at":null} decodes as PlatformDtoDetailed and
     * {"platform":{...}} as PlatformDtoBasic. Only the key's presence is checked, and jsonObject
     * throws if the element is not an object.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PlatformDto> =
        if ("released_at" in element.jsonObject) PlatformDtoDetailed.serializer() else PlatformDtoBasic.serializer()
}

/**
 * id, name and slug have no defaults, so a platform object missing any of them fails to decode.
 */
@Serializable
data class PlatformInfoDto(
    val id: Int,
    val name: String,
    val slug: String,
    val image: String? = null,
    @SerialName("games_count") val gamesCount: Int? = null,
    @SerialName("year_start") val yearStart: Int? = null,
    @SerialName("year_end") val yearEnd: Int? = null,
    @SerialName("image_background") val imageUrl: String? = null,
)

@Serializable
data class RatingDto(val skip: Int? = null, val title: String? = null)

/** A game's store entry: the store alone, or with the id of the game's page there ("id"). */
@Serializable(with = StoreDtoSerializer::class)
sealed class StoreDto {
    /**
     * As with platforms, both shapes share the inner store, so toStoreInfo works for either.
     */
    abstract val store: StoreInfoDto
    fun toStoreInfo(): StoreInfoDto = store
}

@Serializable
data class StoreDtoBasic(override val store: StoreInfoDto) : StoreDto()

/**
 * The entry's own "id" goes into storeId, while the store's id stays inside store.
 */
@Serializable
data class StoreDtoWithId(@SerialName("id") val storeId: Int, override val store: StoreInfoDto) : StoreDto()

object StoreDtoSerializer : JsonContentPolymorphicSerializer<StoreDto>(StoreDto::class) {
    /**
     * Any entry with an "id" key goes to StoreDtoWithId, whose storeId is a non-null Int, so "id"
     * must hold a number there.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StoreDto> =
        if ("id" in element.jsonObject) StoreDtoWithId.serializer() else StoreDtoBasic.serializer()
}

/**
 * Every field is optional, so even an empty store object decodes.
 */
@Serializable
data class StoreInfoDto(
    val id: Int? = null,
    val slug: String? = null,
    val name: String? = null,
    val domain: String? = null,
    @SerialName("year_start") val yearStart: Int? = null,
    @SerialName("year_end") val yearEnd: Int? = null,
)

@Serializable
data class GenreDto(
    val id: Int? = null,
    val slug: String? = null,
    val name: String? = null,
    @SerialName("games_count") val gamesCount: Int? = null,
    @SerialName("image_background") val imageUrl: String? = null,
    @SerialName("year_start") val yearStart: Int? = null,
)

@Serializable
data class TagDto(val id: Int? = null, val name: String? = null)

/**
 * Reads the "is_deleted" key into isDeleted; all fields default to null when absent.
 */
@Serializable
data class ScreenshotDto(
    val id: Long? = null,
    val image: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    @SerialName("is_deleted") val isDeleted: Boolean? = null,
)
