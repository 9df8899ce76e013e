/*
 * Stand-in for Realm's io.realm.Realm (the database runtime), whose native library does not load
 * on the JVM. Only what the ticketing SDK calls: init(Context) and setDefaultConfiguration(...).
 * It keeps the context and the default configuration as the real one does; no database is opened.
 */
package io.realm;

import android.content.Context;

public final class Realm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }
}
