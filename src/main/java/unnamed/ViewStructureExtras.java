/*
 * Returns the extras Bundle of an Android ViewStructure through ViewStructure.getExtras.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureExtras {
    public static Bundle getStructureExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
