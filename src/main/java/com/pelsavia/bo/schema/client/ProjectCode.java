package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This file contains the Clientside ProjectCode class.
 */
public class ProjectCode extends BusinessObject implements Serializable
{
    //
    // Constructors
    //

    /**
     * Default constructor.
     * Creates a new ProjectCode
     * No fields are set.
     *
     * @param psc The PSessionCommands
     */
    public ProjectCode(PSessionCommands psc) throws PhoenixException
    {
        // Passing a null ObjectId yields an object with no identity yet and no fields set, which
        // is what a caller wants before filling in a new record.
        super(psc, ProjectCodeDef.PROJECTCODE_DEF, null);
    }

    /**
     * Alternative constructor.
     * Creates a new ProjectCode with the specified ObjectId.
     *
     * @param psc The PSessionCommands
     * @param objID The ObjectId
     */
    public ProjectCode(PSessionCommands psc,
                       ObjectId objID) throws PhoenixException
    {
        // The ObjectId given here ties this instance to an existing record; every field index used
        // below is resolved against the same definition.
        super(psc, ProjectCodeDef.PROJECTCODE_DEF, objID);
    }

    //
    // Utilities
    //

    /**
     * Adds the icon field names of the ProjectCode BO to the
     * supplied field names.
     *
     * @param fieldNames The names of the supplied fields
     * @return The supplied field names with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
        throws PhoenixException
    {
        // This is static so a caller can widen a field list before any instance exists; the result
        // depends only on the definition, not on object state.
        return BusinessObject.addIconFieldNames(ProjectCodeDef.PROJECTCODE_DEF, fieldNames);    
    }

    //
    // Setters
    //

    /**
     * Sets the ProjectCodeId field value.
     *
     * @param projectCodeId
     */
    public void setProjectCodeId (String projectCodeId)
        throws PhoenixException
    {
        // Setters address fields by position in the definition while getters use the named
        // constants, so reordering the definition means updating both sides.
        setObjectId(ProjectCodeDef.ID_ProjectCodeId, projectCodeId);
    }

  
    /**
     * Sets the ParentProjectCodeId field value.
     *
     * @param parentProjectCodeId
     */
    public void setParentProjectCodeId (String parentProjectCodeId)
        throws PhoenixException
    {
        // Index 1 is the parent reference; it goes through setObjectId like the other identifiers,
        // so it takes the same string form of an id.
        setObjectId(ProjectCodeDef.ID_ParentProjectCodeId, parentProjectCodeId);
    }

  
    /**
     * Sets the ProjectCodeTypeId field value.
     *
     * @param projectCodeTypeId
     */
    public void setProjectCodeTypeId (String projectCodeTypeId)
        throws PhoenixException
    {
        setObjectId(ProjectCodeDef.ID_ProjectCodeTypeId, projectCodeTypeId);
    }

  
    /**
     * Sets the ProjectCodeName field value.
     *
     * @param projectCodeName
     */
    public void setProjectCodeName (String projectCodeName)
        throws PhoenixException
    {
        // Indices 3 and 4 have no setter here, so the fields between the type id and the name are
        // only readable through this class.
        setStringValue(ProjectCodeDef.ID_ProjectCodeName, projectCodeName);
    }

  
    /**
     * Sets the ShortName field value.
     *
     * @param shortName
     */
    public void setShortName (String shortName)
        throws PhoenixException
    {
        setStringValue(ProjectCodeDef.ID_ShortName, shortName);
    }

  
    /**
     * Sets the SequenceNum field value.
     *
     * @param sequenceNum
     */
    public void setSequenceNum (String sequenceNum)
        throws PhoenixException
    {
        // The value arrives as a string and is stored as an integer, so text that does not parse
        // is handled by setIntValue and not here.
        setIntValue(ProjectCodeDef.ID_SequenceNum, sequenceNum);
    }

  
    /**
     * Sets the CodeValueWeight field value.
     *
     * @param codeValueWeight
     */
    public void setCodeValueWeight (String codeValueWeight)
        throws PhoenixException
    {
        // Negative weights are refused by this setter, so any value read back through
        // getCodeValueWeight was stored as zero or more.
        setNonNegativeValue(ProjectCodeDef.ID_CodeValueWeight, codeValueWeight);
    }

  
    /**
     * Sets the SecureCodeFlag field value.
     *
     * @param secureCodeFlag
     */
    public void setSecureCodeFlag (String secureCodeFlag)
        throws PhoenixException
    {
        // The flag is stored as a yes/no value and read back through formatYesNo, so both
        // directions use the same representation.
        setYesNo(ProjectCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

  

    //
    // Getters
    //
    /**
     * Returns the ProjectCodeId field value.
     *
     * @return ProjectCodeId
     */
    public String getProjectCodeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeDef.FLD_ProjectCodeId);
    }

  
    /**
     * Returns the ParentProjectCodeId field value.
     *
     * @return ParentProjectCodeId
     */
    public String getParentProjectCodeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeDef.FLD_ParentProjectCodeId);
    }

  
    /**
     * Returns the ProjectCodeTypeId field value.
     *
     * @return ProjectCodeTypeId
     */
    public String getProjectCodeTypeId ()
        throws PhoenixException
    {
        return formatIntAsString(ProjectCodeDef.FLD_ProjectCodeTypeId);
    }

  
    /**
     * Returns the MaxCodeLength field value.
     *
     * @return MaxCodeLength
     */
    public String getMaxCodeLength ()
        throws PhoenixException
    {
        return formatInt(ProjectCodeDef.FLD_MaxCodeLength);
    }

  
    /**
     * Returns the ProjectCodeType field value.
     *
     * @return ProjectCodeType
     */
    public String getProjectCodeType ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_ProjectCodeType);
    }

  
    /**
     * Returns the ProjectCodeName field value.
     *
     * @return ProjectCodeName
     */
    public String getProjectCodeName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_ProjectCodeName);
    }

  
    /**
     * Returns the ShortName field value.
     *
     * @return ShortName
     */
    public String getShortName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_ShortName);
    }

  
    /**
     * Returns the SequenceNum field value.
     *
     * @return SequenceNum
     */
    public String getSequenceNum ()
        throws PhoenixException
    {
        return formatInt(ProjectCodeDef.FLD_SequenceNum);
    }

  
    /**
     * Returns the UpperShortName field value.
     *
     * @return UpperShortName
     */
    public String getUpperShortName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_UpperShortName);
    }

  
    /**
     * Returns the UpperProjectCodeName field value.
     *
     * @return UpperProjectCodeName
     */
    public String getUpperProjectCodeName ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_UpperProjectCodeName);
    }

  
    /**
     * Returns the CodeValueWeight field value.
     *
     * @return CodeValueWeight
     */
    public String getCodeValueWeight ()
        throws PhoenixException
    {
        // A weight that was never set comes back as null, not as an empty or zero string, so
        // callers must check for null.
        return getRawString(ProjectCodeDef.FLD_CodeValueWeight);
    }

  
    /**
     * Returns the SecureCodeFlag field value.
     *
     * @return SecureCodeFlag
     */
    public String getSecureCodeFlag ()
        throws PhoenixException
    {
        return formatYesNo(ProjectCodeDef.FLD_SecureCodeFlag);
    }

  
    /**
     * Returns the CreateDate field value.
     *
     * @return CreateDate
     */
    public String getCreateDate ()
        throws PhoenixException
    {
        // CreateDate and LastUpdateDate have no setter in this class; they are read-only from
        // here.
        return formatDate(ProjectCodeDef.FLD_CreateDate);
    }

  
    /**
     * Returns the LastUpdateDate field value.
     *
     * @return LastUpdateDate
     */
    public String getLastUpdateDate ()
        throws PhoenixException
    {
        return formatDate(ProjectCodeDef.FLD_LastUpdateDate);
    }

  
    /**
     * Returns the CreateUser field value.
     *
     * @return CreateUser
     */
    public String getCreateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_CreateUser);
    }

  
    /**
     * Returns the LastUpdateUser field value.
     *
     * @return LastUpdateUser
     */
    public String getLastUpdateUser ()
        throws PhoenixException
    {
        return getStringArray(ProjectCodeDef.FLD_LastUpdateUser);
    }

  
}
