package com.belravel.common.android.location.events;

/**
 * Posted on the RxBus when the user has been asked for location access.
 */
public class LocationPermissionAskedEvent {
}
