package com.pelsavia.bo.remoting;

import com.pelsavia.bo.base.client.BusinessObject;

import java.io.Serializable;

/**
 * Base interface to modifier logic on the BusinessObjects in a store.
 *
 * @see UserStoreBOModifier
 */
public interface StoreBOModifier extends Serializable
{
    /**
     * Modify the BusinessObject.
     *
     * @param bo the BusinessObject to modify.
     * @return whether the bo was modified.
     */
    public boolean modify(BusinessObject bo);
}
