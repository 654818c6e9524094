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
 * As the HighlightNextAction, it is used to jump to the previous highlighted row.
 * Because the "Out-Of-Range" will also be highlighted, we should ignore the "Out-Of-Range" when jumping.
 */
public class HighlightPreviousAction extends BaseAction
{

    public HighlightPreviousAction(GanttContext context)
    {
        super("gantt.action.highlight.previous", context);
	setIcon("/icons/jump_prev.gif");
    }


    public void actionPerformed(ActionEvent e)
    {
	jumpToPreviousHighlightedRow();
    }


    /*
     * method to jump to the previous highlighted row 
     * considering that rows with activities out
     * of range of the zs-date range, are also highlighted
     * by the ActivityGantt renderer.
     * But, for jumping purposes, we want to be selecting
     * only those rows with activities within the zs range.
     */
    private void jumpToPreviousHighlightedRow()
    {

	IlvGanttChart chart = m_context.getGanttContainer().getChart();	
	IlvJTable table = chart.getTable();
	// -1 when nothing is selected, so the upward search starts at -2 and finds nothing.
	int currRow = table.getSelectedRow();

	IlvGanttConfiguration config = chart.getGanttSheet().getGanttConfiguration();

	// first consider and search for rows before the selected one. (going up).
	int prevRow = this.getPreviousRow(currRow-1, -1, config);
	//now, if there exists nothing before the selected row, look at the rows below the selected row. (going down).
	if(prevRow < 0)
	{
	    int maxRow = table.getRowCount();
	    // Wraps to the bottom and scans upward over the whole table; -1 is returned if nothing
	    // matches at all.
	    prevRow = this.getPreviousRow(maxRow-1, -1, config);	      	 
	}
	if(prevRow < 0)
	{
	    return;
	}
	
	// retain the old active cell property, so as to dispay that column  
	int oldActiveColumn = table.getSelectedColumn(); 
	     
	// check if no column is selected. (This happens when clicked row-table-header).   
	if(oldActiveColumn < 0)
	{
	  // Without a selected column, switches to the locked table and column 0, so the column
	  // interval stays valid.
	  table = m_context.getGanttContainer().getlockedTable(); 
	  oldActiveColumn = 0;
        }
	// A matching row was found, so prevRow is a valid row here.
	ActivityGanttTreeNode node = (ActivityGanttTreeNode)config.getRow(prevRow);
	table.clearSelection();
	chart.selectRow(node, true);
	table.setColumnSelectionInterval(oldActiveColumn, oldActiveColumn); 
	m_context.getGanttContainer().getlockedTable().scrollRectToVisible(m_context.getGanttContainer().getlockedTable().getCellRect(prevRow, 0, true));
    }

    /**
     * Walks down to index 0 whatever minRow is. minRow is only the value returned when no
     * in-range, non-group row is found.
     */
    private int getPreviousRow(int currRow, int minRow, IlvGanttConfiguration config)
    {
      
	 for(int i=currRow; i>=0; i--)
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
	return minRow;
    }
}
