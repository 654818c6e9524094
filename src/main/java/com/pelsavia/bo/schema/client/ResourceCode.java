package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * The ResourceCode class.
 */
public class ResourceCode extends BusinessObject implements Serializable
{
    /**
     * Constructs the ResourceCode.
     *
     * @param sessionCommands an active session connection.
     * @throws PhoenixException on internal errors.
     */
    public ResourceCode(PSessionCommands sessionCommands)
            throws PhoenixException
    {
        // A new ResourceCode with no ID, bound to RESOURCECODE_DEF.
        super(sessionCommands, ResourceCodeDef.RESOURCECODE_DEF, null);
    }

    /**
     * Constructs the ResourceCode given an ID.
     *
     * @param sessionCommands an active session connection.
     * @param objID the ID to use
     * @throws PhoenixException on internal errors.
     */
    public ResourceCode(PSessionCommands sessionCommands, ObjectId objID)
            throws PhoenixException
    {
        // Binds the object to an existing code record. The positional indexes below refer to
        // RESOURCECODE_DEF.
        super(sessionCommands, ResourceCodeDef.RESOURCECODE_DEF, objID);
    }

    /**
     * Add Icon field to input string of field names.
     *
     * @param fieldNames string to add icon field names to.
     * @return new string of field names with
     * icon field names added.
     * @throws PhoenixException if error occurs
     */

    public static String addIconFieldNames(String fieldNames)
            throws PhoenixException
    {
        // Icon fields are resolved against the ResourceCode definition.
        return BusinessObject.addIconFieldNames(ResourceCodeDef.RESOURCECODE_DEF, fieldNames);
    }

