package com.pelsavia.infr.queue;

/**
 * Marks a class whose remote calls pass only minimal transfer objects.
 */
public interface MinimalTORemoteMarker
{
}
