/*
 * Collects static helpers for text input code: tinting and accessibility for the icon buttons of a
 * TextInputLayout, saving and restoring coroutine thread-context state, a chained hash table
 * packed into int arrays, a lock-free walk along a linked segment list, date parsing, and a text
 * call that resolves default arguments before rendering. The hash helpers work as one unit:
 * createTable picks the slot array, smearedHash picks a bucket, tableGet and tableSet read and
 * write heads, and remove unlinks entries through maskCombine. updateThreadContext and
 * restoreThreadContext form a pair, and the state returned by the first must be handed to the
 * second. closeIcon shares cachedCloseIcon across calls.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

import java.text.ParsePosition
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.math.roundToInt

abstract class TextInputHelpers {
    companion object {
        /**
         * Null until the first closeIcon call stores the built icon, which every later call
         * returns.
         */
        @JvmField
        var cachedCloseIcon: VectorIcon? = null

        @JvmField
        var secondCachedIcon: VectorIcon? = null

        const val ZERO: Int = 0

        /**
         * findSegment stops and returns this marker when a next link holds it in place of a
         * segment.
         */
        @JvmField
        val CLOSED: MarkerSymbol = MarkerSymbol("CLOSED", 5)

        @JvmField
        val TOKEN_FIVE: IntToken = IntToken(5)

        @JvmField
        val EMPTY_STATE_ENTRIES: Array<StateEntry> = arrayOf()

        /**
         * Returned by updateThreadContext when the context holds no thread elements, so
         * restoreThreadContext can return at once.
         */
        @JvmField
        val NO_THREAD_ELEMENTS: MarkerSymbol = MarkerSymbol("NO_THREAD_ELEMENTS", 5)

        /**
         * Applies the context's thread elements to the current thread and returns the state that
         * restoreThreadContext needs. countOrElement is either a count from threadContextElements
         * or a single element, and null means the count is computed here. A count of 0 returns the
         * NO_THREAD_ELEMENTS marker. A value that is not an Int is cast to one
         * ThreadContextElement.
         */
        @JvmStatic
        fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
            var count = countOrElement
            if (count == null) {
                count = threadContextElements(context)
            }
            val state: Any?
            if (count === 0) {
                state = NO_THREAD_ELEMENTS
            } else {
                if (count !is Int) {
                    // One element: it updates the thread itself, and its old value is the state.
                    return (count as ThreadContextElement<Any?>).updateThreadContext(context)
                }
                // The fold fills a ThreadState sized by the count with elements and their old
                // values, which restoreThreadContext reads back later.
                state = context.fold(ThreadState(context, (count as Number).toInt()), ThreadContextOps.UPDATE_STATE)
            }
            return state
        }

        /**
         * Each set bit of defaults replaces one argument with its default: 2 modifier, 4 color, 8
         * font size, 0x10 to 0x40 style, weight and family, 0x80 letter spacing, 0x100 decoration,
         * 0x200 align, 0x400 line height, 0x800 overflow, 0x1000 softWrap, 0x2000 maxLines, 0x4000
         * inline content, 0x8000 layout callback, 0x10000 style. The resolved values go to
         * BasicTextRenderer.render and to the restarter.
         */
        @JvmStatic
        fun stateText(
            state: TextState,
            modifier: UiModifier?,
            color: Long,
            fontSize: Long,
            fontStyle: FontStyleValue?,
            fontWeight: FontWeightValue?,
            fontFamily: FontFamilyValue?,
            letterSpacing: Long,
            textDecoration: TextDecorationValue?,
            textAlign: Int,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            inlineContent: Map<Any?, Any?>?,
            onTextLayout: LayoutCallback?,
            style: TextStyleValue?,
            composer: ComposerRef,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(29060522)
            val resolvedModifier = if ((defaults and 2) != 0) ModifierCompanion.INSTANCE else modifier
            var resolvedColor = color
            if ((defaults and 4) != 0) {
                resolvedColor = ColorValue.UNSPECIFIED
            }
            var resolvedFontSize = fontSize
            if ((defaults and 8) != 0) {
                resolvedFontSize = TextUnitValue.UNSPECIFIED
            }
            val resolvedFontStyle = if ((defaults and 0x10) != 0) null else fontStyle
            val resolvedFontWeight = if ((defaults and 0x20) != 0) null else fontWeight
            val resolvedFontFamily = if ((defaults and 0x40) != 0) null else fontFamily
            var resolvedLetterSpacing = letterSpacing
            if ((defaults and 0x80) != 0) {
                resolvedLetterSpacing = TextUnitValue.UNSPECIFIED
            }
            val resolvedDecoration = if ((defaults and 0x100) != 0) null else textDecoration
            var resolvedAlign = textAlign
            val alignChanged: Int
            if ((defaults and 0x200) != 0) {
                // A defaulted align also clears bits 28 to 30 of changed, because the mask
                // 0x8fffffff keeps every other bit.
                alignChanged = changed and 0x8fffffff.toInt()
                resolvedAlign = Int.MIN_VALUE
            } else {
                alignChanged = changed
            }
            var resolvedLineHeight = lineHeight
            if ((defaults and 0x400) != 0) {
                resolvedLineHeight = TextUnitValue.UNSPECIFIED
            }
            // softWrap starts at true and takes the argument only when bit 0x1000 is clear, which
            // is the opposite of how the other tests read.
            var resolvedSoftWrap = true
            var resolvedOverflow = overflow
            if ((defaults and 0x800) != 0) {
                resolvedOverflow = 1
            }
            if ((defaults and 0x1000) == 0) {
                resolvedSoftWrap = softWrap
            }
            var resolvedMaxLines = maxLines
            if ((defaults and 0x2000) != 0) {
                resolvedMaxLines = Int.MAX_VALUE
            }
            val resolvedInlineContent = if ((defaults and 0x4000) != 0) EmptyMapHolder.INSTANCE else inlineContent
            val resolvedOnTextLayout = if ((0x8000 and defaults) != 0) NoOpLayoutCallback.INSTANCE else onTextLayout
            val resolvedStyle: TextStyleValue?
            val styleChanged: Int
            if ((0x10000 and defaults) != 0) {
                // With bit 0x10000 the style comes from the composer's TextStyleLocal, and bits
                // 0x380000 of changed1 are cleared.
                resolvedStyle = composerImpl.consume(TextStyleLocal.KEY) as TextStyleValue
                styleChanged = changed1 and 0x380000.inv()
            } else {
                resolvedStyle = style
                styleChanged = changed1
            }
            composerImpl.startReplaceGroup(-999558356)
            val unspecified = ColorValue.UNSPECIFIED
            var textColor: Long
            // Color takes the first specified value: the argument, then the style's color, then
            // ContentColorLocal. For example, an UNSPECIFIED argument and an UNSPECIFIED style
            // color fall through to the content color. The inner group opens only on this fallback
            // path, and its endGroup is on the same path, so starts and ends stay balanced.
            if (resolvedColor != unspecified) {
                textColor = resolvedColor
            } else {
                composerImpl.startReplaceGroup(-999558323)
                textColor = resolvedStyle!!.color()
                if (textColor == unspecified) {
                    textColor = (composerImpl.consume(ContentColorLocal.KEY) as ColorValue).value
                }
                composerImpl.endGroup(false)
            }
            composerImpl.endGroup(false)
            // The explicit values are merged over the resolved style, so each specified argument
            // overrides the style's own value.
            val mergedStyle = resolvedStyle!!.merge(
                TextStyleValue(
                    textColor, resolvedFontSize, resolvedFontWeight, resolvedFontStyle, resolvedFontFamily,
                    resolvedLetterSpacing, resolvedDecoration, resolvedAlign, resolvedLineHeight, 16609104
                )
            )
            // The flags are repacked for render. Bits of styleChanged shifted left by 9 are masked
            // into three fields, one more field comes from styleChanged shifted right by 6, and
            // the align bits 0x70 are added.
            val shifted = styleChanged shl 9
            BasicTextRenderer.render(
                state, resolvedModifier, mergedStyle, resolvedOnTextLayout, resolvedOverflow, resolvedSoftWrap,
                resolvedMaxLines, 0, resolvedInlineContent, composerImpl,
                (alignChanged and 0x70) or 0x8000008 or ((styleChanged shr 6) and 0x1c00) or (0xe000 and shifted) or
                    (0x70000 and shifted) or (shifted and 0x380000),
                128
            )
            // When a scope comes back, its updater reruns with the resolved arguments but the
            // original changed, changed1 and defaults flags.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updater = StateTextRestarter(
                    state, resolvedModifier, resolvedColor, resolvedFontSize, resolvedFontStyle, resolvedFontWeight,
                    resolvedFontFamily, resolvedLetterSpacing, resolvedDecoration, resolvedAlign, resolvedLineHeight,
                    resolvedOverflow, resolvedSoftWrap, resolvedMaxLines, resolvedInlineContent, resolvedOnTextLayout,
                    resolvedStyle, changed, changed1, defaults
                )
            }
        }

        /** Tints the icon drawable and applies the tint mode, then updates the button if the drawable changed. */
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            iconColor: ColorStateList?,
            iconTintMode: PorterDuff.Mode?,
        ) {
            var icon: Drawable? = iconView.drawable
            if (icon != null) {
                // The tint is applied to a mutated drawable, so it does not reach other drawables
                // that share its constant state.
                icon = icon.mutate()

                if (iconColor != null && iconColor.isStateful) {
                    // Combine the layout's drawable state with the button's drawable state.
                    val stateSet = layout.drawableState
                    val stateSetSecondHalf = iconView.drawableState
                    val length = stateSet.size
                    // copyOf pads the layout state to the combined length, and arraycopy fills the
                    // tail with the button's state. For example, 3 layout entries and 2 button
                    // entries give 5 entries, with the button's at indices 3 and 4.
                    val mergedState = Arrays.copyOf(stateSet, stateSet.size + stateSetSecondHalf.size)
                    System.arraycopy(stateSetSecondHalf, 0, mergedState, length, stateSetSecondHalf.size)
                    // The stateful list shrinks to one color picked for the merged state, and that
                    // color is the list's default when no state matches.
                    DrawableCompat.setTintList(
                        icon,
                        ColorStateList.valueOf(iconColor.getColorForState(mergedState, iconColor.defaultColor))
                    )
                } else {
                    // A null or stateless list is passed on as it is.
                    DrawableCompat.setTintList(icon, iconColor)
                }

                if (iconTintMode != null) {
                    DrawableCompat.setTintMode(icon, iconTintMode)
                }
            }

            // Update the drawable only if it has changed after all the logic above.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count slots are checked, and the message names the first null index.
            // A count above the array size throws an index exception once the checks pass the end.
            var i = 0
            while (i < count) {
                if (array[i] == null) {
                    throw NullPointerException("at index " + i)
                }
                i++
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            // Zero passes, and a negative value throws IllegalArgumentException naming the value.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        @JvmStatic
        fun convertScaleType(index: Int): ImageView.ScaleType =
            when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }

        @JvmStatic
        fun wrapParentShim(owner: NodeFactoryOwner?, parent: ParentNode): ChildNode {
            return ChildNode(parent)
        }

        /** Allocates a hash table backed by the smallest integer array type that fits [size]. */
        @JvmStatic
        fun createTable(size: Int): Any {
            // highestOneBit equals size only for powers of two. For example, 12 gives 8 and is
            // rejected, while 16 passes.
            require(size in 2..(1 shl 30) && Integer.highestOneBit(size) == size) {
                "must be power of 2 between 2^1 and 2^30: $size"
            }
            // A byte table holds up to 256 slots and a short table up to 65536. tableGet reads
            // these slots unsigned.
            return if (size <= 0x100) ByteArray(size) else if (size <= 0x10000) ShortArray(size) else IntArray(size)
        }

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean = first === second || (first != null && first.equals(second))

        @JvmStatic
        fun equalsInt(first: Int, second: Int): Boolean = first == second

        /** Walks the segment list up to [id], creating and linking missing segments on the way. */
        @JvmStatic
        fun findSegment(start: Segment, id: Long, createNext: Function2<Any?, Any?, Any?>): Any {
            var current = start
            // The walk goes on while the segment lies before id or is marked removed. It ends on
            // the first live segment whose id is at least id, or on CLOSED.
            while (current.id < id || current.isRemoved()) {
                val next = LinkedNode.NEXT_UPDATER.get(current)
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextSegment = next as Segment?
                if (nextSegment == null) {
                    // A candidate with the next id is built before linking. If another thread
                    // links first, this candidate is dropped.
                    val created = createNext.invoke(current.id + 1L, current) as Segment
                    var linked = false
                    do {
                        // The compare-and-set links created only while current's next is still
                        // null.
                        if (LinkedNode.NEXT_UPDATER.compareAndSet(current, null, created)) {
                            // If current was marked removed in the meantime, its remove runs now
                            // that it has a successor.
                            if (current.isRemoved()) {
                                current.remove()
                            }
                            linked = true
                            break
                        }
                    } while (LinkedNode.NEXT_UPDATER.get(current) == null)
                    if (!linked) {
                        // continue rereads next from the same current, which now holds the other
                        // thread's segment or CLOSED.
                        continue
                    }
                    nextSegment = created
                }
                current = nextSegment
            }
            return current
        }

        /**
         * Builds the icon once on a 24 by 24 viewport, stores it in cachedCloseIcon and returns
         * the stored icon on later calls.
         */
        @JvmStatic
        fun closeIcon(): VectorIcon {
            val current = cachedCloseIcon
            if (current != null) return current
            val builder = VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
            val defaultFillType = PathFillTypes.DEFAULT
            val fill = SolidFill(ColorValue.DEFAULT_FILL)
            val path = PathCommands(7)
            // One closed outline of twelve points traces two diagonal bars that cross at 12,12.
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.commands as ArrayList<Any?>, fill)
            val built = builder.build()
            cachedCloseIcon = built
            return built
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>) {
            // Only a finished future is accepted, so get never waits for a result. The result is
            // discarded, and an ExecutionException from get propagates.
            if (!future.isDone) {
                throw IllegalStateException(TextFormat.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                while (true) {
                    try {
                        future.get()
                        return
                    } catch (e: InterruptedException) {
                        interrupted = true
                        continue
                    }
                }
            } finally {
                // The interrupt is re-raised after the loop, so callers still see an interrupt
                // that get swallowed.
                if (interrupted) Thread.currentThread().interrupt()
            }
        }

        @JvmStatic
        fun maskCombine(value: Int, other: Int, mask: Int): Int = (value and mask.inv()) or (other and mask)

        /** Computes the cursor bounds in root coordinates and asks the focused input view to show them. */
        @JvmStatic
        fun notifyFocusedRect(
            value: EditValue,
            measureSpec: TextMeasureSpec,
            layoutInfo: TextLayoutInfo,
            coordinates: LayoutCoords,
            session: InputSession,
            isFocused: Boolean,
            offsetTranslator: OffsetTranslator,
        ) {
            if (!isFocused) return
            // The selection end is mapped through offsetTranslator into the laid-out text.
            var characterPosition = offsetTranslator.toTransformed(PackedRange.endOf(value.selection))
            val focusedRectangleInNode: BoundsRect
            // At the text end no character sits at the position, so the previous one's cursor rect
            // is used; with length 5 and position 5, index 4 is used. Empty text at 0 gets a rect
            // 1 wide whose height comes from the low 32 bits of the packed default size.
            if (characterPosition < layoutInfo.input.text.content.length) {
                focusedRectangleInNode = layoutInfo.cursorRect(characterPosition)
            } else if (characterPosition != 0) {
                characterPosition--
                focusedRectangleInNode = layoutInfo.cursorRect(characterPosition)
            } else {
                val defaultSize = DefaultTextSize.compute(measureSpec.textStyle, measureSpec.density, measureSpec.fontFamilyResolver)
                focusedRectangleInNode = BoundsRect(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
            }
            val rootPosition = coordinates.localToRoot(OffsetPacking.pack(focusedRectangleInNode.left, focusedRectangleInNode.top))
            val rootRect = RectFactory.fromOffsetAndSize(
                OffsetPacking.pack(PackedOffset.xOf(rootPosition), PackedOffset.yOf(rootPosition)),
                SizePacking.pack(focusedRectangleInNode.width(), focusedRectangleInNode.height())
            )
            // Only the session currently registered with the service updates the platform rect, so
            // a stale session changes nothing.
            if ((session.service.currentSession.get() as InputSession?) == session) {
                val platformInput = session.platformInput as PlatformTextInput
                platformInput.focusedRect = Rect(
                    rootRect.left.roundToInt(),
                    rootRect.top.roundToInt(),
                    rootRect.right.roundToInt(),
                    rootRect.bottom.roundToInt()
                )
                // The view is asked to show the rect only when no edits are pending. Otherwise
                // focusedRect is just stored.
                if (platformInput.pendingEdits.isEmpty()) {
                    val focused = platformInput.focusedRect
                    if (focused != null) {
                        val rect = Rect(focused)
                        platformInput.view.requestRectangleOnScreen(rect)
                    }
                }
            }
        }

        /**
         * Does nothing unless there is both a drawable and a stateful color. In that case it tints
         * a mutated copy with the color for the merged layout and button state and sets it back on
         * the button each time, and the tint mode stays unchanged.
         */
        @JvmStatic
        fun refreshIconDrawableState(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            iconColor: ColorStateList?,
        ) {
            val oldDrawable = iconView.drawable
            if (iconView.drawable != null && iconColor != null && iconColor.isStateful) {
                // Combine the layout's drawable state with the button's drawable state.
                val stateSet = layout.drawableState
                val stateSetSecondHalf = iconView.drawableState
                val length = stateSet.size
                val mergedState = Arrays.copyOf(stateSet, stateSet.size + stateSetSecondHalf.size)
                System.arraycopy(stateSetSecondHalf, 0, mergedState, length, stateSetSecondHalf.size)
                val color = iconColor.getColorForState(mergedState, iconColor.defaultColor)
                val mutatedDrawable = oldDrawable.mutate()
                DrawableCompat.setTintList(mutatedDrawable, ColorStateList.valueOf(color))
                iconView.setImageDrawable(mutatedDrawable)
            }
        }

        /** Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent. */
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            hashTable: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?,
        ): Int {
            // The bits of each entry above mask hold its key's hash prefix, and the bits under
            // mask hold the 1-based index of the next entry in the bucket, with 0 ending the
            // chain. Table slots hold 1-based heads, so 0 means an empty bucket.
            val smearedHash = smearedHash(key)
            val tableIndex = smearedHash and mask
            var next = tableGet(tableIndex, hashTable)
            if (next == 0) {
                return -1
            }
            val hashPrefixMask = mask.inv()
            val hashPrefix = smearedHash and hashPrefixMask
            var lastIndex = -1
            while (true) {
                // This turns the 1-based link into an array index.
                next--
                val entry = entries[next]
                // The stored prefix is compared first as a cheap filter. When values is null, only
                // the key has to match.
                if ((entry and hashPrefixMask) == hashPrefix &&
                    equalsNullable(key, keys[next]) &&
                    (values == null || equalsNullable(value, values[next]))
                ) {
                    // A head is unlinked through its table slot. Otherwise maskCombine patches the
                    // predecessor's next bits and keeps its prefix. For example, with mask 7, a
                    // predecessor entry of 67 and a removed entry whose next is 5, the predecessor
                    // becomes 69.
                    val newNext = entry and mask
                    if (lastIndex == -1) {
                        tableSet(tableIndex, newNext, hashTable)
                    } else {
                        entries[lastIndex] = maskCombine(entries[lastIndex], newNext, mask)
                    }
                    return next
                }
                val nextIndex = entry and mask
                if (nextIndex == 0) {
                    return -1
                }
                lastIndex = next
                next = nextIndex
            }
        }

        @JvmStatic
        fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
            if (oldState === NO_THREAD_ELEMENTS) {
                return
            }
            if (oldState !is ThreadState) {
                // Any other state belongs to a single element, which the FIND_ONE fold finds
                // again.
                val element = context.fold(null, ThreadContextOps.FIND_ONE)
                if (element == null) {
                    throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                }
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
                return
            }
            val elements = oldState.elements
            val last = elements.size - 1
            // The elements restore their old values in the reverse order of their updates.
            for (index in last downTo 0) {
                // Elements are restored from the last index down, the reverse of their update
                // order.
                val element = elements[index]!!
                val value = oldState.values[index]
                element.restoreThreadContext(context, value)
            }
        }

        @JvmStatic
        fun setIconClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasClickListener = ViewCompat.hasOnClickListeners(button)
            val hasLongClickListener = listener != null
            val focusable = hasClickListener || hasLongClickListener
            button.setFocusable(focusable)
            button.setClickable(hasClickListener)
            button.setPressable(hasClickListener)
            button.setLongClickable(hasLongClickListener)
            ViewCompat.setImportantForAccessibility(button, if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }

        @JvmStatic
        fun smear(hashCode: Int): Int =
            (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

        @JvmStatic
        fun smearedHash(value: Any?): Int = smear(value?.hashCode() ?: 0)

        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun tableSet(index: Int, entry: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = entry.toByte()
            } else if (table is ShortArray) {
                table[index] = entry.toShort()
            } else {
                (table as IntArray)[index] = entry
            }
        }

        @JvmStatic
        fun threadContextElements(context: CoroutineContext): Any {
            // The fold starts from 0 with COUNT_ALL, and its result feeds updateThreadContext as
            // countOrElement. The !! fails if the fold yields null.
            return context.fold(0, ThreadContextOps.COUNT_ALL)!!
        }

        /** Parses a "year-month-day" string into midnight of that day in the system zone. */
        @JvmStatic
        fun parseDate(text: String): ZonedDateTime {
            // Each part split on '-' must parse as an integer, or NumberFormatException is thrown.
            // Fewer than three parts make numbers[2] throw, parts after the third are ignored, and
            // an invalid month or day fails in ZonedDateTime.of.
            val parts = text.split('-')
            val numbers = ArrayList<Int>(CollectionSizing.sizeOrDefault(parts, 10))
            for (part in parts) {
                numbers.add(Integer.valueOf(Integer.parseInt(part)))
            }
            return ZonedDateTime.of(
                numbers[0], numbers[1], numbers[2], 0, 0, 0, 0, ZoneId.systemDefault()
            )
        }

        @JvmStatic
        fun parseDateTime(text: String, pattern: DatePatternKind): ZonedDateTime? {
            var time: ZonedDateTime?
            if (DateTimeFormatter.ISO_ZONED_DATE_TIME.parseUnresolved(text, ParsePosition(0)) != null) {
                time = ZonedDateTime.parse(text)
            } else {
                time = null
                try {
                    val ordinal = pattern.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        // A space between date and time becomes 'T', and removeSuffix leaves
                        // exactly one trailing Z, so the time is read at offset zero.
                        time = ZonedDateTime.parse(text.replace(' ', 'T').removeSuffix("Z") + "Z")
                    } else {
                        time = ZonedDateTime.parse(text, DateTimeFormatter.RFC_1123_DATE_TIME)
                    }
                } catch (e: DateTimeParseException) {
                }
            }
            return time
        }

        @JvmStatic
        fun updateChangedFlags(flags: Int): Int {
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }
    }
}
