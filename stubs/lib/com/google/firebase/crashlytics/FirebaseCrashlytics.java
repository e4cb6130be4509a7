// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-report SDK
// no registry here serves: every call does nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {}

    public void recordException(Throwable throwable) {}

    public void log(String message) {}
}
