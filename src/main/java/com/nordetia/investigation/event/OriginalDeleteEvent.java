/*
 * Event whose only field, curPosition, starts at 0 until set.
 */
package com.nordetia.investigation.event;

public class OriginalDeleteEvent {
    public int curPosition;
}
