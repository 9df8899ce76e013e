/*
 * Process-wide registry of listeners for changes to the games list, created on the first call to a
 * synchronized getInstance. The contains check makes registering idempotent, and each listener
 * stays referenced until it unregisters.
 */
package com.elnevex.smartfile.ticketek.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that show the user's games register here to be told when the list changes.
 */
public class UpdateGamesListManager {

    public interface UpdateListener {
        void update(UpdateGamesListManager gamesListManager);
    }

    private static UpdateGamesListManager instance;
    private final List<UpdateListener> listeners = new ArrayList<>();

    public static synchronized UpdateGamesListManager getInstance() {
        if (instance == null) {
            instance = new UpdateGamesListManager();
        }
        return instance;
    }

    public void registerUpdateListener(UpdateListener listener) {
        // contains compares with equals, so registering twice keeps one entry and a single
        // unregister removes it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterUpdateListener(UpdateListener listener) {
        // Removing a listener that was never registered leaves the list unchanged.
        listeners.remove(listener);
    }
}
