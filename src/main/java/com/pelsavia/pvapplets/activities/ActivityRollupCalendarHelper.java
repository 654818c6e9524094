package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import com.pelsavia.pvapplets.gantt.pmapp.common.RollupCalendarHelper;

/**
 * This class determines the calendar used for node roll up.
 * The following cases apply:
 * <ul>
 *      <li>
 *          A mixture of the task calendars exist, so the use of null
 *          be displayed
 *      </li>
 *      <li>
 *          All of the nodes belong to the same project.  In this case use
 *          that projectCalendar id
 *      </li>
 *      <li>
 *          If the project ids differ then use a null calendar
 *      </li>
 * </ul>
 */
public class ActivityRollupCalendarHelper extends RollupCalendarHelper {
   
    private String m_projId;
    private String m_projectCalendarId;
        
    /**
     * Flag to keep track of if we are still using project calendar as
     * the basis for rollup calculation.
     */
    private boolean m_useProjectCalendar = true;

    
    /**
     * Creates an <code>ActivityRollupCalendarHelper</code> object.
     * 
     * @param parent Parent Node
     */
    public ActivityRollupCalendarHelper(PmAppTreeNode parent) {
	super(parent);
		
	//If one of the views nodes is a node, it has to belong to one of the 
	//projects.  So use that projects id for the comparison, otherwise it
	//would be easy to have rollups of projects to differ when they really
	//don't.
	m_projId = getFieldValueFromFirstLeaf(parent, ActivityDef.FLD_ProjectId);
	m_projectCalendarId = getFieldValueFromFirstLeaf(parent, ActivityDef.FLD_ProjectCalendarId);
    }
    
    
    /**
     * If the project id fields differ then we don't use the project
     * calendar for rollup calculation.
     * 
     * @param node       tree node
     * @param childIndex child index
     */
    protected void validateChildCalendar(PmAppTreeNode node, int childIndex)
        	throws PhoenixException {
	
        super.validateChildCalendar(node, childIndex);	
        
        //Now we must check the projects id.
        if (m_useProjectCalendar) {
            //It is possible for m_projId to be null at this point. This
            //would actually be quite common because we are either iterating over
            //work packages or we are iterating over activities.  If there's a mix
            //of selected work packages and activities, it is possible for m_projId 
            //to be null even after calculating m_projId in the constructor.  
            //
            //So we will do a check again here if we are on an activity instead of
            //a work package.
            
            if (m_projId == null || 
        	    (node.isGroup() && childIndex == 0) //we are on a work package
							 ) {							
        	m_projId = node.getBO().getRawString(ActivityDef.FLD_ProjectId);
        	m_projectCalendarId = 
        	    node.getBO().getRawString(ActivityDef.FLD_ProjectCalendarId);					
            } 
            // Once this turns false it stays false, because the check above is skipped for every
            // later child.
            m_useProjectCalendar = (m_projId == null) ? false : 
        	m_projId.equals(node.getBO().getRawString(ActivityDef.FLD_ProjectId));
        }
        
        
    }
    

    /**
     * If project id matches for all the nodes then we can display project calendar,
     * otherwise display nothing.
     * 
     * @return       rollup calendar
     */    
    public String getRollupCalendar() {	
		
        //See if calendars were not the same, so the rollup should not be shown,
        //use the project calendar	
        String calendarId = super.getRollupCalendar();
        // A non-null calendar from the base class means all children agreed, and that result is
        // returned unchanged.
        if (calendarId == null){
	
            //different nodes always have differing calendars. Be sure to check
            //if <code>m_parent</code> is a projwbs node.
            if (((GanttTreeNode)m_parent).isProjwbsNode()){
                try{
                    calendarId = 
                        ((GanttTreeNode)m_parent).getProjwbs().getProjectCalendarId();
                }catch(PhoenixException pe){
                    // On failure the calendar stays null and no rollup calendar is shown.
                    pe.printStackTrace();
                }
		
            }else if (m_useProjectCalendar){
                // Only when every child shared one project; otherwise null is returned.
                calendarId = m_projectCalendarId;
            }
        }
     
        return calendarId;
    }	
}
