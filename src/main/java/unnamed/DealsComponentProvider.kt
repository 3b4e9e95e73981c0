/*
 * Builds the dependencies of the deals screen on demand, one per index, as a zero-argument
 * function. Each branch asks the app component's scoped cache for its inputs and passes new
 * instances of this class, with other indexes, as their providers. Asking for the view model (1)
 * therefore pulls in the repository (0), and the else branch pulls in the OkHttp client (4) and
 * Json (5). Index 4 in turn needs the logger (3), which needs the Kermit logger (2). The data
 * sources and crash reporting come from DataSourceProvider and AppComponentProvider on the same
 * app component.
 */
package unnamed

import co.touchlab.kermit.Logger as KermitLogger
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.OkHttpClient

/**
 * Extends Lambda with arity 0 and also implements () -> Any?, so an instance can stand wherever a
 * provider function is expected.
 */
class DealsComponentProvider(
    private val component: ComponentHolder,
    private val index: Int
): Lambda<Any?>(0), () -> Any? {
    /**
     * Each index builds one dependency. Its inputs are looked up in the app component's scoped
     * cache by qualified name, and the given provider runs only when that entry is missing.
     */
    override fun invoke() = when (index) {
        // Each cached value is cast to the type its key names. A value of another type under that
        // key would throw ClassCastException here.
        0 ->
            DefaultDealsRepository(
                ((component.parent.appComponent as ScopedComponent)._scoped.get("com.example.ludi.shared.core.network.datasources.`internal`.CheapSharkDataSource", DataSourceProvider(component.parent.appComponent,component,0)) as CheapSharkDataSource),
                ((component.parent.appComponent as ScopedComponent)._scoped.get("com.example.ludi.shared.core.network.datasources.`internal`.GamerPowerDataSource", DataSourceProvider(component.parent.appComponent,component,1)) as GamerPowerDataSource),
                ((component.parent.appComponent as ScopedComponent)._scoped.get("com.example.ludi.shared.core.CrashReporting", AppComponentProvider(1, component.parent.appComponent)) as CrashReporting))

        // The DealsRepository entry is built by index 0.
        1 ->
            DealsViewModel(
                ((component.parent.appComponent as ScopedComponent)._scoped.get("com.example.ludi.shared.core.repository.DealsRepository", DealsComponentProvider(component,0)) as DealsRepository))

        // Indexes 2 and 5 take no cached inputs, so they end every chain of lookups that starts at
        // 3, 4 or else.
        2 ->
                AppComponent.provideKermitLogger()

        // The Kermit logger comes from index 2.
        3 ->
                AppComponent.provideLogger(
                ((component.parent.appComponent as ScopedComponent)._scoped.get("co.touchlab.kermit.Logger", DealsComponentProvider(component,2)) as KermitLogger))

        // The Logger comes from index 3, which in turn needs index 2.
        4 ->
                AppComponent.provideOkHttpClient(
                component.parent.appComponent.httpConfig,
                ((component.parent.appComponent as ScopedComponent)._scoped.get("com.example.ludi.shared.core.Logger", DealsComponentProvider(component,3)) as Logger))

        // The else branch takes any index outside 0 to 5 and builds the HTTP client from indexes 4
        // and 5.
        5 ->
                JsonProvider.create(JsonConfigurator.DEFAULT)

        else ->
                AppComponent.provideHttpClient(
                ((component.parent.appComponent as ScopedComponent)._scoped.get("okhttp3.OkHttpClient", DealsComponentProvider(component,4)) as OkHttpClient),
                ((component.parent.appComponent as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json", DealsComponentProvider(component,5)) as Json))
    }

}
