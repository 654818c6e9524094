package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;
import java.util.Set;

/**
 * The base class for business object helpers. Forwards loading, creating,
 * deleting and field setting to the session and the business objects.
 * 
 */
abstract public class BOHelperBase
{

    /**
     * Returns true if a field has a value (not null). <p>
     * 
     * FOR USE by Helpers only.
     * 
     * @param bo						The BusinessObject being processed
     * @param fieldName				The field to check.
     * @return							true if the field value has ever been set, false otherwise
     * @exception BusinessObjectException	if a processing exception occurs
     */
	protected boolean hasFieldValue(BusinessObject bo, String fieldName)
	    throws InvalidFieldException, BusinessObjectException
	{
		// The business object decides whether a field counts as having a value. This helper only
		// forwards the call.
		return ((BOBase) bo).isFieldSet( fieldName );
	}
	
    /**
     * Unlike hasFieldValue, this asks whether the object has the field at all, not whether it is
     * set.
     */
    protected boolean hasField(BusinessObject bo, String fieldName)
        throws InvalidFieldException, BusinessObjectException
    {
        return ((BOBase) bo).isFieldValid( fieldName );
    }

    /**
     * All objects are passed in one call together with the options and the optional transaction
     * id.
     */
    protected static ObjectId[] createObjects(Session s, String[] getFieldNames, BusinessObject[] arrayBo, 
                    PRequestOptions o, RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOBase.createObjectsWithOptions(s, getFieldNames, arrayBo, o, remoteTXId);
    }

    /**
     * Note the argument order: the always-fetched field names come before the requested ones here,
     * as queryWithAddOns expects.
     */
    protected static <T extends BusinessObject> BOIterator<T> loadIterator(BusinessObject bo, BusinessObjectDef bodef,
            String[] getAlwaysFieldNames, String[] getFieldNames,
            String sWhereClause, String sOrderBy,
            String[] saAddAlwaysOnFieldNames, String[] saAddOnFieldNames,
            Set<String> hsNeedToKnowFieldNames,
            PRequestOptions opts, RemoteTXId remoteTXId)
            throws BusinessObjectException, ServerException, NetworkException
    {
        return bo.queryWithAddOns(bodef, getAlwaysFieldNames, getFieldNames, sWhereClause, sOrderBy,
                                  saAddAlwaysOnFieldNames, saAddOnFieldNames,
                                  hsNeedToKnowFieldNames, opts, remoteTXId);
    }

    /**
     * This overload loads by object ids. The two field-name arrays are passed to BOBase in swapped
     * order, always-fetched first, which differs from this method's own parameter order.
     */
    protected static <T extends BusinessObject> BOIterator<T> loadIterator(Session s, 
                                            BusinessObjectDef      boDef,
                                            String[]               getFieldNames,
                                            String[]               getAlwaysFieldNames,
                                            Set<String>       hsNeedToKnowFieldNames,
                                            ObjectId[]             objIds,
                                            PRequestOptions opts, RemoteTXId remoteTXId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        return BOBase.loadObjects(s, boDef,
            getAlwaysFieldNames, getFieldNames, objIds, hsNeedToKnowFieldNames,
            opts, remoteTXId);
    }

    /**
     * Iterator of business objects of this type in the database.
     * @param s                         The session through which queries/updates are sent
     * @param boDef                     BusinessObjectDef of this type
     * @param getFieldNames             FieldsNames to get for object.
     * @param getAlwaysFieldNames       Addl. fields names that must be fetched
     *                                  for the class..
     * @param hsNeedToKnowFieldNames    BO field names that the caller is aware of (selected or not)
     * @param sWhereClause              Database WHERE clause.
     * @param sOrderBy                  Database ORDER BY clause.
     * @param remoteTXId remoteTXId
     * @param o o
     * @return iterator of business objects of this type in the database
     * @exception ServerException       if the DB query throws an exception
     * @exception NetworkException      if a communication error occurs
     * @exception BusinessObjectException  Invalid column name        
     * @see                             BusinessObjectDef
     */
    protected static <T extends BusinessObject> BOIterator<T> loadIterator(Session s,
                                            BusinessObjectDef boDef,
                                            String[]      getFieldNames,
                                            String[]      getAlwaysFieldNames,
                                            Set<String>   hsNeedToKnowFieldNames,
                                            String        sWhereClause,
                                            String        sOrderBy,
                                            PRequestOptions o, RemoteTXId remoteTXId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // The same swap applies here. Check the BOBase parameter order before reordering these
        // arguments.
        return BOBase.queryObjects(s, boDef,
            getAlwaysFieldNames, getFieldNames,
            sWhereClause, sOrderBy, hsNeedToKnowFieldNames,
            o, remoteTXId);
    }

    /**
     * Passes the objects contained in the array to BOBase in one batch.
     *
     * @param s         The session through which queries/updates are sent
     * @param bos       A list of BusinessObject(s).
     * @param o o
     * @param remoteTXId remoteTXId
     * @exception ServerException if the DB query throws an exception
     * @exception NetworkException
     * @exception BusinessObjectException 
     */
    protected static void updateObjects(Session s, BusinessObject[] bos,
                    PRequestOptions o, RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOBase.updateObjectsWithOptions(s, bos, o, remoteTXId);
    }

