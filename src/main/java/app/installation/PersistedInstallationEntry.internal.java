// Left out of the build (see build/left-out.txt): the pieces of PersistedInstallationEntry that use
// the library's generated builder (o.i4_2 = AutoValue_PersistedInstallationEntry.Builder of
// firebase-installations, package-private), moved here unchanged.
import o.i4_2;

    static {
        // The default entry has zero times and status ATTEMPT_MIGRATION. h() is called only after
        // the fields are set.
        i4_2 builder = new i4_2();
        builder.f = 0L;
        builder.k(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h();
    }

    /**
     * Copies every field into a new builder so one field can change while the rest stay the same.
     */
    public final i4_2 toBuilder() {
        // Each builder slot takes one field. A new field needs a slot here too, or toBuilder drops
        // it.
        i4_2 builder = new i4_2();
        builder.a = firebaseInstallationId;
        builder.b = registrationStatus;
        builder.c = authToken;
        builder.d = refreshToken;
        builder.e = expiresInSecs;
        builder.f = tokenCreationEpochInSecs;
        builder.v = fisError;
        return builder;
    }

