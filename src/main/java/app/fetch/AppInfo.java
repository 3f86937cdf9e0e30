/*
 * Immutable record of app and device identity: app name, version name, install id, package name,
 * device info, OS version, platform, build id and SDK level. The constructor assigns every field
 * as given, with no checks, so nulls pass through.
 */
package app.fetch;

import devices.DeviceInfo;
import devices.DeviceInfoImpl;

public final class AppInfo {
    public final String appName;

    public final String versionName;

    public final String installId;

    public final String packageName;

    public final DeviceInfo deviceInfo;

    public final String osVersion;

    public final String platform;

    public final String buildId;
    public final int sdkLevel;

    /**
     * Accepts the concrete DeviceInfoImpl but stores it in a field typed as the DeviceInfo
     * interface.
     */
    public AppInfo(String appName, String versionName, String installId,
                   String packageName, DeviceInfoImpl deviceInfo, String osVersion,
                   String platform, String buildId, int sdkLevel) {

        this.appName = appName;
        this.versionName = versionName;
        this.installId = installId;
        this.packageName = packageName;
        this.deviceInfo = deviceInfo;
        this.osVersion = osVersion;
        this.platform = platform;
        this.buildId = buildId;
        this.sdkLevel = sdkLevel;
    }
}
