/*
 * Event carrying one isEdit flag set at construction.
 */
package com.nordetia.investigation.event;

public class FinishAccountEvent {
    public boolean isEdit;

    public FinishAccountEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
