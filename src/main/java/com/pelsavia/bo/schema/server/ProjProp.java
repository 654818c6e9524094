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
        setIdField(0, projectId);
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
        setStringField(1, projPropType.toString());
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
        setLongString(2, propValue);
    }

    /**
     * Set the <code>RespectDurationType</code> value.
     * 
     * @param respectDurationType the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setRespectDurationType(boolean respectDurationType) throws PhoenixException {
        // Index 3 has no accessor in this class, so RespectDurationType sits at 4.
        setBooleanField(4, respectDurationType);
    }

    /**
     * Set the <code>PropertiesData</code> value.
     * 
     * @param propertiesData the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesData(LongString propertiesData) throws PhoenixException {
        // Index 5 is also a LongString field. Index 6 is unused here, so the next field is at 7.
        setLongString(5, propertiesData);
    }

    /**
     * Set the <code>PropertiesList</code> value.
     * 
     * @param propertiesList the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesList(String propertiesList) throws PhoenixException {
        setStringField(7, propertiesList);
    }

    /**
     * Set the <code>PropertiesToBeUpdated</code> value.
     * 
     * @param propertiesToBeUpdated the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setPropertiesToBeUpdated(String propertiesToBeUpdated) throws PhoenixException {
        setStringField(8, propertiesToBeUpdated);
    }

    /**
     * Set the <code>LevelOuterAssignPriority</code> value.
     * 
     * @param levelOuterAssignPriority the value to be set
     * @exception PhoenixException if an error occurs
     */
    public void setLevelOuterAssignPriority(String levelOuterAssignPriority) throws PhoenixException {
        setStringField(9, levelOuterAssignPriority);
    }

    /**
     * Get the <code>ProjectId</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ObjectId getProjectId() throws PhoenixException {
        return getIdField(0);
    }

    /**
     * Get the <code>ProjPropType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public ProjPropType getProjPropType() throws PhoenixException {
        String sType = getString(1);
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
        return getLongString(2);
    }

    /**
     * Get the <code>RespectDurationType</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public boolean getRespectDurationType() throws PhoenixException {
        return getBooleanField(4);
    }

    /**
     * Get the <code>PropertiesData</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public LongString getPropertiesData() throws PhoenixException {
        return getLongString(5);
    }

    /**
     * Get the <code>PropertiesList</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPropertiesList() throws PhoenixException {
        return getString(7);
    }

    /**
     * Get the <code>PropertiesToBeUpdated</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getPropertiesToBeUpdated() throws PhoenixException {
        return getString(8);
    }

    /**
     * Get the <code>LevelOuterAssignPriority</code> value.
     * 
     * @return the value
     * @exception PhoenixException if an error occurs.
     */
    public String getLevelOuterAssignPriority() throws PhoenixException {
        return getString(9);
    }

}
