/*
 * Wraps one resource code type record as a BusinessObject bound to
 * ResourceCodeTypeDef.RESOURCECODETYPE_DEF. Each constructor hands the session and that definition
 * to the base class. It passes a null id when no ObjectId is given, or the ObjectId the caller
 * supplies. Setters take every value as a String and pass it, keyed by an ID_ constant, to the
 * base class's typed setter for that field. Getters read by FLD_ constants through the matching
 * base formatter and return Strings. The audit fields and UpperResourceCodeType have getters but
 * no setters in this class.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

public class ResourceCodeType
    extends BusinessObject
    implements Serializable
{

    // ========================================================================
    // Constructors
    // ========================================================================

    public ResourceCodeType(PSessionCommands sessionCommands)
        throws PhoenixException
    {
        // No ObjectId is given, so the base object is built without an identity; the two-argument
        // constructor is the one that binds an existing id.
        super(sessionCommands, ResourceCodeTypeDef.RESOURCECODETYPE_DEF, null);
    }

    public ResourceCodeType(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException
    {
        super(sessionCommands, ResourceCodeTypeDef.RESOURCECODETYPE_DEF, objID);
    }


    // ========================================================================
    // Methods
    // ========================================================================

    // --------------------------------------------------
    // Toplevel methods
    // --------------------------------------------------
     public static String addIconFieldNames(String sFieldNames)
        throws PhoenixException {
        // Calls the base class's two-argument form with this type's definition, so callers need no
        // definition of their own; sFieldNames is passed through unchanged and the result is
        // returned as is.
        return addIconFieldNames(ResourceCodeTypeDef.RESOURCECODETYPE_DEF, sFieldNames);
    }

    // --------------------------------------------------
    // Set field methods
    // --------------------------------------------------

    public void setResourceCodeTypeId(String ResourceCodeTypeId)
        throws PhoenixException
    {
        // The id arrives as a String and is stored through setObjectId, while
        // getResourceCodeTypeId reads it back through formatIntAsString, so the id crosses this
        // class as text both ways.
        setObjectId(ResourceCodeTypeDef.ID_ResourceCodeTypeId, ResourceCodeTypeId);
    }

    public void setSequenceNum(String SequenceNum)
        throws PhoenixException
    {
        setIntValue(ResourceCodeTypeDef.ID_SequenceNum, SequenceNum);
    }

    public void setResourceCodeType(String ResourceCodeType)
        throws PhoenixException
    {
        setStringValue(ResourceCodeTypeDef.ID_ResourceCodeType, ResourceCodeType);
    }

    public void setMaxCodeLength(String MaxCodeLength)
        throws PhoenixException
    {
        setIntValue(ResourceCodeTypeDef.ID_MaxCodeLength, MaxCodeLength);
    }

    public void setSecureCodeFlag(String SecureCodeFlag)
        throws PhoenixException
    {
        // Written through setYesNo and read back by getSecureCodeFlag through formatYesNo, so the
        // text returned comes from that formatter rather than from the caller's input.
        setYesNo(ResourceCodeTypeDef.ID_SecureCodeFlag, SecureCodeFlag);
    }


    // --------------------------------------------------
    // Get field methods   
    // --------------------------------------------------

    public String getResourceCodeTypeId()
        throws PhoenixException
    {
        return formatIntAsString(ResourceCodeTypeDef.FLD_ResourceCodeTypeId);
    }

    public String getSequenceNum()
        throws PhoenixException
    {
        // The setter stores an int at index 1, and this getter formats the field as an int; the
        // read and write paths use matching conversions.
        return formatInt(ResourceCodeTypeDef.FLD_SequenceNum);
    }

    public String getResourceCodeType()
        throws PhoenixException
    {
        // Text stored by setStringValue comes back through getStringArray, the reader this class
        // uses for every plain text field.
        return getStringArray(ResourceCodeTypeDef.FLD_ResourceCodeType);
    }

    public String getMaxCodeLength()
        throws PhoenixException
    {
        // Written through setIntValue at index 3 and read through formatInt, as with
        // SequenceNum.
        return formatInt(ResourceCodeTypeDef.FLD_MaxCodeLength);
    }

    public String getSecureCodeFlag()
        throws PhoenixException
    {
        return formatYesNo(ResourceCodeTypeDef.FLD_SecureCodeFlag);
    }

    public String getCreateDate()
        throws PhoenixException
    {
        // The create and update dates and users have no setter here; these getters are the only
        // access this class gives to them.
        return formatDate(ResourceCodeTypeDef.FLD_CreateDate);
    }

    public String getLastUpdateDate()
        throws PhoenixException
    {
        return formatDate(ResourceCodeTypeDef.FLD_LastUpdateDate);
    }

    public String getCreateUser()
        throws PhoenixException
    {
        return getStringArray(ResourceCodeTypeDef.FLD_CreateUser);
    }

    public String getLastUpdateUser()
        throws PhoenixException
    {
        return getStringArray(ResourceCodeTypeDef.FLD_LastUpdateUser);
    }

    public String getUpperResourceCodeType()
        throws PhoenixException
    {
        // UpperResourceCodeType is read from its own FLD_ field, separate from ResourceCodeType,
        // and setResourceCodeType does not write it within this class.
        return getStringArray(ResourceCodeTypeDef.FLD_UpperResourceCodeType);
    }

}
