/*
 * Holds a no-argument action whose behavior is fixed by the constructor that ran. In mode 0,
 * invoke either focuses an input field or asks the platform to show the keyboard, and it returns
 * true. In mode 1, when enabled, it removes a key from a saved-state registry and returns Unit.
 * target and payload are stored untyped and cast back in invoke according to mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyboardAction extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final boolean enabled;

    public KeyboardAction(InputFieldState target, FocusTarget payload, boolean enabled) {
        super(0);
        this.mode = 0;
        this.target = target;
        this.payload = payload;
        this.enabled = enabled;
    }

    public KeyboardAction(boolean enabled, SavedStateRegistry target, String payload) {
        super(0);
        this.mode = 1;
        this.enabled = enabled;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (mode) {
            case 0:  {
                // The keyboard command can be sent only when enabled is false, because
                // showKeyboard is its inverse.
                boolean showKeyboard = !enabled;
                InputFieldState state = (InputFieldState) target;
                FocusTarget focusRequester = (FocusTarget) payload;
                // Without focus, this call only requests focus and leaves the keyboard untouched.
                if (!state.hasFocus()) {
                    focusRequester.requestFocus();
                    return true;
                }

                if (showKeyboard) {
                    KeyboardController keyboardController = state.keyboardController;
                    if (keyboardController != null) {
                        // The cast assumes a DelegatingKeyboardController; any other controller
                        // type throws ClassCastException here.
                        InputService inputService = ((DelegatingKeyboardController) keyboardController).inputService;
                        // The show command is sent only while an input session is active;
                        // otherwise nothing happens.
                        if (((InputSession) inputService.currentSession.get()) != null) {
                            InputCommand event = InputCommand.ShowKeyboard;
                            ((PlatformInputService) inputService.platformService).sendCommand(event);
                        }
                    }
                }

                // Returns true whether or not a command was sent.
                return true;
            }
            default: {
                // With enabled false, the registry is left unchanged and Unit is still returned.
                if (enabled) {
                    SavedStateRegistry registry = (SavedStateRegistry) target;
                    String key = (String) payload;
                    registry.getClass();
                    Intrinsics.checkNotNullParameter(key, "key");
                    registry.components.remove(key);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
