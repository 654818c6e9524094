/*
 * Keeps one merged MenuDefinition per class and fills popup menus for server and database
 * selections. Definitions accumulate through mergeMenuDef; of the menu builders, only
 * createSingleMenuSelectionSVRInfo reads them, while the others add one item per selected object
 * labelled with its toString. addServerActions loads actions from a resource into
 * ActionLogicManagerImpl.
 */
package com.pelsavia.database.tools.dbmt.gui.model;

import com.pelsavia.database.tools.dbmt.ActionLoader;
import com.pelsavia.database.tools.dbmt.ActionLogicManagerImpl;
import com.pelsavia.database.tools.dbmt.gui.MenuDefinition;
import com.pelsavia.database.tools.dbmt.xml.MenuActionMap;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ContextMenuUtil
{
	/**
	 * Static map shared by every caller, with no synchronization.
	 */
	private static final Map<Class, MenuDefinition> s_contextMap = new HashMap<Class, MenuDefinition>();

	//Merge a menu definition into the current definitions.
	public static void mergeMenuDef( Class classification,
									 MenuDefinition menuDef )
	{
		// The first merge for a class creates an empty definition tied to MenuActionMap and stores
		// it; later merges add into that same definition.
		MenuDefinition md = s_contextMap.get( classification );
		if( md == null )
		{
			md = new MenuDefinition( MenuActionMap.inst() );
			s_contextMap.put( classification, md );
		}
		md.merge( menuDef );

	}

	public static void createMultiMenuSelectionDBInfo(JPopupMenu menu, DatabaseInfo[] dbis)
	{
		for(int i = 0; i < dbis.length; i++)
			menu.add( new JMenuItem("Multi Database (" + dbis[i] + ")"));
	}
	public static void createSingleMenuSelectionDBInfo(JPopupMenu menu, DatabaseInfo dbi)
	{
		menu.add( new JMenuItem("Single Database (" + dbi + ")"));
	}
	
	public static void createMultiMenuSelectionSVRInfo(JPopupMenu menu, ServerInfo[] dbis)
	{
		for(int i = 0; i < dbis.length; i++)
			menu.add( new JMenuItem("Multi Server (" + dbis[i] + ")"));
	}
	/**
	 * Adds nothing when no definition has been merged for ServerInfo; the server argument is not
	 * used.
	 */
	public static void createSingleMenuSelectionSVRInfo(JPopupMenu menu, ServerInfo server)
	{
		//add the merged server menu definition to the popup menu.
		
		MenuDefinition md = s_contextMap.get( ServerInfo.class );
		if( md == null )
			return;

		md.addToPopupMenu( menu );
	}

	public static void addServerActions(String resource)
	{
		// The loaded actions are merged into the shared ActionLogicManagerImpl instance.
		ActionLogicManagerImpl.inst().merge(ActionLoader.loadFromResource(resource));
	}
}
