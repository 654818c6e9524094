package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjPropType;

/**
 * This business object model class contains accessor methods for the
 * project property fields.
 */

public class ProjProp extends BusinessObject {
      
    /**
     * Constructs a new <code>ProjProp</code> instance.
     * 
     * @exception PhoenixException if an error occurs.
     */
    public ProjProp() throws PhoenixException {
        // Creates a project property with no identifier. Field positions follow
        // ProjPropDef.PROJPROP_DEF.
        super(ProjPropDef.PROJPROP_DEF, null);
    }
    
    /**
     * Constructs a new <code>ProjProp</code> instance with the given
     * identifier.
     * 
     * @param objID the identifier for the new instance.
     * @exception PhoenixException if an error occurs.
     */
    public ProjProp(ObjectId objID) throws PhoenixException {
        // The identifier passed here is independent of the ProjectId stored at index 0.
        super(ProjPropDef.PROJPROP_DEF, objID);
    }

    /**
     * Set the <code>ProjectId</code> value.
     * 
     * @param projectId the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjectId(ObjectId projectId) throws PhoenixException {
        setIdField(ProjPropDef.ID_ProjectId, projectId);
    }

    /**
     * Set the <code>ProjPropType</code> value.
     * 
     * @param projPropType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setProjPropType(ProjPropType projPropType)
        throws PhoenixException {

        // Both a Java null and ProjPropType.NULL are refused, so every stored property type is a
        // real enum value.
        if (projPropType == null || projPropType == ProjPropType.NULL) {
            throw new PhoenixException("ProjPropType cannot be null.");
        }
        // The type is stored in its string form and read back through getProjPropType's lookup.
        setStringField(ProjPropDef.ID_ProjPropType, projPropType.toString());
    }

    /**
     * Set the <code>PropValue</code> value.
     * 
     * @param propValue the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropValue(LongString propValue) throws PhoenixException {
        // Uses the LongString accessor rather than a plain string field, and getPropValue must
        // read index 2 the same way.
        setLongString(ProjPropDef.ID_PropValue, propValue);
    }

    /**
     * Set the <code>RespectDurationType</code> value.
     * 
     * @param respectDurationType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setRespectDurationType(boolean respectDurationType) throws PhoenixException {
        // Index 3 has no accessor in this class, so RespectDurationType sits at 4.
        setBooleanField(ProjPropDef.ID_RespectDurationType, respectDurationType);
    }

    /**
     * Set the <code>PropertiesData</code> value.
     * 
     * @param propertiesData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesData(LongString propertiesData) throws PhoenixException {
        // Index 5 is also a LongString field. Index 6 is unused here, so the next field is at 7.
        setLongString(ProjPropDef.ID_PropertiesData, propertiesData);
    }

    /**
     * Set the <code>PropertiesList</code> value.
     * 
     * @param propertiesList the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesList(String propertiesList) throws PhoenixException {
        setStringField(ProjPropDef.ID_PropertiesList, propertiesList);
    }

    /**
     * Set the <code>PropertiesToBeUpdated</code> value.
     * 
     * @param propertiesToBeUpdated the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesToBeUpdated(String propertiesToBeUpdated) throws PhoenixException {
        setStringField(ProjPropDef.ID_PropertiesToBeUpdated, propertiesToBeUpdated);
    }

    /**
     * Set the <code>LevelOuterAssignPriority</code> value.
     * 
     * @param levelOuterAssignPriority the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setLevelOuterAssignPriority(String levelOuterAssignPriority) throws PhoenixException {
        setStringField(ProjPropDef.ID_LevelOuterAssignPriority, levelOuterAssignPriority);
    }

    /**
     * Get the <code>ProjectId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectId() throws PhoenixException {
        return getIdField(ProjPropDef.ID_ProjectId);
    }

    /**
     * Get the <code>ProjPropType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ProjPropType getProjPropType() throws PhoenixException {
        String sType = getString(ProjPropDef.ID_ProjPropType);
        // Maps the stored text at index 1 back to the enum that the setter wrote.
        return ProjPropType.getProjPropType(sType);
    }

    /**
     * Get the <code>PropValue</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public LongString getPropValue() throws PhoenixException {
        return getLongString(ProjPropDef.ID_PropValue);
    }

    /**
     * Get the <code>RespectDurationType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public boolean getRespectDurationType() throws PhoenixException {
        return getBooleanField(ProjPropDef.ID_RespectDurationType);
    }

    /**
     * Get the <code>PropertiesData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public LongString getPropertiesData() throws PhoenixException {
        return getLongString(ProjPropDef.ID_PropertiesData);
    }

    /**
     * Get the <code>PropertiesList</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPropertiesList() throws PhoenixException {
        return getString(ProjPropDef.ID_PropertiesList);
    }

    /**
     * Get the <code>PropertiesToBeUpdated</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPropertiesToBeUpdated() throws PhoenixException {
        return getString(ProjPropDef.ID_PropertiesToBeUpdated);
    }

    /**
     * Get the <code>LevelOuterAssignPriority</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getLevelOuterAssignPriority() throws PhoenixException {
        return getString(ProjPropDef.ID_LevelOuterAssignPriority);
    }

}
