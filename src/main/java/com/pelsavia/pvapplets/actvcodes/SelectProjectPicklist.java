/*
 * Swing panel that lets the user choose which projects have their activity codes shown, using a
 * picklist of available projects and EPS entries and a list of selected projects. populateData
 * fills the two lists that initGUI hands to the picklist. It takes the available entries from the
 * Projwbs hierarchy store, and the selection from the shared context or, the first time, from the
 * dictionary view store. Pressing OK calls save, which compares the new selection with the
 * selection stored in the context. It loads and adds grids for new projects, removes grids for
 * dropped ones, then marks the context dirty and stores the new selection as the next baseline.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.guisupport.actvcodes.data.ActivityCodesDataLoader;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.actvcodes.grid.ActvCodesGrid;
import com.pelsavia.pvapplets.actvcodes.util.DictionaryViewHelper;
import com.pelsavia.pvapplets.common.actvcodes.ProjectItem;
import com.pelsavia.pvapplets.common.actvcodes.data.ProjwbsHierarchyDataLoader;
import com.pelsavia.pvapplets.common.picklist.Picklist;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.AbstractContainer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.TreeTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * PickList component which used to select projects for which activity
 * codes are displayed in Activity Code Applet.
 * 
 */
public class SelectProjectPicklist extends AbstractContainer
{
    private static final long serialVersionUID = 4183448183273148468L;

    public static final String SEPERATOR = ",";
    
    /**
     * Key looked up in the shared activity code data store; its value becomes the picklist's
     * MaxColumnCount, which caps how many projects can be selected.
     */
    private static final String MAX_PROJECT_ACTIVITYCODES = "MaxProjectActivityCodes";
    
    /**
     * Selected projects.
     */
    private final List<Item>  m_selectedProjects = new ArrayList<Item>();
    
    /**
     * Available projects
     */
    private final List<Item>  m_availableProjects = new ArrayList<Item>();
    
    
    /**
     * Shared singleton holding the localizer, the data stores, the current project selection, the
     * dirty flag and the container whose tree table shows the grids; every method here reads or
     * changes it.
     */
    private final transient ActivityCodesContext m_context = ActivityCodesContext.getInstance();
    
    /**
     * Initialize and display the picklist.
     */
    public void initGUI(final JDialog dialog)
    {
        final StringLocalizer localizer = m_context.getLocalizer();

        // Settings that configure the picklist: no sorting, the selection cap, localized headers
        // for both tables, and search turned on.
        final Properties properties = new Properties();
        // disable sorting
        properties.setProperty("Sorting", "false");

        // max allowable items in right table
        properties.setProperty("MaxColumnCount", String.valueOf(m_context.getActivityCodeDataStore().getProperty(MAX_PROJECT_ACTIVITYCODES)));

        // column header for left table
        properties.setProperty("LeftTableHeader",localizer.getLocalString("global.picklists.availableProjects"));

        // column header for right table
        properties.setProperty("RightTableHeader", localizer.getLocalString("global.picklists.selectedProjects"));

        // enable search functionality
        properties.setProperty("SearchEnabled", "true");

        setLayout(new BorderLayout());

        // The picklist receives the same two list objects that populateData fills.
        final Picklist picklist = new ActivityCodePicklist(m_availableProjects, m_selectedProjects,
        		                                           properties, localizer);
        add(picklist, BorderLayout.CENTER);

        final JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder());

        // OK saves only a non-empty selection, refreshes the dictionary view and closes the
        // dialog. With nothing selected it shows a message and keeps the dialog open, and pack
        // re-lays it out after the message box.
        final AbstractButton okButton = ButtonFactory.getButton(new AbstractAction()
        {
            public void actionPerformed(ActionEvent e )
            {
                final List<Item> selectedProjects = picklist.getSelectedItems();

                if( selectedProjects != null && selectedProjects.size() > 0  )
                {
                    save(selectedProjects);
                    DictionaryViewHelper.updateDictionaryView();
                    dialog.dispose();
                }
                else
                {
                    JOptionPane.showMessageDialog(picklist,
                                                  localizer.getLocalString("txt.please_select_a_project"));
                    dialog.pack();
                }
            }
        });
        okButton.setUI(new PrimaveraButtonUI());
        okButton.setText(localizer.getLocalString("global.ok"));
        buttonsPanel.add(okButton);

