package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Phase BO class
 */
public class Phase extends BusinessObject implements Serializable
{
    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     *
     * @throws PhoenixException
     */
    public Phase(PSessionCommands sessionCmds)
    throws PhoenixException
    {
        // A null object ID makes this a new, unsaved phase; the superclass binds it to the
        // PhaseDef schema.
        super(sessionCmds, PhaseDef.PHASE_DEF, null);
    }

    /**
     * Constructor
     *
     * @param sessionCmds  PSessionCommands instance for this object
     * @param objectId     Object ID of this object
     *
     * @throws PhoenixException
     */
    public Phase(PSessionCommands sessionCmds, ObjectId objectId)
    throws PhoenixException
    {
        // Binds this instance to an existing record identified by objectId under the PhaseDef
        // schema.
        super(sessionCmds, PhaseDef.PHASE_DEF, objectId);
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
        // Static so callers can extend a field list before any Phase instance exists; always uses
        // the PhaseDef schema.
        return BusinessObject.addIconFieldNames(PhaseDef.PHASE_DEF, fieldNames);
    }


    /**
     * Sets the value of the phaseId attribute.
     *
     * @param new_phaseId The new value
     *
     * @throws PhoenixException
     */
    public void setPhaseId(String new_phaseId)
    throws PhoenixException
    {
        // Index 0 is the object ID slot; the setter indices here must stay aligned with the field
        // order in PhaseDef.
        setObjectId(PhaseDef.ID_PhaseId, new_phaseId);
    }


    /**
     * Sets the value of the wBSCategoryName attribute.
     *
     * @param new_wBSCategoryName The new value
     *
     * @throws PhoenixException
     */
    public void setWBSCategoryName(String new_wBSCategoryName)
    throws PhoenixException
    {
        // Slot 1 holds the category name as a string value.
        setStringValue(PhaseDef.ID_WBSCategoryName, new_wBSCategoryName);
    }


    /**
     * Sets the value of the sequenceNumber attribute.
     *
     * @param new_sequenceNumber The new value
     *
     * @throws PhoenixException
     */
    public void setSequenceNumber(String new_sequenceNumber)
    throws PhoenixException
    {
        // Slot 2 takes the sequence number through setIntValue, so the string passed in is handled
        // as an integer field.
        setIntValue(PhaseDef.ID_SequenceNumber, new_sequenceNumber);
    }


    /**
     * Gets the value of the phaseId attribute.
     *
     * @return Value of the phaseId attribute.
     *
     * @throws PhoenixException
     */
    public String getPhaseId()
    throws PhoenixException
    {
        // The ID is read back as an integer rendered to a string, while setPhaseId writes it
        // through setObjectId.
        return formatIntAsString(PhaseDef.FLD_PhaseId);
    }


    /**
     * Gets the value of the wBSCategoryName attribute.
     *
     * @return Value of the wBSCategoryName attribute.
     *
     * @throws PhoenixException
     */
    public String getWBSCategoryName()
    throws PhoenixException
    {
        return getStringArray(PhaseDef.FLD_WBSCategoryName);
    }


    /**
     * Gets the value of the sequenceNumber attribute.
     *
     * @return Value of the sequenceNumber attribute.
     *
     * @throws PhoenixException
     */
    public String getSequenceNumber()
    throws PhoenixException
    {
        // The sequence number is written with setIntValue and read back as an integer rendered to
        // a string.
        return formatInt(PhaseDef.FLD_SequenceNumber);
    }


    /**
     * Gets the value of the createDate attribute.
     *
     * @return Value of the createDate attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateDate()
    throws PhoenixException
    {
        // Create and update dates are read-only here; no setter exists for them.
        return formatDate(PhaseDef.FLD_CreateDate);
    }


    /**
     * Gets the value of the lastUpdateDate attribute.
     *
     * @return Value of the lastUpdateDate attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateDate()
    throws PhoenixException
    {
        return formatDate(PhaseDef.FLD_LastUpdateDate);
    }


    /**
     * Gets the value of the createUser attribute.
     *
     * @return Value of the createUser attribute.
     *
     * @throws PhoenixException
     */
    public String getCreateUser()
    throws PhoenixException
    {
        // Audit user fields are read-only in this class.
        return getStringArray(PhaseDef.FLD_CreateUser);
    }


    /**
     * Gets the value of the lastUpdateUser attribute.
     *
     * @return Value of the lastUpdateUser attribute.
     *
     * @throws PhoenixException
     */
    public String getLastUpdateUser()
    throws PhoenixException
    {
        return getStringArray(PhaseDef.FLD_LastUpdateUser);
    }
}
