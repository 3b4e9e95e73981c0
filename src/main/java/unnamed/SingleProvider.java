/*
 * Exposes one shared instance. Its get returns the value held by a CachingProvider wrapped around
 * a new ProviderImpl, cast to Service.
 */
package unnamed;

public final class SingleProvider implements Provider {
    public static final SingleProvider instance = new SingleProvider();

    public final CachingProvider provider;

    public SingleProvider() {
        ProviderImpl provider = new ProviderImpl();
        this.provider = new CachingProvider(provider);
    }

    @Override
    public final Object get() {
        return (Service) provider.value;
    }
}
