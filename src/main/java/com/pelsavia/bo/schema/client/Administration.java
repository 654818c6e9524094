package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 *  The user interface to the administration object.
 *<p>
 *  Methods that SET values will be grouped together first followed by
 * methods that GET values.
 */

public class Administration extends BusinessObject implements Serializable
{
    /**
     *  Constructor for creating a new object.
     */
    public Administration(PSessionCommands sessionCommands) throws
        PhoenixException
    {
        // A null ObjectId creates a new administration record with no stored id.
        super(sessionCommands, AdministrationDef.ADMINISTRATION_DEF, null);
    }

    /**
     *  Constructor for the object identified by the given ObjectId.
     */
    public Administration(PSessionCommands sessionCommands, ObjectId objID) throws
        PhoenixException
    {
        super(sessionCommands, AdministrationDef.ADMINISTRATION_DEF, objID);
    }

    /**
     *  Adds the icon field names of this class to the given field names.
     */
    public static String addIconFieldNames(String fieldNames) throws
        PhoenixException
    {
        return BusinessObject.addIconFieldNames(AdministrationDef.
                                                ADMINISTRATION_DEF, fieldNames);
    }

    //-------- Methods that SET values go here ------------
    /**
     * Sets the FullName field.
     * @param  fullName java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setFullName(String fullName) throws PhoenixException
    {
        // Positions 0 to 3 hold FullName, Name, Type and Value, all written as plain strings. Only
        // Configuration at 4 takes the long-string path.
        setStringValue(AdministrationDef.ID_FullName, fullName);
    }

    /**
     * Sets the Name field.
     * @param  name java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setName(String name) throws PhoenixException
    {
        setStringValue(AdministrationDef.ID_Name, name);
    }

    /**
     * Sets the Type field.
     * @param  type java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setType(String type) throws PhoenixException
    {
        setStringValue(AdministrationDef.ID_Type, type);
    }

    /**
     * Sets the Value field.
     * @param  value java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setValue(String value) throws PhoenixException
    {
        // Value is stored as text whatever Type holds; this class does no conversion based on
        // Type.
        setStringValue(AdministrationDef.ID_Value, value);
    }

    /**
     * Sets the Configuration field.
     * @param  configuration java.lang.String The value to set for the field.
     * @throws PhoenixException
     */
    public void setConfiguration(String configuration) throws PhoenixException
    {
        // Pairs with formatLongString in getConfiguration.
        setLongString(AdministrationDef.ID_Configuration, configuration);
    }

    //-------- Methods that GET values go here ------------
    /**
     * Gets the FullName field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getFullName() throws PhoenixException
    {
        return getStringArray(AdministrationDef.FLD_FullName);
    }

    /**
     * Gets the Name field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getName() throws PhoenixException
    {
        return getStringArray(AdministrationDef.FLD_Name);
    }

    /**
     * Gets the Type field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getType() throws PhoenixException
    {
        return getStringArray(AdministrationDef.FLD_Type);
    }

    /**
     * Gets the Value field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getValue() throws PhoenixException
    {
        return getStringArray(AdministrationDef.FLD_Value);
    }

    /**
     * Gets the Configuration field.
     * @return java.lang.String The field value.
     * @throws PhoenixException
     */
    public String getConfiguration() throws PhoenixException
    {
        return formatLongString(AdministrationDef.FLD_Configuration);
    }

} // class
