/*
 * Saves the suspended state of a FlowEmitter.emit call. On resume it stores the result, flags
 * state with the sign bit as resuming, and calls emit again with null and itself.
 */
package app.tasks;

public final class SuspendCallContinuation extends nc.ContinuationImpl {
    public Object result;
    public int state;
    public final b1.FlowEmitter source;

    public SuspendCallContinuation(b1.FlowEmitter flowEmitter, lc.Continuation continuation) {
        super(continuation);
        this.source = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
