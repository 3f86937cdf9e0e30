/*
 * Six shared no-argument factories, each a SharedFactories instance whose mode picks the value
 * invoke returns. Modes 0 and 2 return a new StateHolder. Mode 1 returns the scope
 * FlowUtils.createScope builds over a job from Checks.createJob. Mode 3 returns a new
 * StatusMessageAdapter. Modes 4, 5 and any other value return Boolean.FALSE. Modes 0, 2 and 3
 * construct a new object on every call, so a caller that needs one shared instance must keep the
 * first result itself.
 */
package app.tasks;

import app.statusmessage.StatusMessageStore;
import com.garvolor.mersal.data.StatusMessageAdapter;
import functions.Function0;
import lambdas.Lambda;
import util.Checks;
import util.FlowUtils;
import viewmodel.StateHolder;

public final class SharedFactories extends Lambda implements Function0  {
    /**
     * The names aside, pageCacheFactory and repoFactory both yield a StateHolder, fragmentFactory
     * yields a scope, booleanFactory yields a StatusMessageAdapter, and the last two yield
     * Boolean.FALSE.
     */
    public static final SharedFactories pageCacheFactory = new SharedFactories(0);
    public static final SharedFactories fragmentFactory = new SharedFactories(1);
    public static final SharedFactories repoFactory = new SharedFactories(2);
    public static final SharedFactories booleanFactory = new SharedFactories(3);
    public static final SharedFactories falseFactory = new SharedFactories(4);
    public static final SharedFactories falseFactoryAlt = new SharedFactories(5);

    // Selects which default value invoke() produces.
    public final int mode;

    public SharedFactories(int mode){
        super(0);
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Each inner switch tests mode again, and both of its branches return the same kind of
        // value, so only the outer case decides the result.
        switch (mode){
            case 0:{
                switch (mode) {
                    case 0: {
                        // Reading StatusMessageStore.INSTANCE initialises that class, if that has
                        // not happened yet, before the holder is created.
                        StatusMessageStore store = StatusMessageStore.INSTANCE;
                        return new StateHolder();
                    }
                    default: {
                        StatusMessageStore store = StatusMessageStore.INSTANCE;
                        return new StateHolder();
                    }
                }
            }
            case 2:{
                switch (mode) {
                    case 0: {
                        StatusMessageStore store = StatusMessageStore.INSTANCE;
                        return new StateHolder();
                    }
                    default: {
                        StatusMessageStore store = StatusMessageStore.INSTANCE;
                        return new StateHolder();
                    }
                }
            }
            case 1:{
                return FlowUtils.createScope(Checks.createJob());
            }

            case 3:{
                return new StatusMessageAdapter();
            }
            case 4:{
                switch (mode) {
                    case 4: {
                        return Boolean.FALSE;
                    }
                    default: {
                        return Boolean.FALSE;
                    }
                }
            }
            // Mode 5 and any unknown mode land here and return FALSE, the same as mode 4.
            default:{
                switch (mode) {
                    case 4: {
                        return Boolean.FALSE;
                    }
                    default: {
                        return Boolean.FALSE;
                    }
                }
            }
        }
    }
}
