/*
 * Keeps the value a suspended load is resumed with and calls owner.d again, passing itself.
 */
package app.query;

import w1.t3_2;

public final class PagingLoadContinuation extends nc.c_2 {
    public int signatureBits;
    public final AppCompatHost owner;
    public Object suspendResult;
    public t3_2 loadParams;

    public PagingLoadContinuation(AppCompatHost owner, lc.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the sign bit of signatureBits before calling back, which marks this call as a
        // resumption.
        this.signatureBits |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
