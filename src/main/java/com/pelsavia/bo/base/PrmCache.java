package com.pelsavia.bo.base;

import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.ObjectId;

/**
 * Object cache of a transaction: values by key, and business objects by BO name and id.
 */
public interface PrmCache
{
    public boolean containsKey(String key);

    public Object getObjects(String key);

    public void cacheObjects(String key, Object aBO);

    public void cacheBusinessObject(BusinessObject bo);

    /**
     * Finds only objects cached under the same BO name and the same id text.
     */
    public BusinessObject getBusinessObject(String BOName, ObjectId objId);
}
