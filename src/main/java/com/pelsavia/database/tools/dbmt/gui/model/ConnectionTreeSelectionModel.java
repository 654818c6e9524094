/*
 * Limits a Swing tree's selection to nodes whose objects are ServerInfo or DatabaseInfo, matched
 * through superclasses and directly declared interfaces, and keeps the selected nodes to one such
 * type at a time. Each selection-changing override records that type in m_currentSelectionType and
 * then rebuilds the shared popup menu through ContextMenuUtil. Adding paths requires the type
 * already fixed, replacing the selection switches it, and clearing or removing every path resets
 * it to null. A listener registered in the constructor turns each selection change into an
 * ActionContext of selected servers and passes it to MenuActionMap.
 */
package com.pelsavia.database.tools.dbmt.gui.model;

import com.pelsavia.database.tools.dbmt.ApplicationHelper;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class ConnectionTreeSelectionModel extends DefaultTreeSelectionModel
{
	private static final long serialVersionUID	= 1362244225960880305L;
	/**
	 * Matching against these entries is by identity, so a node's class must first be mapped onto
	 * one of them by findSelectableTypeForClass.
	 */
	private static final Class[] SELECTION_TYPES_ALLOWED = { ServerInfo.class, DatabaseInfo.class};
	
	/**
	 * The allowed type all selected nodes share, or null when nothing is selected; resetPopupMenu
	 * picks the menu variant from it.
	 */
	private Class m_currentSelectionType;
	/**
	 * One menu instance is rebuilt in place, so a caller holding the result of getPopupMenu sees
	 * each update.
	 */
	private final JPopupMenu m_menu;
	
	public ConnectionTreeSelectionModel()
	{
		m_currentSelectionType = null;
		m_menu = new JPopupMenu();
		
		this.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				ActionContext context = createContextFromPaths();
				MenuActionMap.inst().onContextChanged(context);
			}
			private ActionContext createContextFromPaths()
			{
				ActionContext ac = new ActionContext(ApplicationHelper.app());
				
				// DefaultTreeSelectionModel returns null for an empty selection, so no selection
				// yields a context with an empty server list.
				if(getSelectionPaths() != null)
				{
					TreePath[] paths = getSelectionPaths();
					for(TreePath path : paths)
					{
						// Only ServerInfo nodes go into the context; a selection of databases also
						// gives an empty server list.
						if(path.getLastPathComponent() instanceof ServerInfo)
						{
							ServerInfo si = (ServerInfo) path.getLastPathComponent();
							ac.getServers().add(si);
						}
					}
				}
				return ac;
			}
		});
	}
	
	public JPopupMenu getPopupMenu()
	{
		return m_menu;
	}
	
	private boolean isValidSelection(TreePath tp)
	{
		// A node whose class maps to no allowed type is rejected; with no fixed type any allowed
		// type passes, otherwise it must equal the fixed one, e.g. adding a database while servers
		// are selected is refused.
		Class foundType = findSelectableTypeForClass(tp.getLastPathComponent().getClass());
		if(foundType == null) return false;
		if(m_currentSelectionType == null) return true;
		
		return m_currentSelectionType == foundType;
	}
	private boolean isClassSelectable(Class classToCheck)
	{
		for(int i = 0; i < SELECTION_TYPES_ALLOWED.length; i++)
		{
			if(classToCheck == SELECTION_TYPES_ALLOWED[i])
				return true;
		}
		
		return false;
	}
	private Class findSelectableTypeForClass(Class classToCheck)
	{
		// Walks up the superclass chain, checking each class and then its directly declared
		// interfaces, and returns the first allowed type found; past Object the superclass is null
		// and the result is null.
		while(classToCheck != null)
		{
			if(isClassSelectable(classToCheck) == true)
				return classToCheck;
			
			Class[] interfaces = classToCheck.getInterfaces();
			for(int i = 0; i < interfaces.length; i++)
				if(isClassSelectable(interfaces[i]))
					return interfaces[i];
			
			classToCheck = classToCheck.getSuperclass();
		}
		
		return null;
	}
	
	public void addSelectionPath(TreePath path)
	{
		// A rejected path is dropped without changing the selection or firing any event.
		if( isValidSelection(path) == false)
			return;
		
		super.addSelectionPath(path);
		
		// foundType cannot be null here because isValidSelection already matched it.
		Class foundType = findSelectableTypeForClass(path.getLastPathComponent().getClass());
		if(foundType != null)
			m_currentSelectionType = foundType;

		resetPopupMenu();
	}
	public void addSelectionPaths(TreePath[] paths)
	{
		Collection validPaths = new ArrayList();
		List<Class> classes = new ArrayList<Class>();
		
		TreePath tp;
		for(int i = 0; i < paths.length; i++)
		{
			tp = paths[i];
			// Each path must pass the same check as addSelectionPath; failing ones are skipped,
			// not fatal.
			if( isValidSelection(tp))
			{
				validPaths.add(tp);
				classes.add(findSelectableTypeForClass(tp.getLastPathComponent().getClass()));
			}
		}
		
		// When no path is valid the selection stays as it was.
		if(classes.size() ==0) return;
		
		Class foundType = classes.get(0);
		// If the valid paths mix types the whole call is ignored, e.g. a server and a database
		// with nothing selected add neither.
		for(int i = 1; i < classes.size(); i++)
		{
			if(foundType != classes.get(i))
				return;
		}
		
		super.addSelectionPaths((TreePath[]) validPaths.toArray(new TreePath[]{}));
		m_currentSelectionType = foundType;
		
		resetPopupMenu();
	}
	public void setSelectionPath(TreePath path)
	{
		// Unlike the add methods this skips the comparison with m_currentSelectionType, and a node
		// of no allowed type leaves the old selection in place rather than clearing it.
		Class foundType = findSelectableTypeForClass(path.getLastPathComponent().getClass());
		if(foundType == null)
			return;
		// Calling the superclass's setSelectionPaths with one path bypasses this class's own
		// setSelectionPaths override.
		super.setSelectionPaths(new TreePath[]{ path});
		
		m_currentSelectionType = foundType;

		resetPopupMenu();
	}
	/**
	 * Replaces the selection, so like setSelectionPath it skips the same-type check and switches
	 * the fixed type to that of the new paths.
	 */
	public void setSelectionPaths(TreePath[] paths)
	{
		Collection validPaths = new ArrayList();
		List<Class> classes = new ArrayList<Class>();
		
		TreePath tp;
		for(int i = 0; i < paths.length; i++)
		{
			tp = paths[i];
			// Only the allowed-type test applies here, not the match with the current type, since
			// the old selection is being replaced.
			if( findSelectableTypeForClass(tp.getLastPathComponent().getClass()) != null)
			{
				validPaths.add(tp);
				classes.add(findSelectableTypeForClass(tp.getLastPathComponent().getClass()));
			}
		}
		
		if(classes.size() ==0) return;
		
		Class foundType = classes.get(0);
		for(int i = 1; i < classes.size(); i++)
		{
			if(foundType != classes.get(i))
				return;
		}
		
		super.setSelectionPaths((TreePath[]) validPaths.toArray(new TreePath[]{}));
		m_currentSelectionType = foundType;
		
		
		resetPopupMenu();
	}

	public void removeSelectionPaths(TreePath[] paths)
	{
		// While any path remains the fixed type is kept, since the remaining paths all share it.
		super.removeSelectionPaths(paths);
		if(getSelectionCount() == 0)
			m_currentSelectionType = null;
		resetPopupMenu();
	}
	public void clearSelection()
	{
		super.clearSelection();
		m_currentSelectionType = null;
		resetPopupMenu();
	}

	private void resetPopupMenu()
	{
		// Emptied first so items never pile up; with a null type nothing is added and the menu
		// stays empty.
		m_menu.removeAll();
		if ( m_currentSelectionType == ServerInfo.class ) 
		{
			m_menu.add( new JMenuItem("SVRINFO"));
			
			// More than one selected node gets the per-item multi-selection entries, otherwise the
			// single-selection entries.
			if( getSelectionCount() > 1 )
			{
				TreePath[] paths = getSelectionPaths();
				ServerInfo[] infos = new ServerInfo[paths.length];
			
				// Each cast relies on every selected node sharing the fixed type.
				for(int i = 0; i < paths.length; i++)
					infos[i] = (ServerInfo) paths[i].getLastPathComponent();
			
				ContextMenuUtil.createMultiMenuSelectionSVRInfo(m_menu, infos);
			}
			else
			{
				// With exactly one selected node, getSelectionPath returns that node's path.
				Object o = getSelectionPath().getLastPathComponent();
				if(o instanceof ServerInfo)
				{
					ServerInfo svr = (ServerInfo) o;
					ContextMenuUtil.createSingleMenuSelectionSVRInfo( m_menu, svr );
				}
				if(o instanceof DatabaseInfo)
				{
					DatabaseInfo di = (DatabaseInfo) o;
				}
			}
		}
		else if ( m_currentSelectionType == DatabaseInfo.class )
		{
			m_menu.add( new JMenuItem("DBINFO"));

			if( getSelectionCount() > 1 )
			{
				TreePath[] paths = getSelectionPaths();
				DatabaseInfo[] infos = new DatabaseInfo[paths.length];
			
				for(int i = 0; i < paths.length; i++)
					infos[i] = (DatabaseInfo) paths[i].getLastPathComponent();
			
				ContextMenuUtil.createMultiMenuSelectionDBInfo(m_menu, infos);
			}
			else
			{
				DatabaseInfo dbi = (DatabaseInfo) getSelectionPath().getLastPathComponent();
				ContextMenuUtil.createSingleMenuSelectionDBInfo( m_menu, dbi );
			}
		}
	}
}
