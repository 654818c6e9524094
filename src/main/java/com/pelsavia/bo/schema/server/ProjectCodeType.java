package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Date;

/**
 * This business object model class contains accessor methods for the
 * project code type fields.
 */
public class ProjectCodeType extends BusinessObject {

    /**
     * Constructs a new <code>ProjectCodeType</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public ProjectCodeType() throws PhoenixException {
        // Creates a code type with no identifier. Field positions follow
        // ProjectCodeTypeDef.PROJECTCODETYPE_DEF.
        super(ProjectCodeTypeDef.PROJECTCODETYPE_DEF, null);
    }

    /**
     * Constructs a new <code>ProjectCodeType</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public ProjectCodeType(ObjectId objID) throws PhoenixException {
        // The identifier given here is what getProjectCodeTypeId reads back unless it is set
        // again.
        super(ProjectCodeTypeDef.PROJECTCODETYPE_DEF, objID);
    }

    /**
     * Set the <code>ProjectCodeTypeId</code> value.
     * 
     * @param projectCodeTypeId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectCodeTypeId(ObjectId projectCodeTypeId) throws PhoenixException {
        setIdField(ProjectCodeTypeDef.ID_ProjectCodeTypeId, projectCodeTypeId);
    }

    /**
     * Set the <code>ProjectCodeType</code> value.
     * 
     * @param projectCodeType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectCodeType(String projectCodeType) throws PhoenixException {
        setStringField(ProjectCodeTypeDef.ID_ProjectCodeType, projectCodeType);
    }

    /**
     * Set the <code>SequenceNum</code> value.
     * 
     * @param sequenceNum the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setSequenceNum(int sequenceNum) throws PhoenixException {
        setInt(ProjectCodeTypeDef.ID_SequenceNum, sequenceNum);
    }

    /**
     * Set the <code>MaxCodeLength</code> value.
     * 
     * @param maxCodeLength the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setMaxCodeLength(int maxCodeLength) throws PhoenixException {
        // Stored as a plain int, with no bounds check at this level.
        setInt(ProjectCodeTypeDef.ID_MaxCodeLength, maxCodeLength);
    }

    /**
     * Set the <code>CodeTypeWeight</code> value.
     * 
     * @param codeTypeWeight the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setCodeTypeWeight(double codeTypeWeight) throws PhoenixException {
        setDouble(ProjectCodeTypeDef.ID_CodeTypeWeight, codeTypeWeight);
    }

    /**
     * Set the <code>MaxCodeWeight</code> value.
     * 
     * @param maxCodeWeight the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setMaxCodeWeight(double maxCodeWeight) throws PhoenixException {
        setDouble(ProjectCodeTypeDef.ID_MaxCodeWeight, maxCodeWeight);
    }

    /**
     * Set the <code>ProjectProjectCodeTypeId</code> value.
     * 
     * @param projectProjectCodeTypeId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectProjectCodeTypeId(ObjectId projectProjectCodeTypeId) throws PhoenixException {
        // Index 6 is a separate identifier from the code type id at index 0 and the project id at
        // 7.
        setIdField(ProjectCodeTypeDef.ID_ProjectProjectCodeTypeId, projectProjectCodeTypeId);
    }

    /**
     * Set the <code>ProjectId</code> value.
     * 
     * @param projectId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectId(ObjectId projectId) throws PhoenixException {
        setIdField(ProjectCodeTypeDef.ID_ProjectId, projectId);
    }

    /**
     * Set the <code>SecureCodeFlag</code> value.
     * 
     * @param secureCodeFlag the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setSecureCodeFlag(YesNo secureCodeFlag) throws PhoenixException {
        // Indices 9 to 12 are audit fields, so the next settable field is UpperProjectCodeType at
        // 13.
        setYesNo(ProjectCodeTypeDef.ID_SecureCodeFlag, secureCodeFlag);
    }

    /**
     * Set the <code>UpperProjectCodeType</code> value.
     * 
     * @param upperProjectCodeType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setUpperProjectCodeType(String upperProjectCodeType) throws PhoenixException {
        // This value is stored exactly as passed. Nothing in this setter derives it from
        // setProjectCodeType.
        setStringField(ProjectCodeTypeDef.ID_UpperProjectCodeType, upperProjectCodeType);
    }

    /**
     * Get the <code>ProjectCodeTypeId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectCodeTypeId() throws PhoenixException {
        return getIdField(ProjectCodeTypeDef.ID_ProjectCodeTypeId);
    }

    /**
     * Get the <code>ProjectCodeType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getProjectCodeType() throws PhoenixException {
        return getString(ProjectCodeTypeDef.ID_ProjectCodeType);
    }

    /**
     * Get the <code>SequenceNum</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public int getSequenceNum() throws PhoenixException {
        return getInt(ProjectCodeTypeDef.ID_SequenceNum);
    }

    /**
     * Get the <code>MaxCodeLength</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public int getMaxCodeLength() throws PhoenixException {
        return getInt(ProjectCodeTypeDef.ID_MaxCodeLength);
    }

    /**
     * Get the <code>CodeTypeWeight</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public double getCodeTypeWeight() throws PhoenixException {
        return getDouble(ProjectCodeTypeDef.ID_CodeTypeWeight);
    }

    /**
     * Get the <code>MaxCodeWeight</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public double getMaxCodeWeight() throws PhoenixException {
        return getDouble(ProjectCodeTypeDef.ID_MaxCodeWeight);
    }

    /**
     * Get the <code>ProjectProjectCodeTypeId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectProjectCodeTypeId() throws PhoenixException {
        return getIdField(ProjectCodeTypeDef.ID_ProjectProjectCodeTypeId);
    }

    /**
     * Get the <code>ProjectId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectId() throws PhoenixException {
        return getIdField(ProjectCodeTypeDef.ID_ProjectId);
    }

    /**
     * Get the <code>SecureCodeFlag</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public YesNo getSecureCodeFlag() throws PhoenixException {
        return getYesNo(ProjectCodeTypeDef.ID_SecureCodeFlag);
    }

    /**
     * Get the <code>CreateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getCreateDate() throws PhoenixException {
        // Indices 9 to 12 are read-only audit values. They sit between SecureCodeFlag and
        // UpperProjectCodeType.
        return getDate(ProjectCodeTypeDef.ID_CreateDate);
    }

    /**
     * Get the <code>LastUpdateDate</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public Date getLastUpdateDate() throws PhoenixException {
        return getDate(ProjectCodeTypeDef.ID_LastUpdateDate);
    }

    /**
     * Get the <code>CreateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getCreateUser() throws PhoenixException {
        return getString(ProjectCodeTypeDef.ID_CreateUser);
    }

    /**
     * Get the <code>LastUpdateUser</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getLastUpdateUser() throws PhoenixException {
        return getString(ProjectCodeTypeDef.ID_LastUpdateUser);
    }

    /**
     * Get the <code>UpperProjectCodeType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getUpperProjectCodeType() throws PhoenixException {
        // Uses the same index 13 as setUpperProjectCodeType.
        return getString(ProjectCodeTypeDef.ID_UpperProjectCodeType);
    }

}
