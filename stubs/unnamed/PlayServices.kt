// Stand-in: Play-services internals under R8 and invented names (no Google Play services here):
// the measurement phenotype flags and their invalidation counter, the audience-filter protos, the
// analytics logger, and SafeParcelable with its creator, which reads the SafeParcel format.
@file:Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicInteger

/** The measurement flag holders' interface. */
interface FlagProvider

/** PhenotypeFlag: a named flag with its default; j counts content changes that stale cached values. */
open class h11(@JvmField val factory: FlagFactory, @JvmField val name: String, @JvmField val defaultValue: Any?) {
    companion object {
        @JvmField val j = AtomicInteger()
    }
}

class BooleanFlag(factory: FlagFactory, name: String, defaultValue: Boolean) : h11(factory, name, defaultValue)

/** PhenotypeFlag.Factory bound to a phenotype content provider URI. */
class FlagFactory(
    sharedPrefsName: String?,
    @JvmField val uri: Uri,
    gservicesPrefix: String,
    @JvmField val phenotypePrefix: String,
    skipGservices: Boolean,
    preferGservices: Boolean,
    disableBypassPhenotypeForDebug: Boolean,
    autoSubpackage: Boolean,
    allowedToUse: Any?,
) {
    fun booleanFlag(name: String, defaultValue: Boolean) = BooleanFlag(this, phenotypePrefix + name, defaultValue)
    fun longFlag(defaultValue: Long, name: String) = h11(this, phenotypePrefix + name, defaultValue)
}

/** PhenotypeConstants. */
object ProviderUris {
    @JvmStatic fun contentUriFor(packageName: String): Uri =
        Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName))
}

/** The NumberFilter proto; comparison types count from 1 (UNKNOWN, <, >, =, BETWEEN). */
class NumericCondition(
    private val type: Int?,
    private val value: String? = null,
    private val min: String? = null,
    private val max: String? = null,
) {
    fun hasComparisonType() = type != null
    fun getComparisonType() = type ?: 1
    fun hasComparisonValue() = value != null
    fun getComparisonValue() = value ?: ""
    fun hasMinComparisonValue() = min != null
    fun getMinComparisonValue() = min ?: ""
    fun hasMaxComparisonValue() = max != null
    fun getMaxComparisonValue() = max ?: ""
}

/** The StringFilter proto; match types count from 1 (UNKNOWN, REGEXP, BEGINS_WITH, ENDS_WITH,
 * PARTIAL, EXACT, IN_LIST). */
class StringCondition(
    private val type: Int?,
    private val expression: String? = null,
    private val caseSensitive: Boolean = false,
    private val expressionList: List<String> = emptyList(),
) {
    fun hasMatchType() = type != null
    fun getMatchType() = type ?: 1
    fun hasExpression() = expression != null
    fun getExpression() = expression ?: ""
    fun isCaseSensitive() = caseSensitive
    fun getExpressionListCount() = expressionList.size
    fun getExpressionList() = expressionList
}

/** javac's switch maps over the two proto enums, indexed by ordinal. */
object FilterOpSwitchMap {
    @JvmField val comparisonTypes = intArrayOf(0, 1, 2, 3, 4)
    @JvmField val stringMatchTypes = intArrayOf(0, 1, 2, 3, 4, 5, 6)
}

object NumberUtils {
    private val decimal = Regex("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)")
    @JvmStatic fun isNumeric(text: String?) = text != null && decimal.matches(text)
}

/** The analytics logger's channel; it keeps what it is given. */
class LogChannel {
    @JvmField val entries = ArrayList<Pair<String, Any?>>()
    @Synchronized fun log(message: String, arg: Any?) { entries += message to arg }
}

class ExecutionContext2 {
    @JvmField val logChannel = LogChannel()
}

/** AbstractSafeParcelable. */
abstract class p0 : Parcelable {
    override fun describeContents() = 0
}

/** The merged SafeParcelable creators; kind 17 reads ParcelableSettings (fields 1 to 5). */
class H1<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        // Any kind but 17 throws IllegalStateException here. A field from 1 to 5 whose size is not
        // 4 is skipped silently, while SafeParcelReader throws a parse error on such a size.
        check(kind == 17) { "H1 kind $kind" }
        val header = parcel.readInt()
        val end = size(parcel, header).let { parcel.dataPosition() + it }
        require(header and 0xFFFF == 20293) { "Expected object header" }
        val fields = IntArray(6)
        while (parcel.dataPosition() < end) {
            val field = parcel.readInt()
            val length = size(parcel, field)
            val id = field and 0xFFFF
            if (id in 1..5 && length == 4) fields[id] = parcel.readInt()
            else parcel.setDataPosition(parcel.dataPosition() + length)
        }
        require(parcel.dataPosition() == end) { "Overread allowed size end=$end" }
        return ParcelableSettings(fields[1], fields[2] != 0, fields[3] != 0, fields[4], fields[5]) as T
    }

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<ParcelableSettings>(size) as Array<T?>

    private fun size(parcel: Parcel, header: Int) =
        if (header and -0x10000 != -0x10000) header ushr 16 else parcel.readInt()
}
