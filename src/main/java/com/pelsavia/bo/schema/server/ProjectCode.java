package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * This business object model class contains accessor methods for the
 * project code fields.
 */

public class ProjectCode extends BusinessObject {
      
    /**
     * Constructs a new <code>ProjectCode</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public ProjectCode() throws PhoenixException {
        // Creates a project code with no identifier. Field positions follow
        // ProjectCodeDef.PROJECTCODE_DEF.
        super(ProjectCodeDef.PROJECTCODE_DEF, null);
    }
    
    /**
     * Constructs a new <code>ProjectCode</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public ProjectCode(ObjectId objID) throws PhoenixException {
        // The identifier supplied here is what getProjectCodeId returns unless setProjectCodeId
        // replaces it.
        super(ProjectCodeDef.PROJECTCODE_DEF, objID);
    }

    /**
     * Set the <code>ProjectCodeId</code> value.
     * 
     * @param projectCodeId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectCodeId(ObjectId projectCodeId) throws PhoenixException {
        setIdField(ProjectCodeDef.ID_ProjectCodeId, projectCodeId);
    }

    /**
     * Set the <code>ParentProjectCodeId</code> value.
     * 
     * @param parentProjectCodeId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setParentProjectCodeId(ObjectId parentProjectCodeId) throws PhoenixException {
        // Index 1 links to the parent code value. Whatever the caller passes, including null, is
        // stored as given.
        setIdField(ProjectCodeDef.ID_ParentProjectCodeId, parentProjectCodeId);
    }

    /**
     * Set the <code>ProjectCodeTypeId</code> value.
     * 
     * @param projectCodeTypeId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectCodeTypeId(ObjectId projectCodeTypeId) throws PhoenixException {
        setIdField(ProjectCodeDef.ID_ProjectCodeTypeId, projectCodeTypeId);
    }

    /**
     * Set the <code>ProjectCodeName</code> value.
     * 
     * @param projectCodeName the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectCodeName(String projectCodeName) throws PhoenixException {
        // Indices 3 and 4 (MaxCodeLength and ProjectCodeType) are read-only here, so the name
        // starts at 5.
        setStringField(ProjectCodeDef.ID_ProjectCodeName, projectCodeName);
    }

    /**
     * Set the <code>ShortName</code> value.
     * 
     * @param shortName the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setShortName(String shortName) throws PhoenixException {
        setStringField(ProjectCodeDef.ID_ShortName, shortName);
    }

    /**
     * Set the <code>SequenceNum</code> value.
     * 
     * @param sequenceNum the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setSequenceNum(int sequenceNum) throws PhoenixException {
        setInt(ProjectCodeDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Set the <code>CodeValueWeight</code> value.
     * 
     * @param codeValueWeight the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setCodeValueWeight(double codeValueWeight) throws PhoenixException {
        // Indices 8 and 9 (the Upper* names) have no setters in this class, so the weight is at
        // 10.
        setDouble(ProjectCodeDef.ID_CodeValueWeight, codeValueWeight);
    }

    /**
     * Set the <code>SecureCodeFlag</code> value.
     * 
     * @param secureCodeFlag the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setSecureCodeFlag(YesNo secureCodeFlag) throws PhoenixException {
        // Indices 11 and 12 are not accessed by this class, so the flag sits at 13.
        setYesNo(ProjectCodeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    /**
     * Get the <code>ProjectCodeId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectCodeId() throws PhoenixException {
        return getIdField(ProjectCodeDef.ID_ProjectCodeId);
    }

    /**
     * Get the <code>ParentProjectCodeId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getParentProjectCodeId() throws PhoenixException {
        return getIdField(ProjectCodeDef.ID_ParentProjectCodeId);
    }

    /**
     * Get the <code>ProjectCodeTypeId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectCodeTypeId() throws PhoenixException {
        return getIdField(ProjectCodeDef.ID_ProjectCodeTypeId);
    }

    /**
     * Get the <code>MaxCodeLength</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public int getMaxCodeLength() throws PhoenixException {
        // Read-only in this class. The setter for this value lives on ProjectCodeType, at index 3
        // there.
        return getInt(ProjectCodeDef.ID_MaxCodeLength);
    }

    /**
     * Get the <code>ProjectCodeType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getProjectCodeType() throws PhoenixException {
        return getString(ProjectCodeDef.ID_ProjectCodeType);
    }

    /**
     * Get the <code>ProjectCodeName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getProjectCodeName() throws PhoenixException {
        return getString(ProjectCodeDef.ID_ProjectCodeName);
    }

    /**
     * Get the <code>ShortName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getShortName() throws PhoenixException {
        return getString(ProjectCodeDef.ID_ShortName);
    }

    /**
     * Get the <code>SequenceNum</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public int getSequenceNum() throws PhoenixException {
        return getInt(ProjectCodeDef.ID_SequenceNum);
    }

    /**
     * Get the <code>UpperShortName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getUpperShortName() throws PhoenixException {
        // Indices 8 and 9 are read-only through this class. Setting the name fields does not touch
        // them here.
        return getString(ProjectCodeDef.ID_UpperShortName);
    }

    /**
     * Get the <code>UpperProjectCodeName</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getUpperProjectCodeName() throws PhoenixException {
        return getString(ProjectCodeDef.ID_UpperProjectCodeName);
    }

    /**
     * Get the <code>CodeValueWeight</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public double getCodeValueWeight() throws PhoenixException {
        return getDouble(ProjectCodeDef.ID_CodeValueWeight);
    }

    /**
     * Get the <code>SecureCodeFlag</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public YesNo getSecureCodeFlag() throws PhoenixException {
        // Uses the same index 13 as setSecureCodeFlag.
        return getYesNo(ProjectCodeDef.ID_SecureCodeFlag);
    }

    /**
     * Get the <code>CreateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getCreateDate() throws PhoenixException {
        // Indices 14 to 17 are audit values with getters only.
        return getDate(ProjectCodeDef.ID_CreateDate);
    }

    /**
     * Get the <code>LastUpdateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getLastUpdateDate() throws PhoenixException {
        return getDate(ProjectCodeDef.ID_LastUpdateDate);
    }

    /**
     * Get the <code>CreateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getCreateUser() throws PhoenixException {
        return getString(ProjectCodeDef.ID_CreateUser);
    }

    /**
     * Get the <code>LastUpdateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getLastUpdateUser() throws PhoenixException {
        return getString(ProjectCodeDef.ID_LastUpdateUser);
    }

}
