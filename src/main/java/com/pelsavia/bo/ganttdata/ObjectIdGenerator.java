package com.pelsavia.bo.ganttdata;

import com.pelsavia.common.value.ObjectId;

/**
 * Hands out ids for objects created on the client before they are saved.
 */
public interface ObjectIdGenerator
{
    /**
     * Returns the id to give one newly created object that has not been saved yet.
     */
    public ObjectId getNewObjectId();
}
