package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Baseline Types categorize the purpose of a baseline.
 * Each type has a name and a sequence number.
*/
public class BaselineType extends BusinessObject implements Serializable
{

  /**
   * Creates a new BaselineType object.
   *
   * @param sessionCommands - The session commands.
   * @exception PhoenixException - An exception error.
   */
  public BaselineType (PSessionCommands sessionCommands) throws PhoenixException
  {
    // A null object id gives a new, unsaved baseline type. Use the other constructor to load a
    // stored one.
    super (sessionCommands, BaselineTypeDef.BASELINETYPE_DEF, null);
  }

  /**
   * Creates a new BaselineType object and retrieves its data.
   *
   * @param sessionCommands - The session commands.
   * @param objID - The BaselineType object id.
   * @exception PhoenixException - An exception error.
   */
  public BaselineType (PSessionCommands sessionCommands, ObjectId objID) throws PhoenixException
  {
    super (sessionCommands, BaselineTypeDef.BASELINETYPE_DEF, objID);
  }

 /**
  * A public method that returns the field names for the icon fields of the BaselineType business object.
  * For internal use only.
  */
 public static String addIconFieldNames (String fieldNames) throws PhoenixException
 {
     // Delegates with the baseline type definition so the icon fields come from this schema.
     return BusinessObject.addIconFieldNames (BaselineTypeDef.BASELINETYPE_DEF, fieldNames);
 }
/**
   * Unique Id of the baseline type.
 */
  public void setBaselineTypeId (String baselineTypeId) throws PhoenixException
  {
      // The setter indices 0 to 2 must match the field order in BaselineTypeDef.
      setObjectId (0, baselineTypeId);
  }
  /**
   * Sequence place of the baseline type.
 */
  public void setSequenceNum (String sequenceNum) throws PhoenixException
  {
      setIntValue (1, sequenceNum);
  }
  /**
   * Name of the baseline type.
 */
  public void setType (String type) throws PhoenixException
  {
      // The type name is stored as a plain string at position 2.
      setStringValue (2, type);
  }

  /**
   * Unique Id of the baseline type.
   *
   * @return baselineTypeId - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getBaselineTypeId () throws PhoenixException
  {
      return formatIntAsString (BaselineTypeDef.FLD_BaselineTypeId);
  }

  /**
   * Sequence place of the baseline type.
   *
   * @return sequenceNum - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getSequenceNum () throws PhoenixException
  {
      return formatInt (BaselineTypeDef.FLD_SequenceNum);
  }

  /**
   * Name of the baseline type.
   *
   * @return type - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getType () throws PhoenixException
  {
      return getStringArray (BaselineTypeDef.FLD_Type);
  }

  /**
   * Date on which this record was created.
   *
   * @return createDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateDate () throws PhoenixException
  {
      // The audit date and user fields have no setters and are only read.
      return formatDate (BaselineTypeDef.FLD_CreateDate);
  }

  /**
   * Date on which this record was last updated.
   *
   * @return lastUpdateDate - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateDate () throws PhoenixException
  {
      return formatDate (BaselineTypeDef.FLD_LastUpdateDate);
  }

  /**
   * User id of creator.
   *
   * @return createUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getCreateUser () throws PhoenixException
  {
      return getStringArray (BaselineTypeDef.FLD_CreateUser);
  }

  /**
   * User id of individual who last updated this record.
   *
   * @return lastUpdateUser - field value.
   * @exception PhoenixException - An exception error.
 */
  public String getLastUpdateUser () throws PhoenixException
  {
      return getStringArray (BaselineTypeDef.FLD_LastUpdateUser);
  }

}
