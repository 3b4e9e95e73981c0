/*
 * Defines the records the app keeps as JSON in its DataStore files (followed news sites, favourite
 * games, favourite genres), plus one serializer class shared by all three stores. Every field has
 * a default, so a record can be built empty and missing JSON keys decode to those defaults. Each
 * wrapper holds a list, empty by default, and that empty wrapper is also its store's defaultValue.
 * JsonModelSerializer reads the whole stream as UTF-8 text and writes the encoded text back in a
 * single write.
 */
package com.mr3y.ludi.datastore.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** A followed news site: its label and its type (the name of the site's ArticleSource). */
@Serializable
data class FollowedNewsDataSource(val name: String = "", val type: String = "")

@Serializable
data class FollowedNewsDataSources(val newsDataSource: List<FollowedNewsDataSource> = emptyList())

@Serializable
data class UserFavouriteGame(val id: Long = 0, val name: String = "", val thumbnailUrl: String = "", val rating: Float = 0f)

@Serializable
data class UserFavouriteGames(val favGame: List<UserFavouriteGame> = emptyList())

@Serializable
data class UserFavouriteGenre(val id: Int = 0, val name: String = "", val slug: String = "", val gamesCount: Int = 0, val imageUrl: String = "")

@Serializable
data class UserFavouriteGenres(val favGenre: List<UserFavouriteGenre> = emptyList())

/** Keeps a model in its DataStore file as JSON; an unreadable file is a CorruptionException. */
open class JsonModelSerializer<T>(override val defaultValue: T, private val serializer: KSerializer<T>) : Serializer<T> {
    override suspend fun readFrom(input: InputStream): T = try {
        // Uses the default Json, not the app's lenient one. An unknown key or malformed text
        // raises SerializationException, which reaches DataStore as CorruptionException.
        Json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read ${serializer.descriptor.serialName}", e)
    }

    /**
     * The default Json leaves out properties that equal their defaults; readFrom restores them
     * from those same defaults.
     */
    override suspend fun writeTo(t: T, output: OutputStream) = output.write(Json.encodeToString(serializer, t).encodeToByteArray())
}

/**
 * DataStore returns the empty wrapper given here when the store's file does not exist yet.
 */
object FollowedNewsDataSourcesSerializer : JsonModelSerializer<FollowedNewsDataSources>(FollowedNewsDataSources(), FollowedNewsDataSources.serializer())

object UserFavouriteGamesSerializer : JsonModelSerializer<UserFavouriteGames>(UserFavouriteGames(), UserFavouriteGames.serializer())

object UserFavouriteGenresSerializer : JsonModelSerializer<UserFavouriteGenres>(UserFavouriteGenres(), UserFavouriteGenres.serializer())
