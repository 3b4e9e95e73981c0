package unnamed;

import cafe.adriel.voyager.core.concurrent.ThreadSafeMap;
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
    public static final ThreadSafeMap owners = new ThreadSafeMap();
    public static final ThreadSafeMap screenStates = new ThreadSafeMap();

    // Returns the state cached for the screen and key, creating it with the factory when missing.
    public static ScreenDisposable getOrCreate(Screen screen, KType key, Function1 factory) {
        Intrinsics.checkNotNullParameter(screen, "screen");

        String screenKey = screen.getKey();
        ThreadSafeMap map = screenStates;
        Object obj = map.get(screenKey);
        // A new per-screen map is seeded with the factory's state before it is stored, so the
        // lookup below finds it and the factory runs once. The maps take no nulls: a null from the
        // factory throws NullPointerException.
        if (obj == null) {
            ThreadSafeMap created = new ThreadSafeMap();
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
