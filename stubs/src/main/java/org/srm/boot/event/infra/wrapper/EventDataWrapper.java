/*
 * Stand-in for the event bus's org.srm.boot.event.infra.wrapper.EventDataWrapper: a published event,
 * whose data is JSON text.
 */
package org.srm.boot.event.infra.wrapper;

public class EventDataWrapper {

    private final String eventCode;
    private final String data;

    public EventDataWrapper(String eventCode, String data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getData() {
        return data;
    }
}
