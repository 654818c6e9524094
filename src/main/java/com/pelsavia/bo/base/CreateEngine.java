package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * Engine that inserts new business objects, either one at a time, as an array, or built from the
 * rows of a row set.
 */
public interface CreateEngine extends BOEngine {

    /**
     * Create a new object in the database
     * <p>
     * This method is typically called by the business object on behalf of a
     * client.
     * @param newBO new object to create
     * @throws PhoenixException if anything bad happens
     */
    void create(BusinessObject newBO) throws com.pelsavia.PhoenixException;

    /**
     * Create a set of new objects
     * <p>
     * This method is typically called by the business object on behalf of a
     * client.
     * 
     * @param newBOs array of new objects to create (implementations of an
     *        abstract business object class)
     * @return an array of the ObjectIds of the objects created, in the same order as they
     *         were passed in newBOs.
     * @throws PhoenixException if anything bad happens
     */
    ObjectId[] create(BusinessObject[] newBOs) throws com.pelsavia.PhoenixException;

    /**
     * Instantiate and call create() on a set of new objects of the specified
     * type.
     * 
     * @param pTran A Transaction (used to select database, plus other uses)
     * @param BOName name of the type of objects to create (i.e. "Activity")
     * @param prs PrmRowSet containing valid rows (CURRENT_ROW_VALUES for PRS)
     * @return an array of the ObjectIds of the objects created, in the same order as the
     *         rows of prs.
     * @throws PhoenixException if anything bad happens
     */
    ObjectId[] createBatch(PTransaction pTran, String BOName, PrmRowSet prs)
            throws com.pelsavia.PhoenixException;

}
