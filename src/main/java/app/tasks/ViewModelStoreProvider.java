/*
 * Supplies a ViewModelStore by resolving a Lazy store owner and asking it for its store. invoke
 * returns the same lookup for every mode, and the owner is only created when a store is first
 * requested.
 */
package app.tasks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import functions.Function0;
import lambdas.Lambda;
import runtime.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy storeLazy;

    public final int mode;

    public ViewModelStoreProvider(Lazy storeLazy, int mode){
        super(0);
        this.mode = mode;
        this.storeLazy = storeLazy;
    }

    public ViewModelStore getViewModelStore(){
        switch (mode){
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: {
             // Each call asks the owner again instead of keeping the store, so it returns whatever
             // store the owner currently gives. The cast fails if the Lazy yields something that
             // is not a ViewModelStoreOwner.
             return ((ViewModelStoreOwner) this.storeLazy.getValue()).getViewModelStore();
            }
            default: {
                return ((ViewModelStoreOwner) this.storeLazy.getValue()).getViewModelStore();
            }
        }
    }


    @Override
    public Object invoke() {
        switch (mode){
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:{
                return getViewModelStore();
            }
            default: {
                return getViewModelStore();
            }
        }
    }
}
