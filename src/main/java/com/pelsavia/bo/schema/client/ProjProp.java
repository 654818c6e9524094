package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjPropType;

import java.io.Serializable;

/**
 * ProjProp BO class
 */
public class ProjProp extends BusinessObject implements Serializable
{
    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     *
     * @throws PhoenixException
     */
    public ProjProp(PSessionCommands sessionCmds)
    throws PhoenixException
    {
        // A null object ID makes this a new, unsaved project property set bound to the ProjPropDef
        // schema.
        super(sessionCmds, ProjPropDef.PROJPROP_DEF, null);
    }

    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     * @param objectId     Object ID of this object
     *
     * @throws PhoenixException
     */
    public ProjProp(PSessionCommands sessionCmds, ObjectId objectId)
    throws PhoenixException
    {
        // Binds this instance to an existing project property record by objectId.
        super(sessionCmds, ProjPropDef.PROJPROP_DEF, objectId);
    }


    /**
     * Convenience method for adding an icon fieldname
     *
     * @param fieldNames The list of field names
     *
     * @return String The field names list with the icon field names added.
     * @throws PhoenixException
     */
    public static String addIconFieldNames(String fieldNames)
    throws PhoenixException
    {
        // Static helper that always resolves icon fields against the ProjPropDef schema.
        return BusinessObject.addIconFieldNames(ProjPropDef.PROJPROP_DEF, fieldNames);
    }


    /**
     * Sets the value of the projectId attribute.
     *
     * @param new_projectId The new value
     *
     * @throws PhoenixException
     */
    public void setProjectId(String new_projectId)
    throws PhoenixException
    {
        // Slot 0 holds the project's ID, which is this object's own identifier.
        setObjectId(ProjPropDef.ID_ProjectId, new_projectId);
    }


    /**
     * Sets the value of the projPropType attribute.
     *
     * @param new_projPropType The new value
     *
     * @throws PhoenixException
     */
    public void setProjPropType(String new_projPropType)
    throws PhoenixException
    {
        // The input is resolved to a ProjPropType first, and the string form of that value is
        // stored in slot 1.
        setStringValue(ProjPropDef.ID_ProjPropType, ProjPropType.getProjPropType(new_projPropType).toString());
    }


    /**
     * Sets the value of the respectDurationType attribute.
     *
     * @param new_respectDurationType The new value
     *
     * @throws PhoenixException
     */
    public void setRespectDurationType(String new_respectDurationType)
    throws PhoenixException
    {
        // Slot 4 is written as a boolean. Slots 2, 3, 5 and 6 have no setter in this class.
        setBoolean(ProjPropDef.ID_RespectDurationType, new_respectDurationType);
    }


    /**
     * Sets the value of the propertiesList attribute.
     *
     * @param new_propertiesList The new value
     *
     * @throws PhoenixException
     */
    public void setPropertiesList(String new_propertiesList)
    throws PhoenixException
    {
        // The properties list and the properties to be updated are separate string fields, slots 7
        // and 8.
        setStringValue(ProjPropDef.ID_PropertiesList, new_propertiesList);
    }


    /**
     * Sets the value of the propertiesToBeUpdated attribute.
     *
     * @param new_propertiesToBeUpdated The new value
     *
     * @throws PhoenixException
     */
    public void setPropertiesToBeUpdated(String new_propertiesToBeUpdated)
    throws PhoenixException
    {
        setStringValue(ProjPropDef.ID_PropertiesToBeUpdated, new_propertiesToBeUpdated);
    }


    /**
     * Sets the value of the levelOuterAssignPriority attribute.
     *
     * @param new_levelOuterAssignPriority The new value
     *
     * @throws PhoenixException
     */
    public void setLevelOuterAssignPriority(String new_levelOuterAssignPriority)
    throws PhoenixException
    {
        setStringValue(ProjPropDef.ID_LevelOuterAssignPriority, new_levelOuterAssignPriority);
    }


    /**
     * Gets the value of the projectId attribute.
     *
     * @return Value of the projectId attribute.
     *
     * @throws PhoenixException
     */
    public String getProjectId()
    throws PhoenixException
    {
        return formatIntAsString(ProjPropDef.FLD_ProjectId);
    }


    /**
     * Gets the value of the projPropType attribute.
     *
     * @return Value of the projPropType attribute.
     *
     * @throws PhoenixException
     */
    public String getProjPropType()
    throws PhoenixException
    {
        // Slot 1 is read raw and returned as the localized ProjPropType description, so it will
        // not match the value passed to the setter.
        String sType = formatDefault(ProjPropDef.ID_ProjPropType);
        ProjPropType type = ProjPropType.getProjPropType(sType);
        return type.getDescription(sessionCommands.getStringLocalizer());
    }


    /**
     * Gets the value of the respectDurationType attribute.
     *
     * @return Value of the respectDurationType attribute.
     *
     * @throws PhoenixException
     */
    public String getRespectDurationType()
    throws PhoenixException
    {
        // respectDurationType is written with setBoolean but read back through formatEnum.
        return formatEnum(ProjPropDef.FLD_RespectDurationType);
    }


    /**
     * Gets the value of the propertiesList attribute.
     *
     * @return Value of the propertiesList attribute.
     *
     * @throws PhoenixException
     */
    public String getPropertiesList()
    throws PhoenixException
    {
        return getStringArray(ProjPropDef.FLD_PropertiesList);
    }


    /**
     * Gets the value of the propertiesToBeUpdated attribute.
     *
     * @return Value of the propertiesToBeUpdated attribute.
     *
     * @throws PhoenixException
     */
    public String getPropertiesToBeUpdated()
    throws PhoenixException
    {
        return getStringArray(ProjPropDef.FLD_PropertiesToBeUpdated);
    }


    /**
     * Gets the value of the levelOuterAssignPriority attribute.
     *
     * @return Value of the levelOuterAssignPriority attribute.
     *
     * @throws PhoenixException
     */
    public String getLevelOuterAssignPriority()
    throws PhoenixException
    {
        return getStringArray(ProjPropDef.FLD_LevelOuterAssignPriority);
    }
}
