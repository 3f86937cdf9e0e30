// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): properties the
// class lacks are skipped when it is read (also what happens without this annotation).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
