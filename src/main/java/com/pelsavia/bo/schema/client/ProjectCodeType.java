package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This file contains the Clientside ProjectCodeType class.
 */
public class ProjectCodeType extends BusinessObject implements Serializable
{
    //
    // Constructors
    //

    /**
     * Default constructor.
     * Creates a new ProjectCodeType
     * No fields are set.
     *
     * @param psc The PSessionCommands
     */
    public ProjectCodeType(PSessionCommands psc) throws PhoenixException
    {
        // A null ObjectId yields an unsaved object with no fields set, ready to be filled in
        // before it is stored.
        super(psc, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, null);
    }

    /**
     * Alternative constructor.
     * Creates a new ProjectCodeType with the specified ObjectId.
     *
     * @param psc The PSessionCommands
     * @param objID The ObjectId
     */
    public ProjectCodeType(PSessionCommands psc,
                           ObjectId objID) throws PhoenixException
    {
        // The ObjectId binds this instance to an existing record, and all field positions below
        // refer to the same definition.
        super(psc, ProjectCodeTypeDef.PROJECTCODETYPE_DEF, objID);
    }

    //
    // Utilities
    //

    /**
     * Adds the icon field names of the ProjectCodeType BO to the
     * supplied field names.
     *
     * @param fieldNames The names of the supplied fields
     * @return The supplied field names with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // Being static, this only needs the definition, so a field list can be built before any
        // instance is loaded.
        return BusinessObject.addIconFieldNames(ProjectCodeTypeDef.PROJECTCODETYPE_DEF, fieldNames);    
    }

    //
    // Setters
    //

    /**
     * Sets the ProjectCodeTypeId field value.
     *
     * @param projectCodeTypeId
     */
    public void setProjectCodeTypeId (String projectCodeTypeId)
        throws PhoenixException
    {
        // Setters use positional indices that must stay in step with the definition, while getters
        // use named constants; a change to the field order must update both.
        setObjectId(ProjectCodeTypeDef.ID_ProjectCodeTypeId, projectCodeTypeId);
    }

  
    /**
     * Sets the ProjectCodeType field value.
     *
     * @param projectCodeType
     */
    public void setProjectCodeType (String projectCodeType)
        throws PhoenixException
    {
        setStringValue(ProjectCodeTypeDef.ID_ProjectCodeType, projectCodeType);
    }

  
    /**
     * Sets the SequenceNum field value.
     *
     * @param sequenceNum
     */
    public void setSequenceNum (String sequenceNum)
        throws PhoenixException
    {
        // The string is stored as an integer field, so parsing and rejecting bad text is left to
        // setIntValue.
        setIntValue(ProjectCodeTypeDef.ID_SequenceNum, sequenceNum);
    }

  
    /**
     * Sets the MaxCodeLength field value.
     *
     * @param maxCodeLength
     */
    public void setMaxCodeLength (String maxCodeLength)
        throws PhoenixException
    {
        setIntValue(ProjectCodeTypeDef.ID_MaxCodeLength, maxCodeLength);
    }

  
    /**
     * Sets the CodeTypeWeight field value.
     *
     * @param codeTypeWeight
     */
    public void setCodeTypeWeight (String codeTypeWeight)
        throws PhoenixException
    {
        // Both weight setters refuse negative values, so a stored type weight or maximum weight is
        // never below zero.
        setNonNegativeValue(ProjectCodeTypeDef.ID_CodeTypeWeight, codeTypeWeight);
    }

  
    /**
     * Sets the MaxCodeWeight field value.
     *
     * @param maxCodeWeight
     */
    public void setMaxCodeWeight (String maxCodeWeight)
        throws PhoenixException
    {
        // Index 5 directly follows the type weight; the two weights are separate fields and
        // neither is derived from the other here.
        setNonNegativeValue(ProjectCodeTypeDef.ID_MaxCodeWeight, maxCodeWeight);
    }

  
    /**
     * Sets the ProjectProjectCodeTypeId field value.
     *
     * @param projectProjectCodeTypeId
     */
    public void setProjectProjectCodeTypeId (String projectProjectCodeTypeId)
        throws PhoenixException
    {
        // This link id and the project id are set as separate fields, so setting one does not fill
        // in the other.
        setObjectId(ProjectCodeTypeDef.ID_ProjectProjectCodeTypeId, projectProjectCodeTypeId);
    }

  
    /**
     * Sets the ProjectId field value.
     *
     * @param projectId
     */
    public void setProjectId (String projectId)
        throws PhoenixException
    {
        setObjectId(ProjectCodeTypeDef.ID_ProjectId, projectId);
    }

  
    /**
     * Sets the SecureCodeFlag field value.
     *
     * @param secureCodeFlag
     */
    public void setSecureCodeFlag (String secureCodeFlag)
        throws PhoenixException
    {
        // Indices 9 to 12 have no setter in this class, so the fields at those positions are
        // read-only from here.
        setYesNo(ProjectCodeTypeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

  
    /**
     * Sets the UpperProjectCodeType field value.
     *
     * @param upperProjectCodeType
     */
    public void setUpperProjectCodeType (String upperProjectCodeType)
        throws PhoenixException
    {
        // The upper-case form is its own stored field; setting the type name at index 1 does not
        // update it, so both must be set to keep them matching.
        setStringValue(ProjectCodeTypeDef.ID_UpperProjectCodeType, upperProjectCodeType);
    }

  

    //
    // Getters
    //
    /**
     * Returns the ProjectCodeTypeId field value.
     *
     * @return ProjectCodeTypeId
     */
    public String getProjectCodeTypeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeTypeDef.FLD_ProjectCodeTypeId);
    }

  
    /**
     * Returns the ProjectCodeType field value.
     *
     * @return ProjectCodeType
     */
    public String getProjectCodeType ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeTypeDef.FLD_ProjectCodeType);
    }

  
    /**
     * Returns the SequenceNum field value.
     *
     * @return SequenceNum
     */
    public String getSequenceNum ()
        throws PhoenixException
    {
        return formatInt(ProjectCodeTypeDef.FLD_SequenceNum);
    }

  
    /**
     * Returns the MaxCodeLength field value.
     *
     * @return MaxCodeLength
     */
    public String getMaxCodeLength ()
        throws PhoenixException
    {
        return formatInt(ProjectCodeTypeDef.FLD_MaxCodeLength);
    }

  
    /**
     * Returns the CodeTypeWeight field value.
     *
     * @return CodeTypeWeight
     */
    public String getCodeTypeWeight ()
        throws PhoenixException
    {
        // An unset weight returns null, not zero, so callers comparing weights must allow for a
        // missing value.
        return getRawString(ProjectCodeTypeDef.FLD_CodeTypeWeight);
    }

  
    /**
     * Returns the MaxCodeWeight field value.
     *
     * @return MaxCodeWeight
     */
    public String getMaxCodeWeight ()
        throws PhoenixException
    {
        // The maximum weight likewise returns null when unset rather than a default.
        return getRawString(ProjectCodeTypeDef.FLD_MaxCodeWeight);
    }

  
    /**
     * Returns the ProjectProjectCodeTypeId field value.
     *
     * @return ProjectProjectCodeTypeId
     */
    public String getProjectProjectCodeTypeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeTypeDef.FLD_ProjectProjectCodeTypeId);
    }

  
    /**
     * Returns the ProjectId field value.
     *
     * @return ProjectId
     */
    public String getProjectId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeTypeDef.FLD_ProjectId);
    }

  
    /**
     * Returns the SecureCodeFlag field value.
     *
     * @return SecureCodeFlag
     */
    public String getSecureCodeFlag ()
        throws PhoenixException
    {
        return formatYesNo(ProjectCodeTypeDef.FLD_SecureCodeFlag);
    }

  
    /**
     * Returns the CreateDate field value.
     *
     * @return CreateDate
     */
    public String getCreateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectCodeTypeDef.FLD_CreateDate);
    }

  
    /**
     * Returns the LastUpdateDate field value.
     *
     * @return LastUpdateDate
     */
    public String getLastUpdateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectCodeTypeDef.FLD_LastUpdateDate);
    }

  
    /**
     * Returns the CreateUser field value.
     *
     * @return CreateUser
     */
    public String getCreateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeTypeDef.FLD_CreateUser);
    }

  
    /**
     * Returns the LastUpdateUser field value.
     *
     * @return LastUpdateUser
     */
    public String getLastUpdateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeTypeDef.FLD_LastUpdateUser);
    }

  
    /**
     * Returns the UpperProjectCodeType field value.
     *
     * @return UpperProjectCodeType
     */
    public String getUpperProjectCodeType ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeTypeDef.FLD_UpperProjectCodeType);
    }

  
}
