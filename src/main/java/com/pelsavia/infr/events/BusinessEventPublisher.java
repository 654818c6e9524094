package com.pelsavia.infr.events;

/**
 * Sends business events to their subscribers.
 */
public interface BusinessEventPublisher
{
    /**
     * Implementations may queue the event and send it later instead of before returning.
     */
    void publishEvent(BusinessEvent event);
}
