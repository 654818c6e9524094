/*
 * Builds lazily loaded picklist tree nodes: each node wraps a business object and, when expanded,
 * loads the activities whose WbsId equals its id value and adds child nodes for the dialog's
 * static objects whose parent field points at it. Server results are merged with the dialog's own
 * data store, so unsaved new activities appear and deleted ones don't. Activity leaves carry their
 * fields as item properties and can be picked only when the user may edit relationships on their
 * WBS and neither isProjectLocked nor isMSProjectManaged holds for their project.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.guisupport.activities.ActivitiesOnlyDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Icon;

class ActivitiesItemGroup extends ItemImpl implements ItemGroup
{
    private static final long serialVersionUID = 7865468333412635043L;

    /**
     * Prefix completed in loadChildren with the node's id and a closing quote, e.g. id 42 gives
     * WbsId = '42'.
     */
    private static final String m_filter = "WbsId" + " = " + '\'';

    private final ActivitiesPickDialog activitiesPickDialog;

    protected String m_idField;

    protected Icon m_icon;

    protected BusinessObject m_bo;

    protected Set<? extends BusinessObject> m_bos;
    protected Properties m_properties;
    protected String m_parentField;
    protected String m_shortValueField;
    protected String m_valueField;

    public ActivitiesItemGroup(ActivitiesPickDialog activitiesPickDialog, BusinessObject bo,
            Set<? extends BusinessObject> bos, String idField, Properties props, String parentField,
            String shortValueField, String valueField) throws PhoenixException
    {
        // The identifier is the object id; the label joins short value and value with " - ", e.g.
        // "A100 - Design".
        super(bo.getObjectId().toString(), bo.getRawString(shortValueField) + " - "
                + bo.getRawString(valueField));
        this.activitiesPickDialog = activitiesPickDialog;

        this.m_parentField = parentField;
        this.m_shortValueField = shortValueField;
        this.m_valueField = valueField;
        this.m_idField = idField;
        this.m_bo = bo;
        this.m_bos = bos;
        this.m_properties = props;

        // Only activity nodes can be selected; every other node only serves to expand.
        if (!bo.getBOName().equals(ActivityDef.ACTIVITY_BO_NAME))
        {
            this.setSelectable(false);
        }

        // Assign icon
        this.setIcon(ImageIconFactory.getInstance().getImageIcon(bo.getIcon()));
    }

    /** {@inheritDoc} */
    public List<Item> loadChildren()
    {
        List<Item> list = new ArrayList<Item>();
        try
        {

            // The node's id value serves both as the WbsId filter and as the key matched against
            // each child's parent field.
            String currentObjId = this.m_bo.getValue(this.m_idField);
            ActivitiesOnlyDataLoader loader = new ActivitiesOnlyDataLoader(m_properties);
            loader.setFilter(m_filter + currentObjId + "'");

            RemoteDataStore store = RemoteRequest.loadData(loader);
            RemoteDataStore dialogDataStore = this.activitiesPickDialog.m_dataStore;

            // Add any modified activities, in particular, the new activities
            // created in the dialog
            Set<Activity> modActivities = dialogDataStore.getModifiedDataStore(Activity.class).getBusinessObjects(
                    Activity.class);

            // Add new activities to store
            if (modActivities != null)
            {
                for (Activity activity : modActivities)
                {
                    // Negative ids mark activities created in the dialog and not yet saved; only
                    // those under this node are added to the loaded store.
                    if (Integer.parseInt(activity.getActivityId()) < 0 && activity.getWbsId().equals(currentObjId))
                    {
                        store.addBusinessObject(activity);
                    }
                }
            }

            // Remove deleted activities so that they aren't shown
            Set<Activity> removedActivities = dialogDataStore.getDeletedBusinessObjects(Activity.class);

            // Remove deleted activities from store
            if (removedActivities != null)
            {
                for (Activity activity : removedActivities)
                {
                    if (activity.getWbsId().equals(currentObjId))
                    {
                        // Removes the loaded store's own instance that has the same object id as
                        // the deleted activity.
                        store.removeBusinessObject(store.getBusinessObject(Activity.class, activity.getObjectId()));
                    }
                }

            }

            Set<Activity> activities = null;
            if (store != null)
                activities = store.getBusinessObjects(Activity.class);

            // Activity leaves are added before sub-groups, so they appear first under the node.
            Iterator<Activity> actIter = activities.iterator();
            while (actIter.hasNext())
            {
                Activity activity = actIter.next();
                list.add(this.createActivityItem(activity));
            }

            Iterator<? extends BusinessObject> iter = this.m_bos.iterator();
            while (iter.hasNext())
            {
                BusinessObject bo = iter.next();

                if (currentObjId.equals(bo.getValue(this.m_parentField)))
                {
                    // Sub-groups receive the dialog's m_staticBOS as their candidate set, so every
                    // level matches children against the same objects.
                    ActivitiesItemGroup itemGroup = this.createSubItemGroup(activities, bo);
                    list.add(itemGroup);
                    itemGroup.setIcon(ImageIconFactory.getInstance().getImageIcon(bo.getIcon()));
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    protected ActivitiesItemGroup createSubItemGroup(Set<? extends BusinessObject> bos, BusinessObject bo)
    {
        try
        {
            return new ActivitiesItemGroup(this.activitiesPickDialog, bo, this.activitiesPickDialog.m_staticBOS,
                    this.m_idField, this.m_properties, this.m_parentField, this.m_shortValueField, this.m_valueField);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

        // Returns null only when building the child group throws.
        return null;
    }

    protected ItemImpl createActivityItem(Activity activity) throws PhoenixException
    {

        String activityId = activity.getActivityId();
        String activityCode = activity.getRawString(ActivityDef.FLD_ActivityCode);
        String activityName = activity.getRawString(ActivityDef.FLD_ActivityName);
        String projectName = activity.getRawString(ActivityDef.FLD_ProjectName);
        String activityType = activity.getRawString(ActivityDef.FLD_ActivityType);
        String projectId = activity.getRawString(ActivityDef.FLD_ProjectIdName);

        // The label joins activity code and name, e.g. "A1010 - Pour slab".
        String label = activityCode + " - " + activityName;

        ItemImpl item = new ItemImpl(activityId, label);

        // Assign icon
        item.setIcon(ImageIconFactory.getInstance().getImageIcon(activity.getIcon()));

        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(ActivityDef.FLD_ActivityCode, activityCode);
        map.put(ActivityDef.FLD_ActivityName, activityName);
        map.put(ActivityDef.FLD_ProjectName, projectName);
        map.put(ActivityDef.FLD_ActivityType, activityType);
        map.put(ActivityDef.FLD_ProjectIdName, projectId);
        // Stores the activity's hours per period under the calendar hours-per-day key.
        map.put(BOCalendarDef.FLD_HoursPerDay, (Serializable)activity.getHoursPerPeriod());

        // UDF field definitions are stored under the UDFFieldDefs class name as key.
        map.put(UDFFieldDefs.class.getName(), activity.getBODef().exportUDFFieldDefs());
        item.setProperties(map);

        // Activities the user can't edit stay visible in the picklist but
        // can't be selected
        UserAccessControl uac = (UserAccessControl)this.activitiesPickDialog.m_dataStore
                .getProperty("user_privileges");

        boolean locked = false;
        try
        {
            // Either check marks the project locked, which makes the item unselectable whatever
            // the WBS right; if a check throws, selectability stays as the ItemImpl constructor
            // left it.
            if (uac.isProjectLocked(activity.getProjectId()) || uac.isMSProjectManaged(activity.getProjectId()))
            {
                locked = true;
            }

            if ((uac.canEditAddActivityRelationship(activity.getWbsId())) && !locked)
            {
                item.setSelectable(true);
            }
            else
            {
                item.setSelectable(false);
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        return item;
    }
}
