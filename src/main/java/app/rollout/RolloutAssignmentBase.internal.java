// Left out of the build (see build/left-out.txt): the encoder registration of
// RolloutAssignmentBase, moved here unchanged. RolloutAssignmentEncoder is the library's generated
// encoder (firebase-config-interop), which has no public counterpart.
    static {
        // Both the base class and the concrete class map to the same encoder, so either type
        // encodes the same way.
        s9.a_2 config = new t9.d_2();
        // One encoder instance is registered under both classes, so both types use the same
        // encoder object.
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        config.a(RolloutAssignmentBase.class, encoder);
        config.a(RolloutAssignment.class, encoder);
    }
