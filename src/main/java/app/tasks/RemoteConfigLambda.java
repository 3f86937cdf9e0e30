package app.tasks;

import core.Unit;
import entries.Entry;
import functions.Function1;
import jvmsupport.Lambda;
import remoteconfig.ConfigSettingsBuilder;
import stdlib.Checks;

/**
 * A function object whose behaviour depends on kind: kind 0 checks a settings builder and returns
 * Unit, and any other kind returns the value field of the entry it is given. The shared INSTANCE
 * uses kind 1, so it maps an entry to its value.
 */
public final class RemoteConfigLambda extends Lambda implements Function1 {
    public static final RemoteConfigLambda INSTANCE = new RemoteConfigLambda(1);
    public final int kind;

    public RemoteConfigLambda(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 configures the remote config settings; other kinds return the entry's value
        switch (this.kind) {
            case 0: {
                ConfigSettingsBuilder builder = (ConfigSettingsBuilder) obj;
                // Each branch rejects a null argument through its check before using it.
                Checks.checkNotNullParameter(builder, "$this$remoteConfigSettings");
                builder.getClass();
                builder.getClass();
                return Unit.INSTANCE;
            }
            default: {
                Entry entry = (Entry) obj;
                Checks.checkNotNullParameter(entry, "it");
                return entry.value;
            }
        }
    }
}
