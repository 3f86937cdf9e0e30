/*
 * Supplies a value from source.e(); both mode branches call it, so the result is the same whatever
 * mode holds. c() delegates to computeResult.
 */
package app.tasks;

public final class ResultSupplier extends uc.j_2 implements tc.a_2 {
    public final int mode;
    public final d.n_2 source;

    public ResultSupplier(d.n_2 source, int n) {
        super(0);
        this.mode = n;
        this.source = source;
    }

    public final p1.b_2 computeResult() {
        switch (this.mode) {
            default: {
                return this.source.e();
            }
            // Case 1 falls through to the same call as default.
            case 1: 
        }
        return this.source.e();
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            default: {
                return this.computeResult();
            }
            case 1: 
        }
        return this.computeResult();
    }
}
