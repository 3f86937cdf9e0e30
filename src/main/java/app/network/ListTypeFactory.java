package app.network;

/**
 * The connectivity states NetworkStateCallback sends into its flow, one per callback.
 */
public enum ListTypeFactory {
    /**
     * One constant per connectivity callback; each job sends exactly one of them.
     */
    Available,
    Losing,
    Lost,
    Unavailable
}
