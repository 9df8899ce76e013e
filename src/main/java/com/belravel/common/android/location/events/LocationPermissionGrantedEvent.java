package com.belravel.common.android.location.events;

/**
 * Posted on the RxBus when location access has been granted (or not).
 */
public class LocationPermissionGrantedEvent {

    public final boolean granted;

    public LocationPermissionGrantedEvent(boolean granted) {
        this.granted = granted;
    }
}
