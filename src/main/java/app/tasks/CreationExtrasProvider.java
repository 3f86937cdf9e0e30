/*
 * Supplies the CreationExtras used when building a ViewModel, taken lazily from a store owner.
 * invoke resolves the Lazy. If the owner also provides a default factory, invoke returns that
 * owner's default creation extras, and otherwise it returns the empty extras instance. Every mode
 * value follows the same path, so mode does not change the result.
 */
package app.tasks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import functions.Function0;
import lambdas.Lambda;
import runtime.Lazy;
import viewmodel.CreationExtras;
import viewmodel.EmptyCreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy extrasLazy;

    public final int mode;

    public CreationExtrasProvider(Lazy extrasLazy, int mode){
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.extrasLazy = extrasLazy;
    }

    public CreationExtras getDefaultCreationExtras(){
        switch (mode){

            case 0:case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
                // getValue runs the lazy initialiser on its first call, so the owner is only
                // created once extras are first needed. The cast fails if the Lazy yields
                // something that is not a ViewModelStoreOwner.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.extrasLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)?(HasDefaultViewModelProviderFactory)storeOwner:null;
                // An owner without a default factory, such as a plain ViewModelStoreOwner, gets
                // EmptyCreationExtras rather than null.
                return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras(): EmptyCreationExtras.INSTANCE;
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.extrasLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)?(HasDefaultViewModelProviderFactory)storeOwner:null;
                return factoryOwner != null?factoryOwner.getDefaultViewModelCreationExtras(): EmptyCreationExtras.INSTANCE;
            }
        }
    }


    @Override
    public Object invoke() {
        switch (mode){
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
                return getDefaultCreationExtras();
            }
            default: {
                return getDefaultCreationExtras();
            }
        }
    }
}
