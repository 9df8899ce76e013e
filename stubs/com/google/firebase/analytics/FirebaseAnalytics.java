// Stand-in for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which is not
// served here. The app only declares a field of this type, so the class has no members.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