    /**
     * Sets a value for resourceCodeTypeId
     * <br> <b> Primary Key , Editable </b>
     *
     * @param resourceCodeTypeId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeTypeId(String resourceCodeTypeId)
            throws PhoenixException
    {
        // The code type ID at position 0 is part of the primary key and, unlike resourceCodeId, is
        // marked editable.
        setObjectId(ResourceCodeDef.ID_ResourceCodeTypeId, resourceCodeTypeId);
    }

    /**
     * Sets a value for parentResourceCodeId
     * <br> <b> Editable </b>
     *
     * @param parentResourceCodeId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setParentResourceCodeId(String parentResourceCodeId)
            throws PhoenixException
    {
        // The parent code reference is handled as an object ID.
        setObjectId(ResourceCodeDef.ID_ParentResourceCodeId, parentResourceCodeId);
    }

    /**
     * Sets a value for resourceCodeId
     * <br> <b> Primary Key , Not Editable </b>
     *
     * @param resourceCodeId value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeId(String resourceCodeId)
            throws PhoenixException
    {
        // Position 2 is the other key part and is marked not editable.
        setObjectId(ResourceCodeDef.ID_ResourceCodeId, resourceCodeId);
    }

    /**
     * Sets a value for sequenceNum
     * <br> <b> Editable </b>
     *
     * @param sequenceNum value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setSequenceNum(String sequenceNum)
            throws PhoenixException
    {
        // sequenceNum is written as an integer.
        setIntValue(ResourceCodeDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Sets a value for resourceCodeShortName
     * <br> <b> Editable </b>
     *
     * @param resourceCodeShortName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeShortName(String resourceCodeShortName)
            throws PhoenixException
    {
        setStringValue(ResourceCodeDef.ID_ResourceCodeShortName, resourceCodeShortName);
    }

    /**
     * Sets a value for upperResourceCodeShortName
     * <br> <b> Editable </b>
     *
     * @param upperResourceCodeShortName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setUpperResourceCodeShortName(String upperResourceCodeShortName)
            throws PhoenixException
    {
        // The upper-case short name has its own setter here and is not derived from the short name
        // in this class.
        setStringValue(ResourceCodeDef.ID_UpperResourceCodeShortName, upperResourceCodeShortName);
    }

    /**
     * Sets a value for resourceCodeName
     * <br> <b> Editable </b>
     *
     * @param resourceCodeName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeName(String resourceCodeName)
            throws PhoenixException
    {
        // The setters jump from 6 to 10. Positions 7 to 9 have no setter in this class.
        setStringValue(ResourceCodeDef.ID_ResourceCodeName, resourceCodeName);
    }

    /**
     * Sets a value for resourceCodeConcatName
     * <br> <b> Editable </b>
     *
     * @param resourceCodeConcatName value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setResourceCodeConcatName(String resourceCodeConcatName)
            throws PhoenixException
    {
        // The concatenated name at position 10 is written as a plain string.
        setStringValue(ResourceCodeDef.ID_ResourceCodeConcatName, resourceCodeConcatName);
    }

    /**
     * Sets a value for secureCodeFlag
     * <br> <b> Editable </b>  <b> Yes/No Value </b>
     *
     * @param secureCodeFlag value to set.
     * @throws PhoenixException if error occurs.
     */
    public void setSecureCodeFlag(String secureCodeFlag)
            throws PhoenixException
    {
        // Uses setYesNo, so the flag input is converted, not stored verbatim.
        setYesNo(ResourceCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    /**
     * Gets the value for resourceCodeTypeId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeTypeId()
            throws PhoenixException
    {
        // The ID is returned as text through formatIntAsString.
        return formatIntAsString(ResourceCodeDef.FLD_ResourceCodeTypeId);
    }

    /**
     * Gets the value for parentResourceCodeId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getParentResourceCodeId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceCodeDef.FLD_ParentResourceCodeId);
    }

    /**
     * Gets the value for resourceCodeId
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeId()
            throws PhoenixException
    {
        return formatIntAsString(ResourceCodeDef.FLD_ResourceCodeId);
    }

    /**
     * Gets the value for sequenceNum
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getSequenceNum()
            throws PhoenixException
    {
        // Written through setIntValue at position 3 and read through formatInt.
        return formatInt(ResourceCodeDef.FLD_SequenceNum);
    }

    /**
     * Gets the value for resourceCodeShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeShortName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_ResourceCodeShortName);
    }

    /**
     * Gets the value for upperResourceCodeShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperResourceCodeShortName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_UpperResourceCodeShortName);
    }

    /**
     * Gets the value for resourceCodeName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_ResourceCodeName);
    }

    /**
     * Gets the value for maxCodeLength
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getMaxCodeLength()
            throws PhoenixException
    {
        // maxCodeLength has no setter here and is read through formatInt.
        return formatInt(ResourceCodeDef.FLD_MaxCodeLength);
    }

    /**
     * Gets the value for resourceCodeType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeType()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_ResourceCodeType);
    }

    /**
     * Gets the value for upperResourceCodeType
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperResourceCodeType()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_UpperResourceCodeType);
    }

    /**
     * Gets the value for resourceCodeConcatName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getResourceCodeConcatName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_ResourceCodeConcatName);
    }

    /**
     * Gets the value for UpperShortName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperShortName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_UpperShortName);
    }

    /**
     * Gets the value for upperResourceCodeName
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getUpperResourceCodeName()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_UpperResourceCodeName);
    }

    /**
     * Gets the value for secureCodeFlag
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getSecureCodeFlag()
            throws PhoenixException
    {
        // formatYesNo pairs with setYesNo on write.
        return formatYesNo(ResourceCodeDef.FLD_SecureCodeFlag);
    }

    /**
     * Gets the value for createDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCreateDate()
            throws PhoenixException
    {
        // Dates are returned already formatted through formatDate.
        return formatDate(ResourceCodeDef.FLD_CreateDate);
    }

    /**
     * Gets the value for lastUpdateDate
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastUpdateDate()
            throws PhoenixException
    {
        return formatDate(ResourceCodeDef.FLD_LastUpdateDate);
    }

    /**
     * Gets the value for createUser
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getCreateUser()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_CreateUser);
    }

    /**
     * Gets the value for lastUpdateUser
     *
     * @return the value or null
     * @throws PhoenixException on internal errors
     */
    public String getLastUpdateUser()
            throws PhoenixException
    {
        return getStringArray(ResourceCodeDef.FLD_LastUpdateUser);
    }



}
