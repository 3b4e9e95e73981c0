// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name (completion typed
// CompletionTarget).
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl implements CompletionTarget {
    public ContinuationBase(CompletionTarget completion) {
        super(completion);
    }
}
