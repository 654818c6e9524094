package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
    The Business Object representation of the RiskType project schema object.
*/
public class RiskType extends BusinessObject implements Serializable
{
  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands
  @exception PhoenixException
  */
  public RiskType(PSessionCommands sessionCommands)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, RiskTypeDef.RISKTYPE_DEF, null);
  }

  /**                                                             
  constructor
  required parameters: PSessionCommands sessionCommands, ObjectId objId
  @exception PhoenixException
  */
  public RiskType(PSessionCommands sessionCommands, ObjectId objId)
    throws PhoenixException
  {
    // Let the super class do the work.
    super(sessionCommands, RiskTypeDef.RISKTYPE_DEF, objId);
  }

  /**
  Returns the given field name list with the icon field names of this project schema object added.
  @param icons comma separated field names from the business object.
  @return the field name list including the icon field names.
  @exception PhoenixException see for details
  */
  public static String addIconFieldNames(String icons)
    throws PhoenixException
  {
    return BusinessObject.addIconFieldNames(RiskTypeDef.RISKTYPE_DEF, icons);
  }

  /**
  Sets the value of the "RiskTypeId" field.
  @param riskTypeId new value.
  @exception PhoenixException see for details
  */
  public void setRiskTypeId(String riskTypeId)
    throws PhoenixException
  {
    // Setter positions are literal indexes into RiskTypeDef and must match its field order.
    setObjectId( RiskTypeDef.ID_RiskTypeId, riskTypeId);
  }
  /**
  Sets the value of the "SequenceNumber" field.
  @param sequenceNumber new value.
  @exception PhoenixException see for details
  */
  public void setSequenceNumber(String sequenceNumber)
    throws PhoenixException
  {
    // SequenceNumber is written as an integer.
    setIntValue( RiskTypeDef.ID_SequenceNumber, sequenceNumber);
  }
  /**
  Sets the value of the "RiskTypeName" field.
  @param riskTypeName new value.
  @exception PhoenixException see for details
  */
  public void setRiskTypeName(String riskTypeName)
    throws PhoenixException
  {
    setStringValue( RiskTypeDef.ID_RiskTypeName, riskTypeName);
  }
  /**
  Returns the value of the "RiskTypeId" field.
  @return "RiskTypeId" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRiskTypeId()
    throws PhoenixException
  {
    return formatIntAsString(RiskTypeDef.FLD_RiskTypeId);
  }
  /**
  Returns the value of the "SequenceNumber" field.
  @return "SequenceNumber" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getSequenceNumber()
    throws PhoenixException
  {
    // SequenceNumber is read as an integer, matching the setter.
    return formatInt(RiskTypeDef.FLD_SequenceNumber);
  }
  /**
  Returns the value of the "RiskTypeName" field.
  @return "RiskTypeName" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getRiskTypeName()
    throws PhoenixException
  {
    return getStringArray(RiskTypeDef.FLD_RiskTypeName);
  }
  /**
  Returns the value of the "CreateDate" field.
  @return "CreateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateDate()
    throws PhoenixException
  {
    return formatDate(RiskTypeDef.FLD_CreateDate);
  }
  /**
  Returns the value of the "LastUpdateDate" field.
  @return "LastUpdateDate" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateDate()
    throws PhoenixException
  {
    return formatDate(RiskTypeDef.FLD_LastUpdateDate);
  }
  /**
  Returns the value of the "CreateUser" field.
  @return "CreateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getCreateUser()
    throws PhoenixException
  {
    return getStringArray(RiskTypeDef.FLD_CreateUser);
  }
  /**
  Returns the value of the "LastUpdateUser" field.
  @return "LastUpdateUser" column in the project schema.
  @exception PhoenixException see for details
  */
  public String getLastUpdateUser()
    throws PhoenixException
  {
    return getStringArray(RiskTypeDef.FLD_LastUpdateUser);
  }
}
