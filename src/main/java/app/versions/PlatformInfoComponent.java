/*
 * Implements a component provider that either produces a LibraryVersion describing the running
 * platform or builds a registered component while tracing it. The int given at construction picks
 * the path and decides how payload is cast: for 0 it carries a VersionSource whose own kind
 * selects which fact is read from the Context fetched through the lookup, and for any other value
 * it carries a RegisteredComponent whose factory is invoked.
 */
package app.versions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import extractors.VersionSource;

import lookup.ComponentLookup;

import registry.ComponentProvider;
import registry.RegisteredComponent;

public final class PlatformInfoComponent implements ComponentProvider {
    public final int kind;
    public final String name;
    public final Object payload;

    public PlatformInfoComponent(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        int i = this.kind;
        String str = this.name;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // Starts empty and stays so when the chosen fact is unavailable, since
                // LibraryVersion rejects a null version.
                String str2 = "";
                CoroutineScope extractor = (CoroutineScope) obj;
                Context context = (Context) lookup.get(Context.class);
                switch (((VersionSource) extractor).kind) {
                    case 14:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            str2 = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 15:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and up, where ApplicationInfo
                        // exposes it; below that the value stays empty.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            str2 = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 16:
                        int i2 = Build.VERSION.SDK_INT;
                        // Checks run in the order tv, watch, auto, embedded and the first match
                        // wins; automotive needs API 23 and embedded API 26, and a device matching
                        // none leaves the value empty.
                        if (!context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                if (i2 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    str2 = "auto";
                                    break;
                                } else if (i2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                    str2 = "embedded";
                                    break;
                                }
                            } else {
                                str2 = "watch";
                                break;
                            }
                        } else {
                            str2 = "tv";
                            break;
                        }
                        break;
                    default:
                        // Reports which package installed the app; an unknown installer returns
                        // null and leaves the value empty, otherwise the name goes through
                        // FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str2 = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersion(str, str2);
            default:
                RegisteredComponent component = (RegisteredComponent) obj;
                try {
                    // The trace section is named after this provider's name and is closed in
                    // finally, so a factory that throws still ends it.
                    Trace.beginSection(str);
                    return component.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
