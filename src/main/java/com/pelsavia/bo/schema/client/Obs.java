package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
*
* Obs Object
*
*/
public class Obs extends BusinessObject implements
   Serializable
   {
   /**
    * Creates a new Obs(PSessionCommands)
    *
    * @throws PhoenixException
    */
   public Obs(PSessionCommands session)
      throws PhoenixException
      {
      // A null ObjectId creates a new Obs node that is not yet stored.
      super(session, ObsDef.OBS_DEF, null);
      }

   /**
    * Creates a new Obs(PSessionCommands, ObjectId)
    *
    * @param objID
    * @throws PhoenixException
    */
   public Obs(PSessionCommands session, ObjectId objID)
      throws PhoenixException
      {
      // Binds this object to the stored Obs node with this ID, under OBS_DEF.
      super(session, ObsDef.OBS_DEF, objID);
      }

   /**
    * Static so callers can add this type's icon fields to a field list before creating an
    * instance.
    */
   public static String addIconFieldNames(String fieldNames)
      throws PhoenixException
      {
      return BusinessObject.addIconFieldNames(
         ObsDef.OBS_DEF, fieldNames);
      }

   /*-----------------------------------------------------
    *  Set Methods
    * -----------------------------------------------------
    */

   /**
    * Set ObsId
    * @param obsId
    * @throws PhoenixException
    */
   public void setObsId(String obsId)
      throws PhoenixException
      {
      // Setter indices follow ObsDef field order. Index 4 has no setter here, so the description
      // is at 5.
      setObjectId(ObsDef.ID_ObsId, obsId);
      }

   /**
    * Set ParentObsId
    * @param parentObsId
    * @throws PhoenixException
    */
   public void setParentObsId(String parentObsId)
      throws PhoenixException
      {
      // The parent link is an ObjectId reference, so nodes form a tree through this field.
      setObjectId(ObsDef.ID_ParentObsId, parentObsId);
      }

   /**
    * Set SequenceNum
    * @param sequenceNum
    * @throws PhoenixException
    */
   public void setSequenceNum(String sequenceNum)
      throws PhoenixException
      {
      // The integer written at index 2 is read back through formatInt in getSequenceNum.
      setIntValue(ObsDef.ID_SequenceNum, sequenceNum);
      }

   /**
    * Set ObsName
    * @param obsName
    * @throws PhoenixException
    */
   public void setObsName(String obsName)
      throws PhoenixException
      {
      setStringValue(ObsDef.ID_ObsName, obsName);
      }

   /**
    * Set ObsDescription
    * @param obsDescription
    * @throws PhoenixException
    */
   public void setObsDescription(String obsDescription)
      throws PhoenixException
      {
      // The description goes through setLongString and is read back with formatLongString, not the
      // plain string path.
      setLongString(ObsDef.ID_ObsDescription, obsDescription);
      }

   /**
    * Set Guid
    * @param guid
    * @throws PhoenixException
    */
   public void setGuid(String guid)
      throws PhoenixException
      {
      // The GUID is stored as an ordinary string field.
      setStringValue(ObsDef.ID_Guid, guid);
      }

   /*-----------------------------------------------------
    *  Get Methods
    * -----------------------------------------------------
    */

    /**
     * Get ObsId
     * @return value.
     * @exception PhoenixException
     */
    public String getObsId()
       throws PhoenixException
       {
       return(formatIntAsString(ObsDef.FLD_ObsId));
       }

    /**
     * Get ParentObsId
     * @return value.
     * @exception PhoenixException
     */
    public String getParentObsId()
       throws PhoenixException
       {
       return(formatIntAsString(ObsDef.FLD_ParentObsId));
       }

    /**
     * Get SequenceNum
     * @return value.
     * @exception PhoenixException
     */
    public String getSequenceNum()
       throws PhoenixException
       {
       return(formatInt(ObsDef.FLD_SequenceNum));
       }

    /**
     * Get ObsName
     * @return value.
     * @exception PhoenixException
     */
    public String getObsName()
       throws PhoenixException
       {
       return(getStringArray(ObsDef.FLD_ObsName));
       }

    /**
     * Get ObsDescription
     * @return value.
     * @exception PhoenixException
     */
    public String getObsDescription()
       throws PhoenixException
       {
       return(formatLongString(ObsDef.FLD_ObsDescription));
       }

    /**
     * Get Guid
     * @return value.
     * @exception PhoenixException
     */
    public String getGuid()
       throws PhoenixException
       {
       return(getStringArray(ObsDef.FLD_Guid));
       }

    /**
     * Get CreateDate
     * @return value.
     */
    public String getCreateDate()
       throws PhoenixException
       {
       // The audit date and user fields have getters only in this class.
       return(formatDate(ObsDef.FLD_CreateDate));
       }

    /**
     * Get LastUpdateDate
     * @return value.
     */
    public String getLastUpdateDate()
       throws PhoenixException
       {
       return(formatDate(ObsDef.FLD_LastUpdateDate));
       }

    /**
     * Get CreateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getCreateUser()
       throws PhoenixException
       {
       return(getStringArray(ObsDef.FLD_CreateUser));
       }

    /**
     * Get LastUpdateUser
     * @return value.
     * @exception PhoenixException
     */
    public String getLastUpdateUser()
       throws PhoenixException
       {
       return(getStringArray(ObsDef.FLD_LastUpdateUser));
       }

   }
