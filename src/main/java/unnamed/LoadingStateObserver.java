package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final we $action;
    public final AK0 $bottomSheetState;
    public final boolean $canRetry;
    public final Uc0 $compressor;
    public final KK0 $dataSource;
    public final TK0 $launcher;
    public final GK0 $stateHolder;
    public final boolean $tintCoverArt;
    public final Cr $coroutineScope;
    public final FS $workRepository;

    public LoadingStateObserver(GK0 stateHolder, TK0 launcher, boolean canRetry, boolean tintCoverArt, KK0 dataSource, FS workRepository, Uc0 compressor, AK0 bottomSheetState, Cr coroutineScope, we action) {
        super(1);
        this.$stateHolder = stateHolder;
        this.$launcher = launcher;
        this.$canRetry = canRetry;
        this.$tintCoverArt = tintCoverArt;
        this.$dataSource = dataSource;
        this.$workRepository = workRepository;
        this.$compressor = compressor;
        this.$bottomSheetState = bottomSheetState;
        this.$coroutineScope = coroutineScope;
        this.$action = action;
    }

    /**
     * Does nothing when the incoming flag already equals stateHolder.b(), so repeated equal events
     * have no effect.
     */
    @Override
    public final Object invoke(Object input) {
        final yK it = (yK)input;
        if(this.$stateHolder.b() != ((zK)it).a()) {
            Boolean value = ((zK)it).a();
            this.$stateHolder.f.setValue(value);
            TK0 launcher = this.$launcher;
            if(launcher != null) {
                // pU.S runs only when the flag is on, retry is allowed and tintCoverArt is off.
                // Every other combination calls pU.R.
                if(!this.$stateHolder.b() || !this.$canRetry || this.$tintCoverArt) {
                    pU.R(this.$stateHolder);
                }
                else {
                    pU.S(launcher, this.$stateHolder, this.$dataSource, this.$workRepository, this.$compressor);
                }
                // The coroutine starts only when a launcher exists, the flag turned on and a
                // snapshot is available.
                if(((zK)it).a()) {
                    jL0 snapshot = this.$stateHolder.d();
                    if(snapshot != null) {
                        jQ0.I(this.$coroutineScope, null, null, new Wq(this.$action, this.$dataSource, this.$stateHolder, snapshot, this.$compressor, null), 3);
                    }
                }
            }

            // Runs even without a launcher, clearing the bottom sheet whenever the flag turns off.
            if(!((zK)it).a()) {
                this.$bottomSheetState.g(null);
            }
        }
        return Unit.INSTANCE;
    }
}