    /**
     * Deletes the collection of objects, sending the child objects to
     * the replacement parent object.
     * @param s session
     * @param arrayBo array of BO objects 
     * @param newParentObjectId  ObjectId of the new "parent" of child objects.     
     * @param o o
     * @param remoteTXId remoteTXId
     * @exception ServerException       if the DB query throws an exception
     * @exception NetworkException      if a communication error occurs
     * @exception BusinessObjectException 
     */
    protected static void deleteObjects(Session s, BusinessObject[] arrayBo,
                    ObjectId newParentObjectId,
                    PRequestOptions o, RemoteTXId remoteTXId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null session is rejected with an unchecked exception before anything is sent.
        if (s == null)
        {
            throw new IllegalArgumentException("Session parameter may not be null.");
        }
            // The argument checkings
        if (!s.validateBatch(arrayBo))
        {
            return;
        }
            // Every object must already have an ObjectId.
        ObjectId[] rgoi = new ObjectId[arrayBo.length];
        // Every object must have an ObjectId before any delete is sent. The first one missing
        // stops the whole batch, for example "at index 2".
        for (int i = 0; i < arrayBo.length; i++)
        {
            rgoi[i] = arrayBo[i].getObjectId();
            if (rgoi[i] == null)
            {
                throw new BusinessObjectException("Error deleting business objects: ObjectId" +
                                                  " was not set on object" + " at index " + i + ".");
            }
        }
            // object ids were valid. Go ahead and delete them from the database
        s.delete(arrayBo[0].getBusinessObjectDef(), rgoi, newParentObjectId, o, remoteTXId);
    }

    /**
     * Returns the length limit for the given limit type.
     * @param s session
     * @param limitFieldName limitFieldName
     * @return field length of limit field name
     * @throws BusinessObjectException 
     */
    protected static int getLengthLimit(Session s, String limitFieldName)
        throws BusinessObjectException
    {
        // The limit comes from the session, looked up by field name.
        return s.getGlobalPreferenceInt(limitFieldName);
    }

    // //////////////// Field Setting Methods /////////////////////////////////////////

    protected void setField(BOBase bo, int propId, BeginDate value)
        throws BusinessObjectException
    {
        bo.setBeginDateField(propId, value);
    }

    protected void setField(BOBase bo, int propId, boolean value)
        throws BusinessObjectException
    {
        bo.setBooleanField(propId, value);
    }

    protected void setField(BOBase bo, int propId, Cost value)
        throws BusinessObjectException
    {
        bo.setCostField(propId, value);
    }

    protected void setField(BOBase bo, int propId, Date value)
        throws BusinessObjectException
    {
        bo.setDateField(propId, value);
    }

    protected void setField(BOBase bo, int propId, double value)
        throws BusinessObjectException
    {
        bo.setDoubleField(propId, value);
    }

    protected void setField(BOBase bo, int propId, Duration value)
        throws BusinessObjectException
    {
        bo.setDurationField(propId, value);
    }

    protected void setField(BOBase bo, int propId, EndDate value)
        throws BusinessObjectException
    {
        bo.setEndDateField(propId, value);
    }

    protected void setField(BOBase bo, int propId, FormattedDouble value)
        throws BusinessObjectException
    {
        bo.setFormattedDoubleField(propId, value);
    }

    protected void setField(BOBase bo, int propId, int value)
        throws BusinessObjectException
    {
        bo.setIntField(propId, value);
    }

    protected void setField(BOBase bo, int propId, long value)
        throws BusinessObjectException
    {
        bo.setLongField(propId, value);
    }

    protected void setField(BOBase bo, int propId, LongString value)
        throws BusinessObjectException
    {
        bo.setLongStringField(propId, value);
    }

    protected void setField(BOBase bo, int propId, ObjectId value)
        throws BusinessObjectException
    {
        bo.setObjectIdField(propId, value);
    }

    protected void setField(BOBase bo, int propId, Percent value)
        throws BusinessObjectException
    {
        bo.setPercentField(propId, value);
    }

    protected void setField(BOBase bo, int propId, String value)
        throws BusinessObjectException
    {
        bo.setStringField(propId, value);
    }

    protected void setField(BOBase bo, int propId, Unit value)
        throws BusinessObjectException
    {
        bo.setUnitField(propId, value);
    }

    protected void setField(BOBase bo, int propId, UnitsPerTime value)
        throws BusinessObjectException
    {
        bo.setUnitsPerTimeField(propId, value);
    }

    protected void setField(BOBase bo, int propId, YesNo value)
        throws BusinessObjectException
    {
        bo.setYesNoField(propId, value);
    }

    /**
     * The overload that takes no value clears the field instead of setting it.
     */
    protected void setField(BOBase bo, int propId)
        throws BusinessObjectException
    {
        bo.clearField(propId);
    }

}
