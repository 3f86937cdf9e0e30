/*
 * Supplies a b_2 for a fragment of type a0_2, with c() returning getStore(). getStore calls W() on
 * the fragment and then e() on that result. Every value of kind takes this same path, so kind has
 * no effect on the outcome.
 */
package app.async;

import l1.a0_2;

import p1.b_2;

import tc.a_2;

import uc.j_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final int kind;
    public final a0_2 fragment;

    public final b_2 getStore() {
        b_2 result;
        int kind = this.kind;
        a0_2 fragment = this.fragment;
        switch (kind) {
            case 0:
                result = fragment.W().e();
                break;
            default:
                result = fragment.W().e();
                break;
        }
        return result;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                return getStore();
            default:
                return getStore();
        }
    }

    public ViewModelStoreProvider(a0_2 fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
}
