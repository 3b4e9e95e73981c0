/*
 * Collects values from several flow pipelines and rewrites each one before passing it on. emit
 * chooses its behaviour from caseIndex. The cases unwrap store states, build derived flows, turn
 * packed sizes into SizeSpec values, read preference snapshots into settings objects and map
 * stored lists to item lists. Some cases drop a value instead of forwarding it. invokeSuspend runs
 * emit from a resumable frame and keeps its label in step across suspension.
 */
package unnamed

import com.mr3y.ludi.datastore.model.FollowedNewsDataSources
import com.mr3y.ludi.datastore.model.UserFavouriteGames
import com.mr3y.ludi.datastore.model.UserFavouriteGenres
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt

// One collector class shared by several flow transformations; caseIndex selects the mapping
// applied to each value before it is passed on to the downstream collector.
class SwitchingContinuationMapper(private val next: ValueCollector, private val caseIndex: Int) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // FailedState rethrows its error into the collecting coroutine. Only DataState
                // values reach next. InitialState and InvalidState make error() throw an
                // IllegalStateException.
                when (val state = value as StoreState) {
                    is FailedState -> throw state.error
                    is DataState -> next.emit(state.value)
                    is InitialState, is InvalidState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            1 -> {
                val holder = value as FlowHolder
                val updates = holder.state.updates as ValueFlow
                val transformed = TransformedFlow(HolderMapStep(holder, null), updates)
                val chained = ChainedFlow(transformed, HolderStep(2, holder, null))
                val base = holder.base
                // This case emits a flow, not a plain value: the holder's updates are transformed,
                // chained and wrapped with the base's context and dispatcher.
                next.emit(ContextualFlow(chained, base.context, base.dispatcher, HolderCallback(6, holder)))
            }
            2 -> {
                (value as ValueBox).value?.let { next.emit(it) }
            }
            3 -> {
                val packed = (value as PackedSize).value
                // If either dimension is below 0.5, or is NaN, sizeSpec is null and nothing is
                // emitted. A finite dimension is rounded, e.g. 120.6 becomes 121. An infinite one
                // becomes Dimensions.undefined.
                val sizeSpec = if (packed == PackedSize.unspecified) {
                    SizeSpec.unspecified
                } else if (PackedSize.width(packed) >= 0.5 && PackedSize.height(packed) >= 0.5) {
                    val width = PackedSize.width(packed)
                    val widthDimension = if (width.isFinite()) {
                        FixedDimension(PackedSize.width(packed).roundToInt())
                    } else Dimensions.undefined
                    val height = PackedSize.height(packed)
                    val heightDimension = if (height.isFinite()) {
                        FixedDimension(PackedSize.height(packed).roundToInt())
                    } else Dimensions.undefined
                    SizeSpec(widthDimension, heightDimension)
                } else null
                if (sizeSpec != null) next.emit(sizeSpec)
            }
            4 -> {
                val packed = (value as PackedIntSize).value
                // A zero width or height drops the value. A dimension whose has-check fails
                // becomes Dimensions.undefined instead of a fixed size.
                val sizeSpec = if (PackedIntSize.width(packed) != 0 && PackedIntSize.height(packed) != 0) {
                    SizeSpec(
                        if (PackedIntSize.hasWidth(packed)) FixedDimension(PackedIntSize.width(packed)) else Dimensions.undefined,
                        if (PackedIntSize.hasHeight(packed)) FixedDimension(PackedIntSize.height(packed)) else Dimensions.undefined
                    )
                } else null
                if (sizeSpec != null) next.emit(sizeSpec)
            }
            5 -> {
                val snapshot = value as PreferencesSnapshot
                // Missing keys fall back to "SystemDefault" and true. A stored theme name that is
                // not a ThemeMode constant makes valueOf throw.
                AppSettings(
                    ThemeMode.valueOf(
                        snapshot[PreferenceKeys.themeNameKey]
                            ?: "SystemDefault"
                    ),
                    snapshot[PreferenceKeys.flagAKey] ?: true,
                    snapshot[PreferenceKeys.flagBKey] ?: true
                ).let { next.emit(it) }
            }
            6 -> {
                val transformed = FlowOps.transform(value as ContextualFlow, EntityToNewsArticle.instance)
                // Case 6 also wraps the mapped flow in a filtering step and keeps its context and
                // dispatcher. Cases 7 and 8 emit the mapped flow unchanged.
                val filtered = FlowWithStep(transformed.flow, EntryFilter(2, null), 0)
                next.emit(ContextualFlow(filtered, transformed.context, transformed.dispatcher))
            }
            7 -> {
                next.emit(FlowOps.transform(value as ContextualFlow, EntityToReviewArticle.instance))
            }
            8 -> {
                next.emit(FlowOps.transform(value as ContextualFlow, EntityToNewReleaseArticle.instance))
            }
            9 -> {
                // Each stored source keeps its position in the list. An unrecognized type string
                // makes valueOf throw and fails the collection. Case 12 builds the same list.
                val items = (value as FollowedNewsDataSources).newsDataSource.map { source ->
                    val type = NewsDestinationType.valueOf(source.type)
                    NewsSourceItem(source.name, PreferenceKeys.labelFor(NewsDestinationType.valueOf(source.type)), type)
                }
                next.emit(items)
            }
            10 -> {
                // Games and genres are copied field by field into items in their stored order.
                // Cases 13 and 14 repeat cases 10 and 11.
                val items = (value as UserFavouriteGames).favGame.map { game ->
                    GameItem(game.id, game.name, game.thumbnailUrl, game.rating)
                }
                next.emit(items)
            }
            11 -> {
                val items = (value as UserFavouriteGenres).favGenre.map { genre ->
                    GenreItem(genre.id, genre.name, genre.slug, genre.gamesCount, genre.imageUrl)
                }
                next.emit(items)
            }
            12 -> {
                val items = (value as FollowedNewsDataSources).newsDataSource.map { source ->
                    val type = NewsDestinationType.valueOf(source.type)
                    NewsSourceItem(source.name, PreferenceKeys.labelFor(type), type)
                }
                next.emit(items)
            }
            13 -> {
                val items = (value as UserFavouriteGames).favGame.map { game ->
                    GameItem(game.id, game.name, game.thumbnailUrl, game.rating)
                }
                next.emit(items)
            }
            14 -> {
                val items = (value as UserFavouriteGenres).favGenre.map { genre ->
                    GenreItem(genre.id, genre.name, genre.slug, genre.gamesCount, genre.imageUrl)
                }
                next.emit(items)
            }
            15 -> {
                val snapshot = value as PreferencesSnapshot
                val themeName = snapshot[PreferenceKeys.themeNameKey] ?: "SystemDefault"
                val flagA = snapshot[PreferenceKeys.flagAKey] ?: true
                // All ThemeMode values are offered as choices, together with the selected theme
                // and flagA.
                val themes = ArrayUtils.toSet<ThemeMode>(ThemeMode.values())
                val selected = ThemeMode.valueOf(themeName)
                ThemeSelection(themes, selected, flagA).let { next.emit(it) }
            }
            else -> {
                // Any caseIndex outside 0 to 15 forwards non-null values unchanged and drops null.
                if (value != null) next.emit(value)
            }
        }
    }

    /**
     * emit as its Java frame (SuspendingContinuation) runs it: label 0 emits [value] with the frame
     * as continuation; a resumed frame (label 1, sign bit set) has finished, or rethrows its failure.
     */
    fun invokeSuspend(value: Any?, frame: SuspendingContinuation): Any? {
        // A resumed frame has its sign bit set, so clearing that bit restores the real label, e.g.
        // Int.MIN_VALUE or 1 becomes 1.
        frame.label = frame.label and Int.MAX_VALUE
        if (frame.label == 0) {
            // The label is set before emit starts, so a resumption after suspension takes the else
            // branch instead of emitting again.
            frame.label = 1
            val result = (this::emit as suspend (Any?) -> Unit).startCoroutineUninterceptedOrReturn(value, frame)
            // COROUTINE_SUSPENDED is passed up to the caller. Any other result means emit finished
            // without suspending.
            if (result === COROUTINE_SUSPENDED) return result
        } else {
            // frame.result holds the outcome of the suspended emit. A failure is rethrown, and
            // success falls through to return Unit.
            SuspendLambdaFrame.throwOnFailure(frame.result)
        }
        return Unit
    }
}
