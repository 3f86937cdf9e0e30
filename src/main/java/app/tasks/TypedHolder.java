/*
 * Wraps a no-argument function as a navigate-up callback and exposes it through
 * getFunctionDelegate. Equality and hashing follow the wrapped function, not the wrapper, so two
 * holders around equal functions compare equal and hash alike whatever their kind.
 */
package app.tasks;

import core.Function;
import functions.Function0;
import jvmsupport.FunctionAdapter;
import navui.NavigateUpCallback;
import stdlib.Checks;

public final class TypedHolder implements NavigateUpCallback, FunctionAdapter {
    public final int kind;
    public final Function0 value;

    public TypedHolder(Function0 function0, int i) {
        this.kind = i;
        this.value = function0;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        Function0 function0 = this.value;
        // Equal to any adapter of the same callback type that wraps an equal function
        if (obj instanceof NavigateUpCallback && (obj instanceof FunctionAdapter)) {
            return Checks.areEqual(function0, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // value must be non-null, or hashCode throws; kind is ignored here, just as in equals.
        return this.value.hashCode();
    }
}
