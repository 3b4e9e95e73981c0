/*
 * Holds one name/value pair of a header parameter; both parts must be non-null and equality
 * ignores letter case.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderValueParam {
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof HeaderValueParam) {
            HeaderValueParam headerValueParam = (HeaderValueParam) obj;
            // Both the name and the value must match ignoring case; null or any other type gives
            // false.
            if (TextUtils.equalsIgnoreCase(headerValueParam.name, this.name) && TextUtils.equalsIgnoreCase(headerValueParam.value, this.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lowercases both parts with Locale.ROOT so pairs that are equal ignoring case hash the same;
     * the result works out to name hash times 32 plus value hash.
     */
    public final int hashCode() {
        Locale locale = Locale.ROOT;
        String lowerName = this.name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        int nameHash = lowerName.hashCode();
        String lowerValue = this.value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerValue, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerValue.hashCode() + (nameHash * 31) + nameHash;
    }

    /**
     * Always reports escapeValue=false as fixed text.
     */
    public final String toString() {
        return TypeMapper.finish(new StringBuilder("HeaderValueParam(name=").append(this.name).append(", value="), this.value, ", escapeValue=false)");
    }
}
