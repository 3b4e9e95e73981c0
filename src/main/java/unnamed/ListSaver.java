/*
 * Save function that turns a PagerState into the list [current page, page offset fraction, page
 * count]. The first argument is ignored, and the order of the three values is the saved format.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListSaver extends Lambda implements Function2 {
    public static final ListSaver INSTANCE = new ListSaver(2);

    public ListSaver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object[] os = new Object[3];
        PagerState pagerState = (PagerState) obj2;
        os[0] = pagerState.scrollPosition.getCurrentPage();
        os[1] = pagerState.scrollPosition.getCurrentPageOffsetFraction();
        os[2] = pagerState.getPageCount();

        return RuntimeHelpers.listOf(os);
    }
}
