package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.util.HashSet;
import java.util.Set;

/**
 * Class used to move wbs objects between different sources.
 */
public class SyncWbsHelper
{
	private static final Set<String> s_earnedValueFields = new HashSet<String>();

	static {
	    s_earnedValueFields.add(ProjwbsDef.FLD_EarnedValueComputeType);
	    s_earnedValueFields.add(ProjwbsDef.FLD_EarnedValueETCUserValue);
	    s_earnedValueFields.add(ProjwbsDef.FLD_EarnedValueUserPercent);
	    s_earnedValueFields.add(ProjwbsDef.FLD_EarnedValueETCComputeType);
	}

    /**
     * A null newWbs leaves ganttWbs unchanged; ganttWbs itself must not be null when newWbs is
     * set.
     */
    public static void pushWbsToGantt(Projwbs newWbs, Projwbs ganttWbs, String[] updateFields) throws PhoenixException
    {
        if (newWbs != null)
        {
        	//Ensure both objects have the same UDF field defs.
            UDFFieldDefs udfDefs = newWbs.getBODef().exportUDFFieldDefs();
            ganttWbs.getBODef().importUDFFieldDefs(udfDefs);
            ganttWbs.getPrmRowSet().setUDFFieldDefs(udfDefs);
            for (String field : updateFields) {
                // Only fields changed on newWbs are pushed; unchanged fields keep the gantt
                // values.
                if (newWbs.isModified(field)) {
                    ganttWbs.setRawValue(field, newWbs.getRawValue(field));
                }
            }
        }
    }

    public static void pullWbsFromGantt(Projwbs newWbs, Projwbs ganttWbs, String[] updateFields)
    throws PhoenixException
    {
        for (String field : updateFields) {
            //Skip fields that don't exist in the gantt wbs.
            if (ganttWbs.fieldExists(field) && ganttWbs.isModified(field)) {
                newWbs.setRawValue(field, ganttWbs.getRawValue(field));
                // After a pull the field no longer counts as modified on newWbs, so a later push
                // does not send it back.
                newWbs.clearModifiedField(field);
            }
        }
    }

	/**
	 * Populate the default values for the new wbs from the parent.
	 * If the field exists in both the parent and the child, its value is copied over only if the
	 * child field has not been modified.
	 *
	 * If a field only exists in the parent (and not the child), it's always populated
     */
    public static void populateDefaultValues(Projwbs newWbs, Projwbs defaultWbs, String[] updateFields)
            throws PhoenixException
    {
        // Either object null makes this a no-op.
        if (newWbs == null || defaultWbs == null) {
            return;
        }
        for (String field : updateFields)
        {
            boolean fieldExistsInParent = defaultWbs.fieldExists(field);
            boolean fieldExistsInChild = newWbs.fieldExists(field);
            if (fieldExistsInParent) {
                if (!fieldExistsInChild)
                {
                    newWbs.setRawValue(field, defaultWbs.getRawValue(field));
                }
                else {
                    //Field exists in both parent and child.
                    if (!newWbs.isModified(field)) {
                        //User didn't explicitly set the field.
                        newWbs.setRawValue(field, defaultWbs.getRawValue(field));
                    }
                }
            }
        }
    }

    /**
     * Sync the fields related to earned value computations from the base into the child
     * @throws PhoenixException
     */
    public static void syncEarnedValueSettings(Projwbs baseWbs, Projwbs childWbs) throws PhoenixException {
        // All four earned value fields are copied unconditionally, whether or not they were
        // modified.
        for (String s: s_earnedValueFields) {
            childWbs.setRawValue(s, baseWbs.getRawValue(s));
        }
    }
}
