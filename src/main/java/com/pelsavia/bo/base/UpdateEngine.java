package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.List;

/**
 * Contract for validating, sequencing and writing business objects, followed by post-commit work.
 */
public interface UpdateEngine extends LDBEngine
{
  public void reset ();

  public List<? extends BusinessObject> performBizRule (BusinessObject bo)
          throws PhoenixException;
  
  public List<? extends BusinessObject> performBizRuleBatch (BusinessObject[] bos)
          throws PhoenixException;

  public void performFieldValidationRow (BusinessObject[] bos)
          throws PhoenixException;

  /**
   * This method check for null in required fields
   */
  public BusinessObject processRequiredFields (BusinessObject bo)
          throws PhoenixException;

  /**
   * Writes the database change for a single object.
   */
  public void performUpdate (BusinessObject bo) throws PhoenixException;

  public void processSequenceNumber (BusinessObject bo)
          throws PhoenixException;

  public void processSequenceNumber (BusinessObject[] bos)
          throws PhoenixException;
  
  //============================================================
  //          SUB-OBJECT PROCESSING
  //============================================================
  
  /**
   * Updates all sub-objects (i.e. parents, roots, related objects) of the
   * specified business objects.
   */
  public void updateRelatedObjects (List<? extends BusinessObject> bos) throws PhoenixException;
  
  /**
   * Updates the user-defined field values that belong to the object.
   */
  public void updateUDFFields (BusinessObject bo)
          throws com.pelsavia.PhoenixException;

  /**
   * Prepares the database updates for the specified BusinessObject within the
   * current transaction.
   */
  public void performUpdatesWithinTransaction (BusinessObject bo)
          throws com.pelsavia.PhoenixException;

  /**
   * Prepares the database updates for each BusinessObject in the specified
   * array.
   */
  public void performUpdateBatch (BusinessObject[] bos)
          throws com.pelsavia.PhoenixException;

  /**
   * Manages update of the specified BusinessObject instance within the current
   * user transaction (which can be a no-transaction). The update operation
   * inserts, deletes or updates the database row to which the specified
   * BusinessObject corresponds.
   */
  public void update (BusinessObject bo) throws PhoenixException;

  /**
   * This methods updates using batches.
   */
  public void updateBatch (PTransaction ptrans, String sSql,
          PrmRowSet prmRs) throws com.pelsavia.PhoenixException;

  /**
   * Performs all post-commit operations for specified BusinessObject
   */
  public void doPostCommit (BusinessObject bo) throws PhoenixException;

  /**
   * Performs all post-commit operations for the specified BusinessObjects
   */
  public void doPostCommitBatch (BusinessObject[] bos) throws PhoenixException;

}
