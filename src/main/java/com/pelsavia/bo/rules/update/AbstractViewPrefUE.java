package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CreateEngine;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.update.KeyedClobClause;
import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.create.AbstractCreateViewPrefEngine;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

import java.sql.Types;

/**
 * Generic superclass to handle changes to view preferences.
 */
public abstract class AbstractViewPrefUE extends UpdateEngineImpl
{
  /*
   * Constructor
   */
  public AbstractViewPrefUE(PTransaction pTran)
  {
    super(pTran);
  }

  /**
   * Abstract method subclasses must implement. Returns the name of the column
   * in the datasource that holds the ID of the view preference.
   * 
   * @return name of the column that should be used to retrieve the view
   *         preferences id
   */
  protected abstract String resolveDataSource();

  /*
   * Return true if the column is of type BLOB (FieldType.LONGSTRING).
   */
  protected boolean isBlobField(String fieldName, BusinessObjectDef boDef)
  {
    if (boDef.getFieldType(fieldName) == FieldType.LONGSTRING)
      return true;
    else
      return false;
  }

  /**
   * Creates, updates or deletes the stored view preference data of each
   * changed field.
   * 
   * @param bo the business object holding the changed values
   * @param namespacePrefix prefix of the view preference keys
   * @param fieldNames names of the fields to store
   */
  protected void updateViewPrefs(BusinessObject bo, String namespacePrefix, String[] fieldNames) throws PrmRowSetException, PhoenixException
  {
    // If called by CreateEngine, then this is a no-op
    if (calledByCreateEngine)
      return;

    CreateEngine ce = null;
    PrmRowSet rowset = bo.getPrmRowSet();
    for (int i = 0; i < fieldNames.length; i++)
    {
      try
      {
        String fieldName = fieldNames[i];
        if (rowset.doesColumnExist(fieldName) && bo.isFieldChanged(bo.getBODef().getFieldId(fieldName)))
        {
          String fieldValue = rowset.getString(fieldName);
          // A null original value means no row exists yet, so the value is inserted rather than
          // updated.
          if (bo.getOriginalValue(fieldName) == null)
          {
            // need to create the view pref
            if (ce == null)
              ce = BOEngineFactory.createCreateEngine(getPTransaction(), bo.getBODef());
            // If the factory returns some other engine type, the new value is silently not stored.
            if (ce instanceof AbstractCreateViewPrefEngine)
            {
              AbstractCreateViewPrefEngine uce = (AbstractCreateViewPrefEngine) ce;
              uce.insertViewPrefData(bo, namespacePrefix, fieldName, fieldValue);
            }
          }
          else
          {
            // Update the view pref
            if ( fieldValue != null && fieldValue.toString().length() != 0 )
            {
              // The view preference id is read from the column that the subclass names; a wrong
              // column gives the wrong target row.
              int viewPrefId = rowset.getInt(resolveDataSource());
              String keyName = namespacePrefix + fieldName;
              boolean isBlobField = isBlobField(fieldName, bo.getBODef());
              if (!isBlobField)
              {
                int[] bindParamTypes = { Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
                Object[] bindParams = { fieldValue, viewPrefId, keyName };
                String updateSQL = "update vwprefdata set view_pref_value = ? where view_pref_id = ? and view_pref_key = ?";
                transaction.addBatchUpdate(new DMLClause(updateSQL, bindParamTypes, bindParams));
              }
              else
              {
                boolean isOracle = (getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE);
                int[] bindParamTypes;
                Object[] bindParams;
                String updateSQL;

                // On Oracle the blob column is first reset to an empty blob, then rewritten
                // through a locking select; other databases bind the value directly as a CLOB.
                if (isOracle)
                {
                  bindParamTypes = new int[] { Types.INTEGER, Types.VARCHAR };
                  bindParams = new Object[] { viewPrefId, keyName };
                  updateSQL = "update vwprefdata set view_pref_value_blob=empty_blob() where view_pref_id = ? and view_pref_key = ?";
                }
                else
                {
                  bindParamTypes = new int[] { Types.CLOB, Types.INTEGER, Types.VARCHAR };
                  bindParams = new Object[] { fieldValue, viewPrefId, keyName };
                  updateSQL = "update vwprefdata set view_pref_value_blob=? where view_pref_id = ? and view_pref_key = ?";
                }
                transaction.addBatchUpdate(new DMLClause(updateSQL, bindParamTypes, bindParams));

                // This clause must be queued after the empty_blob update, since it selects that
                // same row for update to stream the content in.
                if (isOracle)
                {
                  // select for update clause for oracle
                  updateSQL = "select " + "view_pref_value_blob" + " from vwprefdata where view_pref_id" + " = ? and view_pref_key" + " = '" + keyName + "' for update";
                  // source rowset
                  PrmRowSet oldPrmRowSet = bo.getPrmRowSet();
                  PrmRowSetMetaData metaData = (PrmRowSetMetaData) oldPrmRowSet.getMetaData();
                  // target rowset
                  PrmRowSet prmRowSet = bo.getNewRowSet();
                  String[] keyFieldNames = bo.getBODef().getKeyFieldNames();
                  int[] keyFieldIndices = new int[keyFieldNames.length];
                  // Copies each key field of the object into the new row set with its original
                  // column type, so the clause can bind those keys; the values are read with
                  // getInt, so keys are assumed to be integers.
                  for (int k = 0; k < keyFieldNames.length; k++)
                  {
                    int oldColIndex = metaData.getColumnIndex(keyFieldNames[k]);
                    prmRowSet.appendField(keyFieldNames[k], metaData.getColumnType(oldColIndex));
                    keyFieldIndices[k] = prmRowSet.getColumnIndex(keyFieldNames[k]);
                    prmRowSet.updateInt(keyFieldNames[k], oldPrmRowSet.getInt(oldColIndex));
                  }
                  KeyedClobClause dml = new KeyedClobClause(bo.getBODef(), updateSQL, prmRowSet, bo.getPrmRowSetIndex(), new int[] { prmRowSet.getColumnIndex(fieldName) }, 1, // field to be set
                  keyFieldIndices, keyFieldIndices.length, false, -1);
                  transaction.addBatchUpdate(dml);
                }
              }
            }
            else
            { // Remove the original value
              int viewPrefId = rowset.getInt(resolveDataSource());
              String keyName = namespacePrefix + fieldName;
              int[] bindParamTypes = { Types.INTEGER, Types.VARCHAR };
              Object[] bindParams = { viewPrefId, keyName };
              String deleteSQL = "DELETE FROM vwprefdata WHERE view_pref_id = ? AND view_pref_key = ?";
              transaction.addBatchUpdate(new DMLClause(deleteSQL, bindParamTypes, bindParams));
            }
          }
        }
      }
      catch (PrmRowSetException prse)
      {
        // Ignore row set errors and go on with the next field
      }
    }
  }

}
