/*
 * Handles change events carried as a boolean flag. When the flag differs from the one stored in
 * stateHolder, the handler stores the new flag. If a text input service exists, it calls one of
 * two pU routines depending on the flag, enabled and readOnly, and when the flag is on it launches
 * a coroutine with the bring-into-view requester. When the flag is off, it calls the manager with
 * null. Events whose flag equals the stored one change nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoreTextFieldFocusObserver extends Lambda implements Function1 {
    public final we $bringIntoViewRequester;
    public final AK0 $manager;
    public final boolean $enabled;
    public final Uc0 $offsetMapping;
    public final KK0 $value;
    public final TK0 $textInputService;
    public final GK0 $stateHolder;
    public final boolean $readOnly;
    public final Cr $coroutineScope;
    public final FS $imeOptions;

    public CoreTextFieldFocusObserver(GK0 stateHolder, TK0 textInputService, boolean enabled, boolean readOnly, KK0 value, FS imeOptions, Uc0 offsetMapping, AK0 manager, Cr coroutineScope, we bringIntoViewRequester) {
        super(1);
        this.$stateHolder = stateHolder;
        this.$textInputService = textInputService;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$value = value;
        this.$imeOptions = imeOptions;
        this.$offsetMapping = offsetMapping;
        this.$manager = manager;
        this.$coroutineScope = coroutineScope;
        this.$bringIntoViewRequester = bringIntoViewRequester;
    }

    /**
     * Does nothing when the incoming flag already equals stateHolder.b(), so repeated equal events
     * have no effect.
     */
    @Override
    public final Object invoke(Object input) {
        // The event is cast to yK, and each read casts it again to zK, so an event that is not a
        // zK throws.
        final yK it = (yK)input;
        if(this.$stateHolder.b() != ((zK)it).a()) {
            Boolean value = ((zK)it).a();
            this.$stateHolder.f.setValue(value);
            TK0 textInputService = this.$textInputService;
            if(textInputService != null) {
                // pU.S runs only when the flag is on, enabled is on and readOnly is off.
                // Every other combination calls pU.R.
                if(!this.$stateHolder.b() || !this.$enabled || this.$readOnly) {
                    pU.R(this.$stateHolder);
                }
                else {
                    pU.S(textInputService, this.$stateHolder, this.$value, this.$imeOptions, this.$offsetMapping);
                }
                // The coroutine starts only when an input service exists, the flag turned on and a
                // snapshot is available.
                if(((zK)it).a()) {
                    jL0 snapshot = this.$stateHolder.d();
                    // A null snapshot skips the launch, and this handler does not try again.
                    if(snapshot != null) {
                        jQ0.I(this.$coroutineScope, null, null, new Wq(this.$bringIntoViewRequester, this.$value, this.$stateHolder, snapshot, this.$offsetMapping, null), 3);
                    }
                }
            }

            // Runs even without an input service, deselecting whenever the flag turns off.
            if(!((zK)it).a()) {
                this.$manager.g(null);
            }
        }
        return Unit.INSTANCE;
    }
}
