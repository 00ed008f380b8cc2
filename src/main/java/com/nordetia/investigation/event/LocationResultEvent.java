/*
 * Event with no fields; its type alone is the signal.
 */
package com.nordetia.investigation.event;

public class LocationResultEvent {
}
