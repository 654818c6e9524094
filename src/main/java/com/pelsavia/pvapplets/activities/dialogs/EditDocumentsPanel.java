/*
 * Shows the work products and documents of the selected activity through the shared documents
 * panel. addNewOrModifiedDocsFromDS overlays the gantt data store onto the loaded store: a
 * document already loaded is replaced by its gantt copy, and an unsaved one, with a negative key,
 * is added only when it belongs to this activity. setParentObjectId ties a new document to the
 * activity, its WBS and its project. getDataLoader builds the loader from the activity id, the
 * node's WBS and the gantt properties, and returns null when the activity cannot be read.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.guisupport.activities.ActivityDocumentDataLoader;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import java.util.Set;

/**
 * Work products and documents of the selected activity.
 */
public class EditDocumentsPanel extends AbstractDocumentsPanel
{
    private static final long serialVersionUID = 1L;

    public EditDocumentsPanel(ActivityGanttTreeNode node, GanttContext ganttContext)
    {
        super(node, ganttContext);
    }

    protected void addNewOrModifiedDocsFromDS() throws Exception
    {
        String activityId = getBO().getRawString(com.pelsavia.bo.schema.def.ActivityDef.FLD_ActivityId);
        // The raw set is cast to a document set, so every object the gantt store holds for this
        // class is used as an ActivityDocument.
        for (ActivityDocument document : (Set<ActivityDocument>) (Set) getGanttDataStore().getBusinessObjects(ActivityDocument.class)) {
            ActivityDocument bo = m_dataStore.getBusinessObject(ActivityDocument.class, document.getObjectId());
            // Example: a loaded document 7 changed in the gantt is swapped for the gantt copy. A
            // gantt-only document -2 of this activity is added. A gantt-only document with a
            // positive key is ignored.
            if (bo != null) {
                m_dataStore.removeBusinessObject(bo);
                m_dataStore.addBusinessObject(document);
            } else if (document.getObjectId().getPrimaryKeyValue() < 0L && activityId.equals(document.getActivityId())) {
                m_dataStore.addBusinessObject(document);
            }
        }
    }

    /**
     * A new document gets its activity, WBS and project ids from the panel's BO, which must be an
     * Activity.
     */
    protected void setParentObjectId(ActivityDocument document) throws PhoenixException
    {
        Activity act = (Activity) getBO();
        document.setActivityId(act.getActivityId());
        document.setWbsId(act.getWbsId());
        document.setProjectId(act.getProjectId());
    }

    public AbstractRemoteDataLoader getDataLoader()
    {
        try {
            return new ActivityDocumentDataLoader(((Activity) getBO()).getActivityId(), m_node.getProjwbs(),
                m_context.getGanttContainer().getGanttProperties());
        } catch (PhoenixException pe) {
            pe.printStackTrace();
        }
        return null;
    }
}
