/*
 * Lets the user pick one calendar from a flat list of global calendars and project calendars in
 * scope. initTree reads ProjectWbsId from the shared properties. If it is present, only that
 * project's calendars are included; otherwise project calendars are those whose ProjectId appears
 * in projshar rows for the USessionId property. The resulting filter goes to loadBOWithParent, and
 * typed search text is sent through CalendarSearchHandler with the same project id.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.pvapplets.common.SearchCalendarDataLoader;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickerDataLoader;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Collections;
import java.util.Set;

import javax.swing.text.Document;

public class CalendarPickDialog extends PickDialog
{
    private static final long serialVersionUID = 2809020984376833944L;

    private final String[] calendarSearchFields = 
        new String[] {BOCalendarDef.FLD_CalendarName}; 

    private final String[] calendarLoadFields = 
        new String[] {BOCalendarDef.FLD_CalendarId, BOCalendarDef.FLD_CalendarName};

    private String m_projectId;

    /**
     * Constructs a new CalendarPickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public CalendarPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a new CalendarPickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public CalendarPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    @Override
    public void initTree(String s, RemoteDataStore store)
    {
        m_searchBOFields     = calendarSearchFields;
        m_loadBOFields       = calendarLoadFields;
        // Calendars are loaded with no type, parent or sequence field, and m_isFlatList is set to
        // match.
        m_typeIdField        = "";
        m_idField            = BOCalendarDef.FLD_CalendarId;
        m_parentField        = "";
        m_valueField         = BOCalendarDef.FLD_CalendarName;
        m_seqField           = "";
        m_rootValue          = null;
        m_isFlatList         = true;
        m_projectId          = m_properties.getProperty("ProjectWbsId");
        boolean useAllCalendars = true;
        
        // The id is removed from m_properties once read, so later loaders built from m_properties
        // lack it and a repeated initTree call falls back to the session filter.
        if (m_projectId != null && m_projectId.length() > 0)
        {
        	useAllCalendars = false;
            m_properties.remove("ProjectWbsId");
        }
        
        // With project id 42 the filter reads (CalendarType = <global>) or ((CalendarType =
        // <project>) and (ProjectId = 42)); the last parenthesis from getProjectFilter closes the
        // outer group opened here.
        m_auxFilter = "(CalendarType = '" + CalendarType.GLOBAL.toString() + "') or ((CalendarType = '"
                + CalendarType.PROJECT.toString() + "') and " +
                     getProjectFilter(useAllCalendars);
        		
        m_staticBOS = loadBOWithParent(BOCalendar.class, null, m_idField,
                                       m_parentField, m_loadBOFields, m_auxFilter);
    }

    private String getProjectFilter(boolean useAllCalendars)
    {
    	if (!useAllCalendars)
    	{
            return  "(ProjectId = " + toNumericId(m_projectId) + "))";
    	}
    	else
    	{
    		// This branch ends in three closing parentheses, one each for the subquery, the
    		// ProjectId group and the outer group from initTree; session 7 gives (ProjectId IN
    		// (select proj_id from projshar where session_id = 7))).
    		String projFilter = "(ProjectId IN (select proj_id from projshar where session_id = " ;
    		
            String id = m_properties.getProperty("USessionId");
            
            projFilter += toNumericId(id) + ")))";
            return projFilter;
    	}
    }

    /**
     * Trims the id, parses it as a long and prints it back, so " 0042 " becomes "42"; text that is
     * not a whole number throws NumberFormatException out of initTree.
     */
    private static String toNumericId(String id)
    {
        return String.valueOf(Long.parseLong(id.trim()));
    }
    
    @Override
    protected <T extends BusinessObject> Set<T> loadBOWithParent(Class<T> type,
            String parentId,
            String idField,
            String parentIdField,
            String[] loadFields,
            String auxFilter)
    {
        // Any exception while loading yields an empty set, while a null store from loadData leaves
        // the result null.
        Set<T> bos = null;
    
        try
        {
        	PickerDataLoader dl = new PickerDataLoader(m_properties, type,
                    idField, parentIdField, loadFields, parentId, auxFilter );

        	RemoteDataStore pds = RemoteRequest.loadData(dl);

            if (pds != null)
            {
                bos = pds.getBusinessObjects(type);
            }
        }
        catch (Exception e)
        {
        	bos = Collections.emptySet();
        }
    
        return bos;
    }
    
    @Override
    protected void initSearchHandler()
    {
        Document doc = m_search.getDocument();
        // m_projectId is read when this runs, so the handler carries the project id only if
        // initTree has already been called.
        doc.addDocumentListener(new CalendarSearchHandler(doc, m_loadBOFields, m_searchBOFields, m_projectId));
    }    

    protected class CalendarSearchHandler extends PickDialog.SearchHandler
    {
    	
    	private final String m_projId;
    
        public CalendarSearchHandler(Document d, String[] loadFields, String[] searchFields, String projectId)
        {
            super(d, loadFields, searchFields);
            m_projId = projectId;
        }
    
        @Override
        protected Set<? extends BusinessObject> loadOnDemand(String searchText) throws RemoteDataException
        {
            BusinessObject obj = null;
    
            SearchCalendarDataLoader loader = new SearchCalendarDataLoader(m_properties, m_loadFields, 
                                                           m_searchFields, searchText, m_projId);         
    
            RemoteDataStore dataStore = RemoteRequest.loadData(loader);
    
            return dataStore.getBusinessObjects(BOCalendar.class);
        }
    }

}
