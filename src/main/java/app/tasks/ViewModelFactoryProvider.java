/*
 * Supplies the ViewModelProvider.Factory for a lazily obtained store owner. invoke resolves the
 * Lazy and returns the owner's default factory when it has one. Otherwise it falls back to the
 * factory from the owner field's getDefaultViewModelProviderFactory. Every mode follows this same
 * path, so mode does not change the result.
 */
package app.tasks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import functions.Function0;
import l1.a0_2;
import lambdas.Lambda;
import runtime.Lazy;
import util.Checks;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final a0_2 owner;
    public final Lazy viewModelLazy;

    public final int mode;

    public ViewModelFactoryProvider(a0_2 owner, Lazy viewModelLazy, int mode){
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.viewModelLazy = viewModelLazy;
    }

    // Prefers the lazy owner's default factory, falling back to the owner's own.
    public ViewModelProvider.Factory getDefaultViewModelFactory(){
        switch (mode){
            case 0: case 1: case 2: case 3: case 4: {
                // Resolving the Lazy here creates the store owner on first use, so the lookup
                // happens only when a factory is first requested.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
                ViewModelProvider.Factory factory;

                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null default factory from the store owner counts as no factory and falls
                    // through to the owner field.
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = this.owner.getDefaultViewModelProviderFactory();
                // Only the fallback result goes through this check, under the name
                // defaultViewModelProviderFactory. A factory from the store owner has already been
                // tested for null above.
                Checks.checkNotNullExpressionValue(factory,"defaultViewModelProviderFactory");
                return factory;
            }
            default: {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)this.viewModelLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;

                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }

                factory = this.owner.getDefaultViewModelProviderFactory();
                Checks.checkNotNullExpressionValue(factory,"defaultViewModelProviderFactory");
                return factory;
            }
        }
    }


    @Override
    public Object invoke() {
        // Mode 0, modes 1 to 5 and any other value all return getDefaultViewModelFactory(), so the
        // cases differ only in how they are grouped.
        switch (mode){
            case 0:{
                return getDefaultViewModelFactory();
            }
            case 1: case 2: case 3: case 4: case 5: {
                return getDefaultViewModelFactory();
            }
            default: {
                return getDefaultViewModelFactory();
            }
        }
    }

}
