/*
 * Keeps recent search queries for suggestions under a fixed authority, in mode 1, which is
 * DATABASE_MODE_QUERIES and stores the query text only.
 */
package com.garvolor.mersal.util;

import android.content.SearchRecentSuggestionsProvider;

public final class MersalSuggestionProvider extends SearchRecentSuggestionsProvider {
    public MersalSuggestionProvider() {
        setupSuggestions("com.garvolor.mersal.MersalSuggestionProvider", 1);
    }
}
