/*
 * Lists every activity of the Gantt model, at all depths, in a read-only table of name, start and
 * finish, sorted by start time. init has to run after the context's Gantt container exists,
 * because it reads the chart's model; setGanttModel can be called again to refill the table from
 * another model.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.gantt.ActivitiesToolbar;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Calendar perspective of the activities applet: the Gantt model's activities in start date order.
 */
public class ActivitiesCalendarContainer extends JPanel
{
    private final GanttContext m_context;
    /**
     * Overriding isCellEditable makes each cell read-only, so the table only displays.
     */
    private final DefaultTableModel m_model = new DefaultTableModel()
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };

    public ActivitiesCalendarContainer(GanttContext context)
    {
        super(new BorderLayout());
        m_context = context;
    }

    public void init()
    {
        // The first header is blank; that column holds the activity name.
        m_model.setColumnIdentifiers(new Object[] {"", m_context.getLocalizer().getLocalString("txt.start"),
            m_context.getLocalizer().getLocalString("txt.finish")});
        add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
        setGanttModel(m_context.getGanttContainer().getChart().getGanttModel());
    }

    /** Refills the table from the given model. */
    public void setGanttModel(IlvGanttModel model)
    {
        List<IlvActivity> activities = new ArrayList<IlvActivity>();
        // A null model or a model without a root leaves the table empty.
        if (model != null && model.getRootActivity() != null)
            collect(model, model.getRootActivity(), activities);
        // The sort keeps equal start times in collection order and puts activities without a start
        // time last; starts t2, none and t1 become t1, t2, none.
        activities.sort(Comparator.comparing(IlvActivity::getStartTime, Comparator.nullsLast(Comparator.naturalOrder())));
        // Clears the rows of any earlier fill before adding the new ones.
        m_model.setRowCount(0);
        for (IlvActivity a : activities)
            m_model.addRow(new Object[] {a.getName(), a.getStartTime(), a.getEndTime()});
    }

    /**
     * Depth-first in the model's child order: each child is added before its own children, and the
     * starting parent itself is not added.
     */
    private static void collect(IlvGanttModel model, IlvActivity parent, List<IlvActivity> out)
    {
        for (Iterator<IlvActivity> it = model.childActivityIterator(parent); it.hasNext();)
        {
            IlvActivity a = it.next();
            out.add(a);
            collect(model, a, out);
        }
    }

    /** Hides the toolbars that only belong to the activities view. */
    public void updateActivitiesToolbar()
    {
        ActivitiesToolbar toolbar = (ActivitiesToolbar) m_context.getActivitiesToolbar();
        // The earlier hidden state is reset before the activities-only toolbars are hidden, so
        // toolbars hidden by another view come back.
        toolbar.resetHiddenToolbars();
        toolbar.hideToolbars(ActivitiesToolbar.ACTIVITIES_ONLY_TOOLBARS);
    }
}
