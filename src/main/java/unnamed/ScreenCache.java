package unnamed;

import cafe.adriel.voyager.core.lifecycle.ScreenDisposable;
import cafe.adriel.voyager.core.screen.Screen;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;

public abstract class ScreenCache {

    /**
     * getOrCreate keeps states in screenStates, keyed first by screen key and then by state key.
     */
    public static final ScreenMap stateHolders = new ScreenMap();
    public static final ScreenMap screenStates = new ScreenMap();

    // Returns the state cached for the screen and key, creating it with the factory when missing.
    public static ScreenDisposable getOrCreate(Screen screen, KType key, Function1 factory) {
        Intrinsics.checkNotNullParameter(screen, "screen");

        String screenKey = screen.getKey();
        ScreenMap map = screenStates;
        Object obj = map.delegate.get(screenKey);
        // A new per-screen map is seeded with the factory's state before it is stored, so the
        // lookup below finds it and the factory runs once. A null from the factory makes the next
        // call run it again.
        if (obj == null) {
            ScreenMap created = new ScreenMap();
            obj = created;
            created.put(key, factory.invoke(screen.getKey()));
            map.put(screenKey, obj);
        }
        Map screenMap = (Map) obj;
        Object state = screenMap.get(key);
        if (state == null) {
            state = (ScreenDisposable) factory.invoke(screen.getKey());
            screenMap.put(key, state);
        }
        return (ScreenDisposable) state;
    }

}
