package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
*
* NonWorkType Object
*
*/
public class NonWorkType extends BusinessObject implements
   Serializable
   {
   /**
    * Creates a new NonWorkType(PSessionCommands)
    *
    * @throws PhoenixException
    */
   public NonWorkType(PSessionCommands session)
      throws PhoenixException
      {
      // Passing a null ObjectId makes this a new, unsaved NonWorkType rather than a view of an
      // existing row.
      super(session, NonWorkTypeDef.NONWORKTYPE_DEF, null);
      }

   /**
    * Creates a new NonWorkType(PSessionCommands, ObjectId)
    *
    * @param objID
    * @throws PhoenixException
    */
   public NonWorkType(PSessionCommands session, ObjectId objID)
      throws PhoenixException
      {
      // objID picks the existing record this object is bound to; the field layout always comes
      // from NONWORKTYPE_DEF.
      super(session, NonWorkTypeDef.NONWORKTYPE_DEF, objID);
      }

   /**
    * Static so callers can build a field list before any instance exists; the icon-related names
    * are added against this type's definition.
    */
   public static String addIconFieldNames(String fieldNames)
      throws PhoenixException
      {
      return BusinessObject.addIconFieldNames(
         NonWorkTypeDef.NONWORKTYPE_DEF, fieldNames);
      }

   /*-----------------------------------------------------
    *  Set Methods
    * -----------------------------------------------------
    */

   /**
    * Set NonWorkTypeId
    * @param nonWorkTypeId
    * @throws PhoenixException
    */
   public void setNonWorkTypeId(String nonWorkTypeId)
      throws PhoenixException
      {
      // Setters address fields by position, so each index here must stay in step with the field
      // order of NonWorkTypeDef. Getters use the named FLD_ constants instead.
      setObjectId(NonWorkTypeDef.ID_NonWorkTypeId, nonWorkTypeId);
      }

   /**
    * Set NonWorkCode
    * @param nonWorkCode
    * @throws PhoenixException
    */
   public void setNonWorkCode(String nonWorkCode)
      throws PhoenixException
      {
      setStringValue(NonWorkTypeDef.ID_NonWorkCode, nonWorkCode);
      }

   /**
    * Set NonWorkType
    * @param nonWorkType
    * @throws PhoenixException
    */
   public void setNonWorkType(String nonWorkType)
      throws PhoenixException
      {
      setStringValue(NonWorkTypeDef.ID_NonWorkType, nonWorkType);
      }

   /**
    * Set ResourceHourId
    * @param resourceHourId
    * @throws PhoenixException
    */
   public void setResourceHourId(String resourceHourId)
      throws PhoenixException
      {
      // Reference fields go through setObjectId, like the key at index 0, rather than being stored
      // as plain text.
      setObjectId(NonWorkTypeDef.ID_ResourceHourId, resourceHourId);
      }

   /**
    * Set ResourceId
    * @param resourceId
    * @throws PhoenixException
    */
   public void setResourceId(String resourceId)
      throws PhoenixException
      {
      setObjectId(NonWorkTypeDef.ID_ResourceId, resourceId);
      }

   /**
    * Set TimesheetId
    * @param timesheetId
    * @throws PhoenixException
    */
   public void setTimesheetId(String timesheetId)
      throws PhoenixException
      {
      setObjectId(NonWorkTypeDef.ID_TimesheetId, timesheetId);
      }

   /**
    * Set PendingOverTimeHourCount
    * @param pendingOverTimeHourCount
    * @throws PhoenixException
    */
   public void setPendingOverTimeHourCount(String pendingOverTimeHourCount)
      throws PhoenixException
      {
      // The pending overtime count is written through setNonNegativeValue, so the value check
      // applies to this field.
      setNonNegativeValue(NonWorkTypeDef.ID_PendingOverTimeHourCount, pendingOverTimeHourCount);
      }

   /**
    * Set PendingHourCount
    * @param pendingHourCount
    * @throws PhoenixException
    */
   public void setPendingHourCount(String pendingHourCount)
      throws PhoenixException
      {
      // Same non-negative setter as index 6; the getter hands the stored value back through
      // getObjectOrNull.
      setNonNegativeValue(NonWorkTypeDef.ID_PendingHourCount, pendingHourCount);
      }

   /**
    * Set SequenceNumber
    * @param sequenceNumber
    * @throws PhoenixException
    */
   public void setSequenceNumber(String sequenceNumber)
      throws PhoenixException
      {
      // The value is written as an integer at index 8. Its getter reads it back through
      // formatInt.
      setIntValue(NonWorkTypeDef.ID_SequenceNumber, sequenceNumber);
      }

   /*-----------------------------------------------------
    *  Get Methods
    * -----------------------------------------------------
    */

    /**
     * Get NonWorkTypeId
     * @return value.
     * @exception PhoenixException
     */
    public String getNonWorkTypeId()
       throws PhoenixException
       {
       return(formatIntAsString(NonWorkTypeDef.FLD_NonWorkTypeId));
       }

    /**
     * Get NonWorkCode
     * @return value.
     * @exception PhoenixException
     */
    public String getNonWorkCode()
       throws PhoenixException
       {
       return(getStringArray(NonWorkTypeDef.FLD_NonWorkCode));
       }

    /**
     * Get NonWorkType
     * @return value.
     * @exception PhoenixException
     */
    public String getNonWorkType()
       throws PhoenixException
       {
       return(getStringArray(NonWorkTypeDef.FLD_NonWorkType));
       }

    /**
     * Get ResourceHourId
     * @return value.
     * @exception PhoenixException
     */
    public String getResourceHourId()
       throws PhoenixException
       {
       return(formatIntAsString(NonWorkTypeDef.FLD_ResourceHourId));
       }

    /**
     * Get ResourceId
     * @return value.
     * @exception PhoenixException
     */
    public String getResourceId()
       throws PhoenixException
       {
       return(formatIntAsString(NonWorkTypeDef.FLD_ResourceId));
       }

    /**
     * Get TimesheetId
     * @return value.
     * @exception PhoenixException
     */
    public String getTimesheetId()
       throws PhoenixException
       {
       return(formatIntAsString(NonWorkTypeDef.FLD_TimesheetId));
       }

    /**
     * Get PendingOverTimeHourCount
     * @return value.
     * @exception PhoenixException
     */
    public String getPendingOverTimeHourCount()
       throws PhoenixException
       {
       // The result comes from getObjectOrNull instead of a formatter used by the other getters.
       return(getRawString(NonWorkTypeDef.FLD_PendingOverTimeHourCount));
       }

    /**
     * Get PendingHourCount
     * @return value.
     * @exception PhoenixException
     */
    public String getPendingHourCount()
       throws PhoenixException
       {
       return(getRawString(NonWorkTypeDef.FLD_PendingHourCount));
       }

    /**
     * Get SequenceNumber
     * @return value.
     * @exception PhoenixException
     */
    public String getSequenceNumber()
       throws PhoenixException
       {
       return(formatInt(NonWorkTypeDef.FLD_SequenceNumber));
       }

    /**
     * Get CreateDate
     * @return value.
     */
    public String getCreateDate()
       throws PhoenixException
       {
       // The create and update date and user fields have getters only; no setter in this class
       // writes them.
       return(formatDate(NonWorkTypeDef.FLD_CreateDate));
       }

    /**
     * Get LastUpdateDate
     * @return value.
     */
    public String getLastUpdateDate()
       throws PhoenixException
       {
       return(formatDate(NonWorkTypeDef.FLD_LastUpdateDate));
       }

    /**
     * Get CreateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getCreateUser()
       throws PhoenixException
       {
       return(getStringArray(NonWorkTypeDef.FLD_CreateUser));
       }

    /**
     * Get LastUpdateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getLastUpdateUser()
       throws PhoenixException
       {
       return(getStringArray(NonWorkTypeDef.FLD_LastUpdateUser));
       }

   }
