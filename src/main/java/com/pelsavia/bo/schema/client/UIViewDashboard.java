/*
 * Client wrapper for a record that pairs a dashboard id and a UI view id with a sequence number.
 * Each field is set from a String and read back as a String through BusinessObject helpers, keyed
 * by ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UIViewDashboardDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * This class manages the value objects for UIViewDashboard.
 */
public class UIViewDashboard extends BusinessObject implements Serializable
{
    public UIViewDashboard(PSessionCommands sessionCommands)
        throws PhoenixException {
        // Passes a null ObjectId to the base class. The other constructor passes the caller's
        // objID with the same UIVIEWDASHBOARD_DEF.
        super(sessionCommands, UIViewDashboardDef.UIVIEWDASHBOARD_DEF, null);
    }

    public UIViewDashboard(PSessionCommands sessionCommands, ObjectId objID)
        throws PhoenixException {
        super(sessionCommands, UIViewDashboardDef.UIVIEWDASHBOARD_DEF, objID);
    }

    public static String addIconFieldNames (String existingFieldNames)
            throws PhoenixException
    {
        // Static delegate to BusinessObject with this type's definition.
        return BusinessObject.addIconFieldNames(UIViewDashboardDef.UIVIEWDASHBOARD_DEF,
                existingFieldNames);
    }
    
    /*
     * Settable Methods
     */
    public void setDashboardId(String objID) throws PhoenixException
    {
        setObjectId(UIViewDashboardDef.ID_DashboardId, objID);
    }

    public void setUIViewId(String objID) throws PhoenixException
    {
        setObjectId(UIViewDashboardDef.ID_UIViewId, objID);
    }

    public void setSequenceNum(String value) throws PhoenixException
    {
        // The sequence number is written with setIntValue and read with formatInt. The two ids use
        // setObjectId and formatIntAsString instead.
        setIntValue(UIViewDashboardDef.ID_SequenceNum, value);
    }

    /*
     * Simple Getters
     */
    public String getDashboardId() throws PhoenixException
    {
        return formatIntAsString(UIViewDashboardDef.FLD_DashboardId);
    }

    public String getUIViewId() throws PhoenixException
    {
        return formatIntAsString(UIViewDashboardDef.FLD_UIViewId);
    }

    public String getSequenceNum() throws PhoenixException
    {
        return formatInt(UIViewDashboardDef.FLD_SequenceNum);
    }

}
