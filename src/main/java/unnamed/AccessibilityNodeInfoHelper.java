/*
 * Static pass-throughs to AccessibilityNodeInfo: one reads a node's state description, one sets
 * it, and one builds a RangeInfo from type, min, max and current, returned typed as Object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Object createRangeInfo(int type, float min, float max, float current) {
        return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }

    public static void setStateDescription(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
