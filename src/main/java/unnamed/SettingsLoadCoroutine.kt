package unnamed

/**
 * Passes the sources and flag to saveNewReleases; the cast throws unless the repository is an
 * ArticleSyncRepository.
 */
suspend fun settingsLoadCoroutine(viewModel: SettingsViewModel, values: Set<Source>, enabled: Boolean): Any? {
    val repository = viewModel.repository as ArticleSyncRepository
    return repository.saveNewReleases(values, enabled)
}
