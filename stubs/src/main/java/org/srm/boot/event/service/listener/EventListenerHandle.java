/*
 * Stand-in for the event bus's org.srm.boot.event.service.listener.EventListenerHandle: a bean that
 * handles the events published under its bean name (see EventDispatchController).
 */
package org.srm.boot.event.service.listener;

import org.srm.boot.event.infra.wrapper.EventDataWrapper;

public interface EventListenerHandle {

    void eventHandle(EventDataWrapper eventDataWrapper);
}
