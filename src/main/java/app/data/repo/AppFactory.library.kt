// Library pieces R8 had merged into app.data.repo.AppFactory (Crashlytics settings JSON parser,
// Firebase Installations token, Gson ObjectConstructor and unidentified library predicates), moved
// here unchanged: they cannot compile against the public library API, so this file stays out of
// the build (build/left-out.txt).
package app.data.repo

import android.util.Log
import com.google.firebase.installations.FirebaseInstallationsApi
import construct.CreateFactory
import features.FeatureFlags
import java.util.concurrent.ConcurrentSkipListMap
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import predicates.GenericFactory
import predicates.MainFactory
import props.PropertyKeys
import session.SessionSettings
import sessions.InstallIdResult
import settings.SettingsFactory
import settings.SettingsResult
import state.PropertyState
import time.TimeProvider

/**
 * One class answers several factory interfaces; kind, 0 by default, selects what showAnr and
 * createCollection do.
 */
class AppFactory(
    val kind: Int = 0
) :
    SessionFactory, SettingsFactory, GenericFactory, MainFactory, CreateFactory {


    /**
     * With kind 2 the argument must be a Boolean and the answer is its negation. With any other
     * kind it must be a map, and the answer is true only when its PropertyKeys.stateKey entry is a
     * PropertyState whose enabled is true. An argument of another type throws ClassCastException.
     */
    override fun showAnr(hasProp: Any?): Boolean {
        return if (kind == 2) {
            !(hasProp as Boolean)
        } else {
            val state = (hasProp as Map<*, *>)[PropertyKeys.stateKey] as PropertyState?
            state != null && state.enabled
        }
    }

    /**
     * Kind 13 gives an insertion-ordered set, kind 14 a sorted concurrent map, and any other kind
     * an insertion-ordered map.
     */
    override fun createCollection(): Any = when (kind) {
        13 -> LinkedHashSet<Any>()
        14 -> ConcurrentSkipListMap<Any, Any>()
        else -> LinkedHashMap<Any, Any>()
    }

    /**
     * Returns a [SettingsResult] populated from the [readFrom] JSON object.
     */
    override fun parseSettings(timeProvider: TimeProvider, readFrom: JSONObject): SettingsResult {
        val new = "settings_version"
        readFrom.optInt(new, 0)
        val expirationTime: Long
        val durationSeconds: Int =
            readFrom.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute: Double =
            readFrom.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double =
            readFrom.optDouble("on_demand_backoff_base", 1.2)
        val uploadBackoffStepSeconds =
            readFrom.optInt(
                "on_demand_backoff_step_duration_seconds",
                60
            )
        val mNew = "max_custom_exception_events"
        val mNew2 = "session"
        // The custom-exception cap is read from the nested "session" object. Without that object,
        // the read goes to an empty JSONObject and yields the default 8.
        val maxCustomExceptions: Int =
            if (readFrom.has(mNew2)) {
                readFrom.getJSONObject(mNew2).optInt(mNew, 8)
            } else
                JSONObject().optInt(
                    mNew,
                    8
                )
// Feature flags sent by the server
        val collectReports: Boolean
        val collectAnrs: Boolean
        val collectBuildIds: Boolean

        // getJSONObject throws JSONException when "features" is absent. The opt reads around it
        // fall back to their defaults instead.
        val featureFlags =
            readFrom.getJSONObject("features")
        collectReports =
            featureFlags.optBoolean(
                "collect_reports",
                true
            )
        collectAnrs =
            featureFlags.optBoolean(
                "collect_anrs",
                /* defaultValue= */ false
            )
        collectBuildIds =
            featureFlags.optBoolean(
                "collect_build_ids",
                /* defaultValue= */ false
            )
// Without an explicit expiry, the cache duration (in seconds) counts from now.
        expirationTime =
            if (readFrom.has("expires_at")
            ) {
                // optLong yields 0 when expires_at holds something that cannot be read as a
                // number.
                readFrom.optLong("expires_at")
            } else {
                // Example: with the default cache_duration of 3600, the settings expire 3,600,000
                // ms after the current time.
                durationSeconds * 1000L + System.currentTimeMillis()
            }
        return SettingsResult(
            expirationTime,
            SessionSettings(maxCustomExceptions),
            FeatureFlags(collectReports, collectAnrs, collectBuildIds),
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            uploadBackoffStepSeconds,
        )
    }

    suspend fun getToken(firebaseInstallations: FirebaseInstallationsApi): InstallIdResult {

        // Each lookup fails on its own: an exception is logged and replaced by an empty string, so
        // a result is returned even when both calls fail.
        val tNew = try {
            // With forceRefresh false, the installations library may return a cached token rather
            // than fetching a new one.
            firebaseInstallations.getToken(/* forceRefresh= */ false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val id = try {
            firebaseInstallations.id.await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallIdResult(id, tNew)
    }

    /**
     * These overrides answer with fixed values: no value, the wall clock in milliseconds, and
     * no-ops for reset and events.
     */
    override fun getNoValue(): String? = null
    override fun currentTime(): Long = System.currentTimeMillis()
    override fun reset() = Unit

    override fun onEvent(name: String, delta: Long) = Unit

}
