/*
 * Captures a view together with a map of named values and a list of transitions that target it.
 * Equality and hashing depend on the view instance and the values.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final ArrayList targetedTransitions;
    public final HashMap values;
    public final View view;

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.targetedTransitions = new ArrayList();
        this.view = view;
    }

    /**
     * Equality needs the same view instance and equal value maps. Targeted transitions are ignored.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Consistent with equals, since both leave out targetedTransitions; a null view makes this
     * throw NullPointerException.
     */
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    /**
     * Prints the identity hash in hex, then the view, then one indented line per key; keys are
     * cast to String, so any other key type throws ClassCastException.
     */
    public final String toString() {
        String header = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = TypeMapper.join(header + "    view = " + this.view + "\n", "    values:");
        HashMap values = this.values;
        for (String key : (Set<String>) values.keySet()) {
            result = result + "    " + key + ": " + values.get(key) + "\n";
        }
        return result;
    }
}
