/*
 * Contract for building FetchSettings from a settings source and a JSON object.
 */
package app.fetch;

import org.json.JSONException;
import org.json.JSONObject;

import providers.SettingsSource;

public interface SettingsParser {
    FetchSettings parseSettings(SettingsSource source, JSONObject json) throws JSONException;
}