        final AbstractButton cancelButton = ButtonFactory.getButton(new AbstractAction()
        {
            public void actionPerformed(ActionEvent e )
            {
                dialog.dispose();
            }
        });

        cancelButton.setUI(new PrimaveraButtonUI());
        cancelButton.setText(localizer.getLocalString("global.cancel"));
        buttonsPanel.add(cancelButton);

        add(buttonsPanel, BorderLayout.SOUTH);

        // Gives OK and Cancel the same size whatever the length of their localized labels.
        PrmSwingUtils.sizeUniformly(new JComponent[]{okButton, cancelButton});
    }
    
    
    /**
     * Both diffs are taken against the selection still stored in the context, so
     * setSelectedProjectItems must run last. Setting it earlier would make both diffs empty, and
     * no grid would be added or removed.
     */
    private void save( final List<Item> list )
    {
        try
        {
            // Example: the previous selection is A,B and the new one is B,C. The added list is [C]
            // here and the deleted list further down is [A].
            final List<String> addedList = getAddedProjectList(getProjectIdList(list));
            
            if( addedList.size() > 0 )
            {
                /*
                 * Create grid for newly added project. Load activity code for newly added project
                 */
                final ActivityCodesDataLoader dataLoader = new ActivityCodesDataLoader(m_context.getProperties());
                dataLoader.setProjectsToLoad(addedList);
                
                // Remote load of only the newly added projects; a RemoteDataException from it is
                // rethrown unchecked below.
                final RemoteDataStore dataStore = RemoteRequest.loadData(dataLoader);

                // Projects, code types and codes are merged into the shared store so later lookups
                // find them, such as the Projwbs lookup by wbs id in populateData.
                Set<Projwbs> projwbs = dataStore.getBusinessObjects(Projwbs.class);
                for( Projwbs item : projwbs)
                {
                    m_context.getActivityCodeDataStore().addBusinessObject(item);
                }
                
                Set<ActivityCodeType>   codeTypes = dataStore.getBusinessObjects(ActivityCodeType.class);
                for( ActivityCodeType codeType : codeTypes )
                {
                    m_context.getActivityCodeDataStore().addBusinessObject(codeType);
                }
                
                Set<ActivityCode>   codes = dataStore.getBusinessObjects(ActivityCode.class);
                for( ActivityCode code : codes )
                {
                    m_context.getActivityCodeDataStore().addBusinessObject(code);
                }
                
                // The grid is built from the freshly loaded store, which holds only the added
                // projects' data.
                createProjectGrid(dataStore);
            }
            
            /*
             * Get deleted project list 
             */
            final List<String> deletedList = getDeletedProjectList(getProjectIdList(list));
            
            if(deletedList.size() > 0)
            {
                deleteProjectGrid(deletedList);
            }
            
            // OR-ing with the current flag means a save with no changes never clears a dirty state
            // set earlier.
            m_context.setDirty(m_context.isDirty() || addedList.size() > 0 || deletedList.size() > 0);
            // The list given here becomes the baseline that later getAddedProjectList and
            // getDeletedProjectList calls compare against.
            m_context.setSelectedProjectItems(list);
        }
        catch(RemoteDataException e )
        {
            // Wrapped unchecked because actionPerformed cannot throw a checked exception.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Initialize the underlying data to help populate the appropriate lists.
     */
    public void populateData()
    {
        // Available entries come from the Projwbs hierarchy, while rebuilt selections are looked
        // up in the activity code store.
        final RemoteDataStore projwbsDataStore = ProjwbsHierarchyDataLoader.getInstance().getProjwbsDataStore(null, m_context.getProperties());
        final RemoteDataStore activityCodeDataStore = m_context.getActivityCodeDataStore();

        try
        {
        	Set<Projwbs> projwbs = projwbsDataStore.getBusinessObjects(Projwbs.class);

        	for( Projwbs item : projwbs)
        	{
        		// Entries whose project flag matches YES, ignoring case, become ProjectItem; all
        		// others, such as EPS nodes, become EPSItemGroup.
        		if(String.valueOf(YesNo.YES).equalsIgnoreCase(item.getProjectProjectFlag()))
        		{
        			m_availableProjects.add(new ProjectItem(item));
        		}
        		else
        		{
        			m_availableProjects.add(new EPSItemGroup(item));
        		}
        	}

        	List<Item> selectedProjectItems = m_context.getSelectedProjectItems();
        	
        	// First use: no selection exists in the context yet, so every Projwbs in the
        	// dictionary view store is selected. The list object itself is then stored in the
        	// context as the baseline.
        	if(selectedProjectItems == null)
        	{
        		Set<Projwbs> projwbsSet = m_context.getDictionaryViewStore().getBusinessObjects(Projwbs.class);
        		for( Projwbs item  : projwbsSet)
        		{
        			ProjectItem pItem = new ProjectItem(item);
        			m_selectedProjects.add(pItem);
        		}
        		
        		m_context.setSelectedProjectItems(m_selectedProjects);
        	}
        	else
        	{
        		// Later uses rebuild the selection by wbs id from the activity code store; an item
        		// whose Projwbs is no longer in that store is dropped silently. Each item is cast
        		// to ProjectItem, so any other Item type fails here.
        		for(Item item : selectedProjectItems)
        		{
        			Projwbs projwbs2 = activityCodeDataStore.getBusinessObject(Projwbs.class, ObjectId.fromString(((ProjectItem)item).getWbsId()));
        			if(projwbs2 != null)
        			{
        				ProjectItem  projectItem = new ProjectItem(projwbs2);
        				m_selectedProjects.add(projectItem);
        			}
        		}
        	}
        }
        catch(PhoenixException e )
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Maps each item to its identifier, keeping order and duplicates; every item must be a
     * ProjectItem or the cast throws.
     */
    private List<String> getProjectIdList(final List<Item> objIds)
    {
        final List<String> lst = new ArrayList<String>();
        
        for(Item item : objIds)
        {
            lst.add(((ProjectItem)item).getIdentifier());
        }

        return lst;
    }
    
    
    /**
     * Returns ids in the previous selection that are missing from the new one. contains makes this
     * a scan of every pair, which is fine for picklist-sized lists.
     */
    private List<String> getDeletedProjectList(final List<String> selectedProjects)
    {
    	final List<String> delList = new ArrayList<String>();
    	
    	final List<String> origList = getProjectIdList(m_context.getSelectedProjectItems());
    	
        for(String wbsId : origList)
        {
            if(!selectedProjects.contains(wbsId))
            {
            	delList.add(wbsId);
            }
        }
        
        return delList;
    }
    
    /**
     * Mirror of getDeletedProjectList: returns ids in the new selection that were not in the
     * previous one.
     */
    private List<String> getAddedProjectList(final List<String> selectedProjects)
    {
    	final List<String> addList = new ArrayList<String>();
    	
    	final List<String> origList = getProjectIdList(m_context.getSelectedProjectItems());
    	
    	if(origList == null)
    	{
    		return addList;
    	}
    	
        for(String wbsId : selectedProjects)
        {
            // not in original list
            if(!origList.contains(wbsId))
            {
            	addList.add(wbsId);
            }
        }
        
        return addList;
    }
    
    /*
     * Create new project grid - in case user add new projects
     */
    private void createProjectGrid(RemoteDataStore dataStore)
    {
    	// Builds a PROJECT-type grid from the given store and wraps it in a tree node ready to
    	// attach under the table's root.
    	ActvCodesDataFactory factory = new ActvCodesDataFactory(dataStore);
    	
    	final ActvCodesGrid root = factory.createGrid(ActvCodeType.PROJECT);
        
       final ActvCodesTreeNode rootNode = ActvCodesTreeNode.createActvCodesTreeNode( new ActvCodesNode(root));
       
       final MutableTreeTable<ActvCodesTreeNode> treeTable = m_context.getContainer().getTreeTable();
       
       final ActvCodesTreeNode parent = treeTable.getRoot();
       
       // With no root node the new grid is not attached at all.
       if(parent != null)
       {
           final ActvCodesNode parentUserObject = (ActvCodesNode)parent.getUserObject();
       
           // Children are added only when the root's grid type is NULL. addChildToRoot returns the
           // nodes to insert, and each one is inserted so the table model learns of it.
           if(parentUserObject.getActvCodesGridType() == ActvCodeGridType.NULL)
           {
               final List<ActvCodesTreeNode> childrens = parent.addChildToRoot(rootNode);

               for(final ActvCodesTreeNode child : childrens)
               {
                   treeTable.insertNode(child);
               }
           }

           // When the table shows no rows, selection of the root's first child is deferred to a
           // later event-dispatch turn so it runs after the insertions have been processed.
           if(treeTable.getRowCount() == 0)
           {
               SwingUtilities.invokeLater(new Runnable()
               {
                   public void run()
                   {
                       final TreePath path = new TreePath(((ActvCodesTreeNode)parent.getChildAt(0)).getPath());

                       final int newRowSelection = treeTable.getRowForPath(path);

                       treeTable.changeSelection(newRowSelection, 0, false, false);
                   }
               });
           }
       }
    }
    
    
    /*
     * Remove project grids - in case user removes projects
     */
    private void deleteProjectGrid(Collection<String> objectIds)
    {
    	// Removes each project's grid in turn by its id.
    	if(objectIds.size() > 0)
    	{
    		Iterator<String> it = objectIds.iterator();
    		while(it.hasNext())
    		{
    			String objId = it.next();
    			
    		    deleteProjectGrid(objId);
    		}
    	}
    	
        final TreeTable treeTable =  m_context.getContainer().getTreeTable();
        
        // The selected row index is captured before the deferred task runs. The task reselects
        // whatever path is at that index now, or row 0 if none is. Example: row 5 was selected and
        // only 3 rows remain, so the path is null and row 0 is selected.
        final int selectedRow = treeTable.getSelectedRow();
        
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                TreePath path = treeTable.getPathForRow(selectedRow);

                if(path != null)
                {
                	int newRowSelection = treeTable.getRowForPath(path);

                	treeTable.changeSelection(newRowSelection, 0, false, false);
                }
                else
                {
                    treeTable.changeSelection(0, 0, false, false);
                }
            }
        });
    }
    
    /*
     * Remove the project grid with the given id
     */
    private void deleteProjectGrid(String objId)
    {
    	final MutableTreeTable<ActvCodesTreeNode> treeTable = m_context.getContainer().getTreeTable();
    	
    	final ActvCodesTreeNode parent = treeTable.getRoot();

    	// Scans the root's children for nodes whose id equals objId. For a match it removes the
    	// grid object's child, detaches the node, notifies the tree table and marks the context
    	// dirty.
    	for (int i = 0; i < parent.getChildCount(); i++)
    	{
    		final ActvCodesTreeNode child = (ActvCodesTreeNode) parent.getChildAt(i);
    		// The index is read before the node is removed, because removeNodes is given the
    		// position the child held before removal.
    		int childIndex = parent.getIndex(child);

    		final ActvCodesNode childUserObject = (ActvCodesNode)child.getUserObject();
    		
    		if (childUserObject.getId().equals(objId))
    		{
    			((ActvCodesNode)child.getUserObject()).getGridObject().removeChild();
    			parent.remove(child);
    			treeTable.removeNodes(parent,
    					new int[] {childIndex},
    					new ActvCodesTreeNode[] {child});
    			
    			m_context.setDirty(true);
    		}
    	}
    }    
}
