package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.activities.SpotlightHelper;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttConfiguration;
import ilog.views.gantt.swing.IlvJTable;

import java.awt.event.ActionEvent;

/**
 * Use for jumping to the highlighted row in the Gantt chart.
 * Highlight means the row whose activity colored in certain color.
 *
 */
public class HighlightNextAction extends BaseAction
{
    public HighlightNextAction(GanttContext context)
    {
        super("gantt.action.highlight.next",context);
	setIcon("/icons/jump_next.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
	jumpToNextHighlightedRow();
    }


    /*
     * method to the next highlighted row
     * considering that rows with activities out
     * of range of the zs-date range, are also highlighted
     * by the ActivityGantt renderer.
     * But, for jumping purposes, we want to be selecting
     * only those rows with activities within the zs range.
     * Hence, "findNextHighlightedRow" only selects rows
     * which are in range. 
     */
    private void jumpToNextHighlightedRow()
    {

	IlvGanttChart chart = m_context.getGanttContainer().getChart();	
	IlvJTable table = chart.getTable();
	// A selected row of -1 (nothing selected) makes the forward search start at row 0.
	int currRow = table.getSelectedRow();
	int maxRow = table.getRowCount();
	IlvGanttConfiguration config = chart.getGanttSheet().getGanttConfiguration();
	// Returns maxRow as a sentinel when no in-range, non-group row is found from currRow onward.
	int nextRow = findNextHighlightedRow(currRow+1, maxRow, config);
	// Wraps around to the top, so the search always ends on the first matching row at or after the
	// selection, or on the first in the table.
	if(nextRow >= maxRow)
	{

	    // search again from the top, in case of rows which were colored
	    // "out-of-range" and were previously ignored.
	    nextRow = findNextHighlightedRow(0, maxRow, config);   
	}
	if(nextRow >= maxRow)
	{
	    return;
	}
	// retain the old active cell property, so as to dispay that column
	int oldActiveColumn = table.getSelectedColumn();
	
	// if no column is selected. (Happens when clicked row table header).
	if(oldActiveColumn < 0)
	{
	    // Falls back to the locked table and its first column, so setColumnSelectionInterval below
	    // gets a non-negative index.
	    table = m_context.getGanttContainer().getlockedTable();
	    oldActiveColumn = 0;
	}
	// A matching row was found, so nextRow is below maxRow here and is passed straight to
	// getRow.
	ActivityGanttTreeNode node = (ActivityGanttTreeNode)config.getRow(nextRow);
	table.clearSelection();
	chart.selectRow(node, true);
	table.setColumnSelectionInterval(oldActiveColumn, oldActiveColumn);
	// Scrolls through the locked table using its first column's rectangle, so the row comes into
	// view whichever table holds the selection.
	m_context.getGanttContainer().getlockedTable().scrollRectToVisible(m_context.getGanttContainer().getlockedTable().getCellRect(nextRow, 0, true));
    }

    /**
     * Scans forward over [currRow, maxRow) and skips group rows. It returns the first index whose
     * activity is in the spotlight range, or maxRow if there is none.
     */
    int findNextHighlightedRow(int currRow, int maxRow, IlvGanttConfiguration config)
    {
	for(int i=currRow; i<maxRow; i++)
	{
	    ActivityGanttTreeNode node = (ActivityGanttTreeNode)config.getRow(i);
	    if(node.isGroup())
	    {
		continue;
	    }
	    //check if activityGantt would have colored the row
	    if(SpotlightHelper.isActivityInSpotlightRange(node, m_context))
	    {
		return i;
	    }	    
	}      
	return maxRow;
    }
}
