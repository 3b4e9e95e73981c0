package unnamed;

public interface ItemBinder {
    void bind(Object key);

    /**
     * Like bind, but also receives content, a composer and change flags.
     */
    void bindWithLayout(Object key, ComposableContent content, ComposerScope composer, int changed);
}
