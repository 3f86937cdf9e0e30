/*
 * Supplies a value from the host activity on demand. Kind 4 yields the activity's default
 * ViewModel provider factory, and every other kind yields its ViewModelStore. The nested switches
 * all resolve to getViewModelStore, so 4 is the only value that changes the result.
 */
package app.tasks;

import activity.HostActivity;
import functions.NoArgFunction;
import lambdas.LambdaBase;

public final class StoreOwnerSupplier extends LambdaBase implements NoArgFunction {
    /**
     * Fixed at construction; only the value 4 selects the factory over the store.
     */
    public final int kind;
    public final HostActivity owner;

    public StoreOwnerSupplier(HostActivity hostActivity, int i) {
        super(0);
        this.kind = i;
        this.owner = hostActivity;
    }

    @Override
    public final Object provide() {
        int i = this.kind;
        switch (i) {
            case 2:
            case 3:
                switch (i) {
                    case 2:
                        return this.owner.getViewModelStore();
                    case 3:
                        return this.owner.getViewModelStore();
                    default:
                        return this.owner.getViewModelStore();
                }
            // The only branch that returns the factory; cases 2 and 3 and the default all return
            // the store.
            case 4:
                return this.owner.getDefaultViewModelProviderFactory();
            default:
                switch (i) {
                    case 2:
                        return this.owner.getViewModelStore();
                    case 3:
                        return this.owner.getViewModelStore();
                    default:
                        return this.owner.getViewModelStore();
                }
        }
    }
}
