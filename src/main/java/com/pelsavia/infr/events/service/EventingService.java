package com.pelsavia.infr.events.service;

import com.pelsavia.infr.events.EventOpcode;

/**
 * Read-only view of the per-database eventing settings; callers ask it whether a business object
 * change should be advertised.
 */
public interface EventingService
{
    /**
     * Checks if eventing is enabled for the business object and operation.
     * @param boName business object 
     * @param operationType operation opcode
     * @return true if events are enabled for this combination
     */
    boolean isEventingEnabled(String boName, EventOpcode operationType);
    
    /**
     * @return If the business object associated costs should be advertised.
     */
    boolean getShowCosts();
}
