/*
 * Drives one SearchPresenter through a single Function1 whose variant, stored alongside the method
 * name and JVM descriptor passed to uM, picks the operation. The query path writes
 * presenter.searchQuery. The selection paths rebuild SearchFilters in a loop around
 * filtersState.k, using dA0.F0 for variants 1, 3 and 5 and dA0.D0 otherwise. They then copy the
 * filters read back from filtersState into the presenter's ui state. Every write sits in the same
 * DO.h sequence: j() before it, qD0.p(previous) after it, v().j() on success and c() always.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Method reference to one SearchPresenter method, selected by variant: 0 updateSearchQuery, 1 and
 * 2 platforms, 3 and 4 stores, 5 and 6 tags. Every path returns Unit.INSTANCE.
 */
public final class PresenterFunctionRef extends uM implements Function1<Object, Object> {
    /**
     * Fixed at construction; invoke and the three update methods each switch on it.
     */
    public final int variant;

    public PresenterFunctionRef(int i, Object obj) {
        // The chained conditionals pick a method name and its matching descriptor for the same
        // variant; values other than 1–6 fall to updateSearchQuery, and the final 0 goes to uM
        // unchanged.
        super(1, obj, SearchPresenter.class, i == 1 ? "addToSelectedPlatforms" : i == 2 ? "removeFromSelectedPlatforms" : i == 3 ? "addToSelectedStores" : i == 4 ? "removeFromSelectedStores" : i == 5 ? "addToSelectedTags" : i == 6 ? "removeFromSelectedTags" : "updateSearchQuery", i == 1 ? "addToSelectedPlatforms(Lcom/example/ludi/shared/ui/presenter/model/Platform;)V" : i == 2 ? "removeFromSelectedPlatforms(Lcom/example/ludi/shared/ui/presenter/model/Platform;)V" : i == 3 ? "addToSelectedStores(Lcom/example/ludi/shared/ui/presenter/model/Store;)V" : i == 4 ? "removeFromSelectedStores(Lcom/example/ludi/shared/ui/presenter/model/Store;)V" : i == 5 ? "addToSelectedTags(Lcom/example/ludi/shared/ui/presenter/model/Tag;)V" : i == 6 ? "removeFromSelectedTags(Lcom/example/ludi/shared/ui/presenter/model/Tag;)V" : "updateSearchQuery(Ljava/lang/String;)V", 0);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p0) {
        Object argument = p0;
        switch (this.variant) {
            case 0:
                // The cast runs before the null check, so a non-String argument fails with
                // ClassCastException while null reaches the Kotlin parameter check.
                Intrinsics.checkNotNullParameter((String) argument, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                // getClass() throws NullPointerException for a null receiver before any snapshot
                // is opened.
                presenter.getClass();
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    // The qD0 returned by j() is handed back to qD0.p in the inner finally, so
                    // setValue runs between them and qD0.p still runs if setValue throws.
                    qD0 previous = snapshot.j();
                    try {
                        presenter.searchQuery.setValue(argument);
                    } finally {
                        qD0.p(previous);
                    }
                    // Reached only when the inner block completes without throwing, while c() in
                    // the outer finally runs on both paths.
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
                // Variants 1 and 2 share one entry point, and updatePlatformSelection switches
                // again to choose between dA0.F0 and dA0.D0.
                updatePlatformSelection((Platform) argument);
                return Unit.INSTANCE;
            case 3:
            case 4:
                updateStoreSelection((Store) argument);
                return Unit.INSTANCE;
            case 5:
                // Variant 5 and the default both call updateTagSelection, whose own switch
                // separates 5 from every other value.
                updateTagSelection((Tag) argument);
                return Unit.INSTANCE;
            default:
                updateTagSelection((Tag) argument);
                return Unit.INSTANCE;
        }
    }

    public final void updatePlatformSelection(Platform platform) {
        switch (this.variant) {
            case 1: {
                Intrinsics.checkNotNullParameter(platform, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                // retry until the filters are swapped without interference
                do {
                    // filtersState is re-read on each pass, the new SearchFilters is built from
                    // the value just read, and k receives that same current object; a false return
                    // repeats the read and the rebuild.
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    // The copy passes the new platform list, null stores and tags, and mask 251,
                    // which is 255 with only the bit of value 4 cleared; the store and tag paths
                    // clear 16 (mask 239) and 64 (mask 191) instead.
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, dA0.F0(filters.platforms, platform), null, null, 251)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        // The ui state is copied with the filters read again from filtersFlow, not
                        // the local built in the loop, plus null, false and mask 6 (bits 2 and 4
                        // set, bit 1 clear).
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
            default: {
                // Variant 2, and any other value reaching here, applies dA0.D0 to the platform
                // list; the rest matches the variant 1 branch.
                Intrinsics.checkNotNullParameter(platform, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                do {
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, dA0.D0(filters.platforms, platform), null, null, 251)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
        }
    }

    public final void updateStoreSelection(Store store) {
        switch (this.variant) {
            // Default comes first in this switch, but variant 3 still matches its own case,
            // because case order does not affect which label a Java switch selects.
            default: {
                Intrinsics.checkNotNullParameter(store, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                do {
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, null, dA0.D0(filters.stores, store), null, 239)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
            // Variant 3 applies dA0.F0 to filters.stores, with the same loop, mask 239 and
            // snapshot sequence as the default branch.
            case 3: {
                Intrinsics.checkNotNullParameter(store, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                do {
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, null, dA0.F0(filters.stores, store), null, 239)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
        }
    }

    public final void updateTagSelection(Tag tag) {
        switch (this.variant) {
            // Only variant 5 lands here; variant 6 and every value invoke routes through its
            // default use the branch below with dA0.D0.
            case 5: {
                Intrinsics.checkNotNullParameter(tag, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                do {
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    // Tags are the fourth copy argument, paired with mask 191, which is 255 minus
                    // 64.
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, null, null, dA0.F0(filters.tags, tag), 191)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(tag, "p0");
                SearchPresenter presenter = (SearchPresenter) this.receiver;
                presenter.getClass();
                vF0 filtersFlow;
                Object current;
                SearchFilters filters;
                do {
                    filtersFlow = presenter.filtersState;
                    current = filtersFlow.getValue();
                    filters = (SearchFilters) current;
                } while (!filtersFlow.k(current, SearchFilters.copy(filters, null, null, dA0.D0(filters.tags, tag), 191)));
                int i = qD0.e;
                r90 snapshot = DO.h(null, null);
                try {
                    qD0 previous = snapshot.j();
                    try {
                        presenter.setUiState(SearchUiState.copy(presenter.getUiState(), (SearchFilters) filtersFlow.getValue(), null, false, 6));
                    } finally {
                        qD0.p(previous);
                    }
                    // As on every selection path, v().j() follows a write that completed, and c()
                    // runs in the finally whether or not it did.
                    snapshot.v().j();
                } finally {
                    snapshot.c();
                }
                return;
            }
        }
    }
}
