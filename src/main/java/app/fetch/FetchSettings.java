/*
 * Immutable set of fetch parameters: retry policy, cache object, expiry time, maximum backoff,
 * backoff multiplier and attempt cap, all stored as given without checks.
 */
package app.fetch;

import events.CategoryEvent;

import sync.StatusAppSync;

public final class FetchSettings {
    public final StatusAppSync retryPolicy;
    public final CategoryEvent cache;
    /**
     * Absolute epoch time in milliseconds; StatusAdapter.createFetchSettings sets it one hour past
     * creation.
     */
    public final long expirationTime;
    public final double maxBackoff;
    public final double backoffMultiplier;
    public final int maxAttempts;

    public FetchSettings(long expirationTime, CategoryEvent cache,
                         StatusAppSync retryPolicy, double maxBackoff,
                         double backoffMultiplier, int maxAttempts) {
        this.expirationTime = expirationTime;
        this.cache = cache;
        this.retryPolicy = retryPolicy;
        this.maxBackoff = maxBackoff;
        this.backoffMultiplier = backoffMultiplier;
        this.maxAttempts = maxAttempts;
    }
}
