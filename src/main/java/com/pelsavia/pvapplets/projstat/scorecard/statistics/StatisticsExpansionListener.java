package com.pelsavia.pvapplets.projstat.scorecard.statistics;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.remoting.UserStoreBOModifier;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.guisupport.pvapplets.scorecard.statistics.data.StatisticsChildrenDataLoader;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.projstat.scorecard.ScorecardGanttTreeNode;

import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.event.RowCollapsedEvent;
import ilog.views.gantt.event.RowExpandedEvent;
import ilog.views.gantt.event.RowHeightChangedEvent;
import ilog.views.gantt.event.RowMovedEvent;
import ilog.views.gantt.event.RowsInsertedEvent;
import ilog.views.gantt.event.RowsRemovedEvent;
import ilog.views.gantt.event.VerticalExpansionListener;

import java.util.Properties;
import java.util.Set;

/**
 * Handles the loading of child nodes for the top-level project nodes
 *
 */
public class StatisticsExpansionListener implements VerticalExpansionListener
{

    private PSessionCommands m_session;

    private String[] m_columns;

    private IlvGanttChart m_chart;

    private Properties m_properties;

    private final GanttContext m_context;

    public StatisticsExpansionListener(PSessionCommands session, String[] columns, IlvGanttChart chart,
            Properties properties, GanttContext ganttContext)
    {
        m_context = ganttContext;
        m_session = session;
        m_columns = columns;
        m_chart = chart;
        m_properties = properties;

    }

    public void rowCollapsed(RowCollapsedEvent event)
    {
    }

    public void rowExpanded(RowExpandedEvent event)
    {
        GanttTreeNode firstVisibleNode = (GanttTreeNode) event.getFirstVisibleNode();

        // only load children when the loading placeholder is shown.
        if ("\u0001__Loading__".equals(firstVisibleNode.getIdValue()) == false)
            return;

        // first removed the loading WBS Node that was added during the original loading of the WBS nodes
        GanttTreeNode parent = (GanttTreeNode) firstVisibleNode.getParent();

        try
        {
            String parentWbsId = parent.getBO().getObjectId().toString();
            // now load the WBS nodes children for the node
            RemoteDataStore store = RemoteRequest.loadData(new StatisticsChildrenDataLoader(parentWbsId,
                    m_columns, m_properties));
            store.modifyBOs(new UserStoreBOModifier(m_session));

            // need to add the nodes to the gantt chart by inserting at parent, and adding to model.
            parent.remove(firstVisibleNode);
            event.getGanttModel().removeActivity(firstVisibleNode);

            Set businessObjects = store.getBusinessObjects(Projwbs.class);
            // Projwbs object
            int i = 0;
            for (Object businessObject : businessObjects)
            {
                Projwbs wbs = (Projwbs) businessObject;
                GanttTreeNode node = new ScorecardGanttTreeNode(m_context);
                node.setGroupSpec(parent.getGroupSpec());
                node.setGroupLevel(parent.getGroupLevel() + 1);
                node.setIsGroup(false);
                node.setNodeValueField(parent.getNodeValueField());
                node.setUserObject(wbs);

                Projwbs bo = new Projwbs(m_session, null);
                bo.getBODef().importUDFFieldDefs(node.getBO().getBODef().exportUDFFieldDefs());

                GanttTreeNode node1 = new ScorecardGanttTreeNode(m_context);
                node1.setGroupSpec(node.getGroupSpec());
                node1.setGroupLevel(node.getGroupLevel() + 1);
                node1.setIsGroup(false);
                node1.setDisplayValue(m_session.getStringLocalizer().getLocalString(
                        "txt.loading"));
                node1.setIdValue("\u0001__Loading__");
                node1.setUserObject(bo);
                parent.insert(node, i);
                event.getGanttModel().addActivity(node, parent, i);

                node.insert(node1, 0);
                event.getGanttModel().addActivity(node1, node, 0);
                i++;

                m_chart.collapseRow(node);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void rowHeightChanged(RowHeightChangedEvent event)
    {
    }

    public void rowMoved(RowMovedEvent event)
    {
    }

    public void rowsInserted(RowsInsertedEvent event)
    {
    }

    public void rowsRemoved(RowsRemovedEvent event)
    {
    }

}
