package com.pelsavia.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.ObjectId;

/**
 * Interface defining an engine for bulk object deletes.
 */
public interface ObjectDeleteEngine
extends LDBEngine
{
    /**
     * Removes the object having the given ObjectId.
     *
     * @param id ObjectId array of the business object to be deleted.
     *                
     * @param tid XML tree transaction ID.
     *
     * @return Number of objects deleted.
     * 
     * @throws PhoenixException
     */
    public int delete(final ObjectId[] id, final ObjectId tid)
    throws PhoenixException;

    /**
     * Removes the objects having the given ObjectIds.
     *
     * @param boDef BO to be deleted
     *
     * @param ids ObjectId array of BOs to be deleted.
     *
     * @param tid XML tree transaction ID.
     *
     * @return Number of objects deleted.
     *                       
     * @throws PhoenixException
     */
    public int deleteObjects(final BusinessObjectDef boDef,
                             final ObjectId[] ids, final ObjectId tid)
    throws PhoenixException;

    /**
     * Prepend a table name and trailing dot with table owner if the table is 
     * not a temporary table.
     *
     * @param sql SQL to which the table name will be prepended, if needed.
     *
     * @param tableName Table name.
     *
     * @param owner Table owner.
     *
     * @return Table name prefixed to <code>sql</code> if not a temp table;
     * else <code>sql</code> is unchanged.
     */
    public String prependTableOwner(String sql, String tableName, String owner);
}
