/*
 * Keeps one integer task UID per project activity in a text UDF of the activity subject area
 * titled MSP Activity ID. setSession and setProjectID must be called first, because the UDF type
 * lookup, the project load and every value load go through them. updateUDFMappings() reads the
 * existing values, keeps the numeric ones and numbers the rest. It then passes the full map to
 * updateUDFMappings(Map), which makes at most one create call and one update call for the changed
 * values. Both methods return without writing when no such UDF type exists.
 */
package com.pelsavia.xslt;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the MS Project task UID of each exported activity in its "MSP Activity ID" UDF, by which
 * a later MS Project import matches the activities again.
 */
public class UpdateMSPUDFMappings
{
    private Session session;
    private String projectID;

    public void setSession(Session session)
    {
        this.session = session;
    }

    public void setProjectID(String projectID)
    {
        this.projectID = projectID;
    }

    /**
     * Gives each activity of the project a task UID: a number already held in its UDF stays, the
     * others get the next free numbers in ObjectId order.
     */
    public void updateUDFMappings() throws Exception
    {
        // Without the UDF type there is nowhere to store numbers, so no activities are loaded.
        ObjectId typeId = getUdfTypeId();
        if (typeId == null)
            return;
        Map<ObjectId, UDFValue> values = loadValues(typeId);
        // Insertion order puts kept numbers first, in activity order, then newly numbered
        // activities.
        Map<ObjectId, Integer> uids = new LinkedHashMap<ObjectId, Integer>();
        List<ObjectId> newIds = new ArrayList<ObjectId>();
        // Starting at zero means that, when no activity has a number yet, the first one gets 1.
        int maxUID = 0;
        BOIterator<Activity> acts = getProject().loadAllActivities(new String[] { "ObjectId" }, null, "ObjectId");
        while (acts.hasNext())
        {
            ObjectId id = acts.next().getObjectId();
            UDFValue v = values.get(id);
            String text = v == null ? null : v.getText();
            // One to nine digits after trimming, at most 999999999, always fits an int, so
            // Integer.valueOf cannot overflow; empty, signed, non-digit or ten-digit text counts
            // as missing, so " 42 " is kept as 42 while "A1" gets a new number.
            if (text != null && text.trim().matches("\\d{1,9}"))
            {
                uids.put(id, Integer.valueOf(text.trim()));
                // Duplicate stored numbers are both kept as they are; only unnumbered activities
                // get fresh ones.
                maxUID = Math.max(maxUID, uids.get(id));
            }
            else
                newIds.add(id);
        }
        for (ObjectId id : newIds)
            uids.put(id, ++maxUID);
        // Kept entries are passed too; their text is rewritten only when it differs from the plain
        // number, so " 42 " or "042" becomes "42" while "42" causes no write.
        updateUDFMappings(uids);
    }

    /** Writes the given activity ObjectId to task UID pairs into the activities' UDF. */
    public void updateUDFMappings(Map<ObjectId, Integer> taskUIDs) throws Exception
    {
        ObjectId typeId = getUdfTypeId();
        // A null or empty map writes nothing, as does a missing UDF type.
        if (typeId == null || taskUIDs == null || taskUIDs.isEmpty())
            return;
        Map<ObjectId, UDFValue> values = loadValues(typeId);
        List<UDFValue> created = new ArrayList<UDFValue>();
        List<UDFValue> updated = new ArrayList<UDFValue>();
        for (Map.Entry<ObjectId, Integer> e : taskUIDs.entrySet())
        {
            String text = String.valueOf(e.getValue());
            UDFValue v = values.get(e.getKey());
            // An activity without a value gets a new one tied to the type and the activity; an
            // existing value joins the update batch only when its text changes.
            if (v == null)
            {
                v = new UDFValue(session);
                v.setUDFTypeObjectId(typeId);
                v.setForeignObjectId(e.getKey());
                v.setText(text);
                created.add(v);
            }
            else if (!text.equals(v.getText()))
            {
                v.setText(text);
                updated.add(v);
            }
        }
        // Empty batches are skipped, so a run with nothing changed makes no write call.
        if (!created.isEmpty())
            UDFValue.create(session, created.toArray(new UDFValue[created.size()]));
        if (!updated.isEmpty())
            UDFValue.update(session, updated.toArray(new UDFValue[updated.size()]));
    }

    private Project getProject() throws Exception
    {
        // Loads only the ObjectId field; projectID must be text that ObjectId.fromString accepts,
        // and the project is loaded again on each call.
        return Project.load(session, new String[] { "ObjectId" }, ObjectId.fromString(projectID));
    }

    /** The activity "MSP Activity ID" UDF type, or null when there is none. */
    private ObjectId getUdfTypeId() throws Exception
    {
        // When several UDF types match the title and subject area, the first one returned is used.
        BOIterator<UDFType> types = session.getEnterpriseLoadManager().loadUDFTypes(new String[] { "ObjectId" },
                "Title = 'MSP Activity ID' and SubjectArea = '" + UDFSubjectArea.ACTIVITY.getDescription() + "'", null);
        return types != null && types.hasNext() ? types.next().getObjectId() : null;
    }

    private Map<ObjectId, UDFValue> loadValues(ObjectId typeId) throws Exception
    {
        Map<ObjectId, UDFValue> values = new HashMap<ObjectId, UDFValue>();
        // Fetches only the values of this UDF type, with just the fields needed to map them by
        // activity.
        BOIterator<UDFValue> it = getProject().loadAllUDFValues(new String[] { "ForeignObjectId", "Text" },
                "UDFTypeObjectId = " + typeId, null);
        while (it.hasNext())
        {
            UDFValue v = it.next();
            // If an activity held two values of the type, the later one read replaces the earlier
            // in the map.
            values.put(v.getForeignObjectId(), v);
        }
        return values;
    }
}
