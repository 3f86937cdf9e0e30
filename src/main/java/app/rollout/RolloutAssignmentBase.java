package app.rollout;

/**
 * Base type under which rollout assignments are registered with the encoder.
 */
public abstract class RolloutAssignmentBase {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Both the base class and the concrete class map to the same encoder, so either type
        // encodes the same way.
        s9.a_2 config = new t9.d_2();
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        config.a(RolloutAssignmentBase.class, encoder);
        config.a(RolloutAssignment.class, encoder);
    }
}
