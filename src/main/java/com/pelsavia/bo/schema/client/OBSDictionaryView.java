package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
*
* OBSDictionaryView Object
*
*/
public class OBSDictionaryView extends BusinessObject implements
   Serializable
   {
   /**
    * Creates a new OBSDictionaryView(PSessionCommands)
    *
    * @throws PhoenixException
    */
   public OBSDictionaryView(PSessionCommands session)
      throws PhoenixException
      {
      // A null ObjectId makes a new view preference that is not yet stored.
      super(session, OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF, null);
      }

   /**
    * Creates a new OBSDictionaryView(PSessionCommands, ObjectId)
    *
    * @param objID
    * @throws PhoenixException
    */
   public OBSDictionaryView(PSessionCommands session, ObjectId objID)
      throws PhoenixException
      {
      // Binds this object to the stored view preference with this ID, under OBSDICTIONARYVIEW_DEF.
      super(session, OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF, objID);
      }

   /**
    * Static helper that extends a caller's field list with this type's icon fields.
    */
   public static String addIconFieldNames(String fieldNames)
      throws PhoenixException
      {
      return BusinessObject.addIconFieldNames(
         OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF, fieldNames);
      }

   /*-----------------------------------------------------
    *  Set Methods
    * -----------------------------------------------------
    */

   /**
    * Set ViewPrefId
    * @param viewPrefId
    * @throws PhoenixException
    */
   public void setViewPrefId(String viewPrefId)
      throws PhoenixException
      {
      // Indices follow OBSDictionaryViewDef field order. Index 3 has no setter here, so UserId is
      // at 4.
      setObjectId(OBSDictionaryViewDef.ID_ViewPrefId, viewPrefId);
      }

   /**
    * Set OBSDictionaryViewName
    * @param oBSDictionaryViewName
    * @throws PhoenixException
    */
   public void setOBSDictionaryViewName(String oBSDictionaryViewName)
      throws PhoenixException
      {
      setStringValue(OBSDictionaryViewDef.ID_OBSDictionaryViewName, oBSDictionaryViewName);
      }

   /**
    * Set OBSDictionaryColumns
    * @param oBSDictionaryColumns
    * @throws PhoenixException
    */
   public void setOBSDictionaryColumns(String oBSDictionaryColumns)
      throws PhoenixException
      {
      // The column list is stored as one string; its internal format is not handled by this class.
      setStringValue(OBSDictionaryViewDef.ID_OBSDictionaryColumns, oBSDictionaryColumns);
      }

   /**
    * Set UserId
    * @param userId
    * @throws PhoenixException
    */
   public void setUserId(String userId)
      throws PhoenixException
      {
      // The owning user is written as an ObjectId reference, and getUserId returns its integer as
      // a string.
      setObjectId(OBSDictionaryViewDef.ID_UserId, userId);
      }

   /*-----------------------------------------------------
    *  Get Methods
    * -----------------------------------------------------
    */

    /**
     * Get ViewPrefId
     * @return value.
     * @exception PhoenixException
     */
    public String getViewPrefId()
       throws PhoenixException
       {
       return(formatIntAsString(OBSDictionaryViewDef.FLD_ViewPrefId));
       }

    /**
     * Get OBSDictionaryViewName
     * @return value.
     * @exception PhoenixException
     */
    public String getOBSDictionaryViewName()
       throws PhoenixException
       {
       return(getStringArray(OBSDictionaryViewDef.FLD_OBSDictionaryViewName));
       }

    /**
     * Get OBSDictionaryColumns
     * @return value.
     * @exception PhoenixException
     */
    public String getOBSDictionaryColumns()
       throws PhoenixException
       {
       return(getStringArray(OBSDictionaryViewDef.FLD_OBSDictionaryColumns));
       }

    /**
     * Get UserId
     * @return value.
     * @exception PhoenixException
     */
    public String getUserId()
       throws PhoenixException
       {
       return(formatIntAsString(OBSDictionaryViewDef.FLD_UserId));
       }

   }
