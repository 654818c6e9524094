package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.List;

/**
 *
 *<p/> Defines methods required to update a business object
 */
public interface UpdateEngineApi extends LDBEngine
{
    /**
     * Clears engine state between updates.
     */
    public void reset();

    /**
     * Performs business rules for the updated business object {@code addObj}.
     * @param addObj
     * @return Updated objects.
     * @throws PhoenixException
     */
    public List<? extends BusinessObject> performBizRule(BusinessObject addObj)
            throws PhoenixException;

    /**
     * Performs business rules for the updated series of business objects.
     * @param addObjs
     * @return Updated objects.
     * @throws PhoenixException
     */
    public List<? extends BusinessObject>  performBizRuleBatch(BusinessObject[] addObjs)
            throws PhoenixException;

    /**
     * Performs field validation for the business objects.
     * @param addObjs
     * @throws PhoenixException
     */
    public void performFieldValidationRow(BusinessObject[] addObjs) throws PhoenixException;


    /**
     * Determine if all required fields have values, applying defaults where
     * they are missing.
     * @param addObj Updated BusinessObject
     * @return Updated BusinessObject
     * @throws PhoenixException
     */
    public BusinessObject processRequiredFields(BusinessObject addObj)
            throws PhoenixException;

    /**
     * Performs final updates.
     * @param addObj
     * @throws PhoenixException
     */
    public void performUpdate(BusinessObject addObj) throws PhoenixException;

    /**
     * Generates sequence number to be used in the update for the specified 
     * business object.
     * @param addObj
     * @throws PhoenixException
     */
    public void processSequenceNumber(BusinessObject addObj)
            throws PhoenixException;

    /**
     * Generates sequence number to be used in the update for the specified
     * business objects.
     * @param addObjs
     * @throws PhoenixException
     */
    public void processSequenceNumber(BusinessObject[] addObjs)
            throws PhoenixException;

    /**
     * Updates the business objects related to those given.
     */
    public void updateRelatedObjects(List<? extends BusinessObject> addObjs) throws PhoenixException;

    /**
     * Performs final UDF field updates.
     * @param addObj
     * @throws PhoenixException
     */
    public void updateUDFFields(BusinessObject addObj) throws PhoenixException;

    /**
     * Updates BusinessObject and all related business objects required to be updated atomically.
     * 
     * @param addObj
     * @throws PhoenixException
     */
    public void performUpdatesWithinTransaction(BusinessObject addObj)
            throws PhoenixException;

    /**
     * Updates BusinessObjects and all related business objects required to be updated atomically.
     * 
     * @param addObjs
     * @throws PhoenixException
     */
    public void performUpdateBatch (BusinessObject[] addObjs)
            throws PhoenixException;
    
    /**
     * Updates the business object.
     *
     * @param addObj
     * @throws PhoenixException
     */
    public void update(BusinessObject addObj) throws PhoenixException;

    /**
     * Commits the batch of updates to the specified table.
     *
     * @param tr
     * @param tableName
     * @param changeRS        A PrmRowSet instance that contains information about the changed rows.
     * @throws com.pelsavia.PhoenixException
     */
    public void updateBatch(PTransaction tr, String tableName, PrmRowSet changeRS)
            throws PhoenixException;


    /**
     * Performs post-commit processing for the business object.
     * @param addObj
     * @throws PhoenixException
     */
    public void doPostCommit(BusinessObject addObj) throws PhoenixException;

    /**
     * Performs post-commit processing for the business objects.
     *
     * @param addObjs  The objects that were just committed.
     * @throws com.pelsavia.PhoenixException
     */
    public void doPostCommitBatch(BusinessObject[] addObjs)
            throws PhoenixException;
}
