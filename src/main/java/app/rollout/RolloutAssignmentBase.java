/*
 * Abstract base holding only an int constant; RolloutAssignment extends it.
 */
package app.rollout;

public abstract class RolloutAssignmentBase {
    public static final int DEFAULT_VALUE = 0;
}
