/*
 * Swing tree model with a fixed ROOT whose children are the servers sorted by name, each server
 * having its databases, also sorted by name, as children. Both levels are cached in m_servers and
 * m_databases. As an application listener, its server and database add/delete callbacks copy the
 * cached list, re-read it from the application, and diff the old copy against the new list to
 * build insert or remove events. setApplication swaps the application, moves the listener
 * registration, rebuilds the caches and announces a structure change. The comparators are static,
 * so each construction replaces the ones shared by all instances.
 */
package com.pelsavia.database.tools.dbmt.gui.model;

import com.pelsavia.database.tools.dbmt.ApplicationAdaptor;
import com.pelsavia.database.tools.dbmt.ApplicationEventSource;
import com.pelsavia.database.tools.dbmt.OpConsoleInfo;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class ConnectionTreeModel extends ApplicationAdaptor implements TreeModel {

	
	/**
	 * Null object serving as the root for the ConnectionTreeModel
	 */
	public static final Object ROOT = new Object(){ public String toString(){ return "ALL SERVERS";}};
	
	/**
	 * Describes the general case with typing information eliminated
	 */
	private interface TreeEventInformer {
		/**
		 * Chooses which listener method receives an event, so that informTree can share one
		 * copy-and-deliver loop for all four kinds.
		 */
		void informTreeListener(TreeModelListener listener, TreeModelEvent event);
	}
	
	/**
	 * Describes algorithm used to unpack and act  upon collections of servers.
	 */
	private interface ListAlterLogic<T> {
		void modifyCollection(Collection<T> target, Collection<T> source);
		void informListeners(TreeModelListener listener, TreeModelEvent event);
		/**
		 * Both implementations pass the snapshot and the refreshed list to one diff. The add logic
		 * passes them in that order, so entries found only in the new list are reported at their
		 * new indexes. The delete logic swaps them, so entries found only in the snapshot are
		 * reported at their old indexes.
		 */
		TreeModelEvent createEvent(Object root, List<T> before, List<T> after);
	}
	
	
	/**
	 * Provides a way to compare server information objects.
	 */
	private static Comparator<ServerInfo> s_connectionComparator;
	/**
	 * Provides a way to compare database objects	
	 */
	private static Comparator<DatabaseInfo> s_databaseCompare;

	/**
	 * Provides a way to compare op console objects
	 */
	private static Comparator<OpConsoleInfo> s_opConsoleCompare;
	
	private static final TreeEventInformer s_nodesChanged = new TreeEventInformer() {
		@Override
		public void informTreeListener(TreeModelListener listener, TreeModelEvent event) {
			listener.treeNodesChanged(event);	
		}
	};
	
	private static final TreeEventInformer s_nodesInserted = new TreeEventInformer() {
		@Override
		public void informTreeListener(TreeModelListener listener, TreeModelEvent event) {
			listener.treeNodesInserted(event);	
		}
	};
	
	private static TreeEventInformer s_nodesRemoved = new TreeEventInformer() {
		@Override
		public void informTreeListener(TreeModelListener listener, TreeModelEvent event) {
			listener.treeNodesRemoved(event);	
		}
	};
	
	private static TreeEventInformer s_structureChanged = new TreeEventInformer() {
		@Override
		public void informTreeListener(TreeModelListener listener, TreeModelEvent event) {
			listener.treeStructureChanged(event);	
		}
	};
	
	/**
	 * Logic behind adding a server to the tree model.
	 */
	private static final ListAlterLogic<ServerInfo> s_addServerLogic = new ListAlterLogic<ServerInfo>(){

		@Override
		public void informListeners(TreeModelListener listener,	TreeModelEvent event) {
			listener.treeNodesInserted(event);
		}

		@Override
		public void modifyCollection(Collection<ServerInfo> target,
				Collection<ServerInfo> source) {
			target.addAll(source);
		}

		@Override
		public TreeModelEvent createEvent(Object root, List<ServerInfo> before, List<ServerInfo> after) {
			// With a snapshot of [a, c] and a new list of [a, b, c], the event carries b at index
			// 1.
			return createServerInsertionOrDeletionEvent(root, before, after);
		}
		
	};
	
	
	private static final ListAlterLogic<ServerInfo> s_delServerLogic = new ListAlterLogic<ServerInfo>(){

		@Override
		public void informListeners(TreeModelListener listener,	TreeModelEvent event) {
			listener.treeNodesRemoved(event);
		}

		@Override
		public void modifyCollection(Collection<ServerInfo> target,
				Collection<ServerInfo> source) {
			// Deletion also just copies, because the old list is what the swapped diff needs.
			target.addAll(source);
		}

		@Override
		public TreeModelEvent createEvent(Object root, List<ServerInfo> before,
				List<ServerInfo> after) {
			// With a snapshot of [a, b, c] and a new list of [a, c], the diff walks the snapshot
			// and reports b at index 1.
			return createServerInsertionOrDeletionEvent(root, after, before);
		}
		
	};
	
	/**
	 * Application
	 */
	private Application m_app;
	/**
	 * Connections of the application
	 */
	private Application m_connections;
	/**
	 * Everybody listening to the tree structure
	 */
	private Collection<TreeModelListener> m_listeners = new HashSet<TreeModelListener>();
	/**
	 * Servers connected to the application
	 */
	private List<ServerInfo> m_servers = new ArrayList<ServerInfo>();
	/**
	 * Databases on each server
	 */
	private Map<ServerInfo, List<DatabaseInfo>> m_databases = new HashMap<ServerInfo, List<DatabaseInfo>>();
	
	public ConnectionTreeModel(){
		
		// Orders by name using String.compareTo. Because the field is static, this overwrites any
		// comparator installed earlier through setConnectionComparator.
		s_connectionComparator = new Comparator<ServerInfo>() {
			public int compare(ServerInfo first, ServerInfo second) {
				return first.getName().compareTo(second.getName());
			}
		}; 
	
		s_databaseCompare =  new Comparator<DatabaseInfo>() {
			
			@Override
			public int compare(DatabaseInfo first, DatabaseInfo second) {
				return first.getName().compareTo(second.getName());
			}
		};
		
	}
	
	protected ConnectionTreeModel(Application app, ApplicationEventSource eventSource){
		// Installs the same name-based comparators as the no-argument constructor.
		s_connectionComparator = new Comparator<ServerInfo>() {
			public int compare(ServerInfo first, ServerInfo second) {
				return first.getName().compareTo(second.getName());
			}
		}; 
	
		s_databaseCompare =  new Comparator<DatabaseInfo>() {
			
			@Override
			public int compare(DatabaseInfo first, DatabaseInfo second) {
				return first.getName().compareTo(second.getName());
			}
		};
	}
	
	/**
	 * m_connections has to be set before resetState, because refreshServers reads the server list
	 * from it.
	 */
	protected void connect(Application newApp){
		m_connections = newApp;
		m_connections.addApplicationListener(this);
		resetState();
	}
	
	/**
	 * Servers are refreshed first because the database refresh iterates over the new server list.
	 * The structure-changed event on ROOT then tells views to reload the whole tree.
	 */
	protected void resetState(){
		refreshServers();
		for(ServerInfo info: m_servers){
			refreshDatabases(info);
		}
		informStructureChanged(new TreeModelEvent(this, new Object[]{ROOT}));
	}
	
	protected void disconnect(Application app) {
		m_connections = null;
		app.removeApplicationListener(this);
	}
	
	/**
	 * refreshDatabases reads m_app, so m_app is assigned before connect triggers a refresh. A null
	 * application clears both caches and reports an empty tree.
	 */
	public synchronized void setApplication(Application app) {
		if(m_app != null)
			disconnect(m_app);
		
		m_app = null;
		
		if(app == null) {
			m_servers.clear();
			m_databases.clear();
			informStructureChanged(new TreeModelEvent(this, new Object[]{ROOT}));
			return;
		}
		
		m_app = app;
		connect(m_app);
		
		resetState();
	}
	

	@Override
	public void databasesAdded(Collection<DatabaseInfo> created) {		
		// Groups the new databases by server, then for each server copies the cached list,
		// re-reads it and reports the entries that are new. Their indexes refer to the sorted new
		// list, and the event path is ROOT then server.
		Map<ServerInfo, List<DatabaseInfo>> lookup = new HashMap<ServerInfo, List<DatabaseInfo>>();
		
		for(DatabaseInfo database : created){
			if(!lookup.containsKey(database.getServer())){
				lookup.put(database.getServer(), new ArrayList<DatabaseInfo>());
			}
			
			lookup.get(database.getServer()).add(database);
		}
		
		for(Map.Entry<ServerInfo, List<DatabaseInfo>> entry: lookup.entrySet()){
			// A copy is needed because refreshDatabases clears and refills the same list object
			// that m_databases holds.
			List<DatabaseInfo> cached = new ArrayList<DatabaseInfo>();
			
			if(m_databases.get(entry.getKey()) != null){
				cached.addAll(m_databases.get(entry.getKey()));
			}
			
			refreshDatabases(entry.getKey());
			
			TreeModelEvent event = createDatabaseInsertOrDeleteEvent(entry.getKey(), cached, m_databases.get(entry.getKey()));
			
			for(TreeModelListener sink: m_listeners){
				sink.treeNodesInserted(event);
			}
		}
		
	}

	@Override
	public void databasesDeleted(Collection<DatabaseInfo> deleted) {
		Map<ServerInfo, List<DatabaseInfo>> lookup = new HashMap<ServerInfo, List<DatabaseInfo>>();
		
		for(DatabaseInfo database : deleted){
			if(!lookup.containsKey(database.getServer())){
				lookup.put(database.getServer(), new ArrayList<DatabaseInfo>());
			}
			
			// Only the keys of lookup are read below; they name the servers whose database lists
			// need refreshing.
			lookup.get(database.getServer()).remove(database);
		}
		
		for(Map.Entry<ServerInfo, List<DatabaseInfo>> entry: lookup.entrySet()){
			List<DatabaseInfo> cached = new ArrayList<DatabaseInfo>();
			
			if(m_databases.get(entry.getKey()) != null){
				cached.addAll(m_databases.get(entry.getKey()));
			}
			
			refreshDatabases(entry.getKey());
			
			// The arguments are swapped so that databases present only in the snapshot are
			// reported at their old indexes.
			TreeModelEvent event = createDatabaseInsertOrDeleteEvent(entry.getKey(), m_databases.get(entry.getKey()), cached);
			
			for(TreeModelListener sink: m_listeners){
				sink.treeNodesRemoved(event);
			}
		}

	}

	/**
	 * A listener that is already registered is not added a second time.
	 */
	public void addTreeModelListener(TreeModelListener source) {
		synchronized(m_listeners){
			if(!m_listeners.contains(source)){
				m_listeners.add(source);
			}
		}
	}

	/**
	 * An index at or past the end of the list, or a parent that is neither ROOT nor a server,
	 * yields null.
	 */
	public Object getChild(Object parent, int index) {
		Object child = null;
		
		if(parent == ROOT)
		{
			if(index < m_servers.size())
				child = m_servers.get(index);
		}
		else if(parent instanceof ServerInfo)
		{
			List<DatabaseInfo> slice = m_databases.get(parent);
			if(slice != null && index < slice.size())
				child = slice.get(index);
			else
				child = null;
		}
		else
		{
			child = null;
		}
		
		return child;
	}

	public int getChildCount(Object parent) {
		int count = 0;
		
		if(parent == ROOT){
			count = m_servers.size();
		}else if(parent instanceof ServerInfo){
			ServerInfo src = (ServerInfo) parent;
			
			Collection<DatabaseInfo> children = m_databases.get(src);
			
			count = children == null ? 0 : children.size();
		}
		
		return count;
	}

	/**
	 * Servers under the root and databases under their server are searched; anything else yields -1.
	 */
	public int getIndexOfChild(Object parent, Object child) {
		if(parent == ROOT && child instanceof ServerInfo){
			for (int i = 0; i< m_servers.size(); i++){
				if(m_servers.get(i).equals(child)){
					return i;
				}
			}
		}else if(parent instanceof ServerInfo && m_databases.get(parent) != null){
			return m_databases.get(parent).indexOf(child);
		}
		return -1;
	}

	public Object getRoot() {
		return ROOT;
	}

	/**
	 * A disconnected server counts as a leaf even if databases are cached for it, so views offer
	 * no expansion; ROOT is never a leaf.
	 */
	public boolean isLeaf(Object node) {
		if(node instanceof ServerInfo){
			return !((ServerInfo) node).isConnected();
		}else if(node instanceof DatabaseInfo){
			return true;
		}else{
			return false;
		}
	}

	public void removeTreeModelListener(TreeModelListener source) {
		synchronized(m_listeners){
			m_listeners.remove(source);
		}

	}

	/**
	 * Nodes cannot be edited through the model, so this call changes nothing.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
		
		
	}
	
	public Collection<TreeModelListener> getListeners() {
		return m_listeners;
	}

	/**
	 * Replacing the collection also changes which object the listener methods lock on.
	 */
	public void setListeners(Collection<TreeModelListener> listeners) {
		m_listeners = listeners;
	}

	public static synchronized Comparator<ServerInfo> getConnectionComparator() {
		return s_connectionComparator;
	}

	public static synchronized void setConnectionComparator(
			Comparator<ServerInfo> connectionComparator) {
		s_connectionComparator = connectionComparator;
	}

	public static synchronized Comparator<DatabaseInfo> getDatabaseCompare() {
		return s_databaseCompare;
	}

	public static synchronized void setDatabaseCompare(
			Comparator<DatabaseInfo> databaseCompare) {
		s_databaseCompare = databaseCompare;
	}

	public static synchronized Comparator<OpConsoleInfo> getOpConsoleCompare() {
		return s_opConsoleCompare;
	}

	public static synchronized void setOpConsoleCompare(
			Comparator<OpConsoleInfo> opConsoleCompare) {
		s_opConsoleCompare = opConsoleCompare;
	}
	
	/**
	 * Copying under the lock lets listeners register or unregister during delivery without
	 * disturbing the loop, and the set is not kept locked while listener code runs.
	 */
	private void informTree(TreeModelEvent event, TreeEventInformer informer){
		Collection<TreeModelListener> localisteners = new ArrayList<TreeModelListener>();
		
		// Get sole access to list of listeners
		synchronized(m_listeners){
			localisteners.addAll(m_listeners);
		}
		
		// Inform each listener from the local copy
		for(TreeModelListener listener: localisteners){
			
			/*
			 * Listener can only process a message at a time, must guarantee exclusive access.
			 * NOTE: There is no way to secure against an external action blocking
			 * for access this listener.
			 */
			synchronized(listener){
				informer.informTreeListener(listener,event);
			}
		}
	}
	
	public final void informNodeValueChanged(TreeModelEvent event){
		informTree(event,s_nodesChanged);
	}
	
	public final void informNodesInserted(TreeModelEvent event){
		informTree(event, s_nodesInserted);
	}
	
	public final void informNodesRemoved(TreeModelEvent event){
		informTree(event, s_nodesRemoved);
	}
	
	public final void informStructureChanged(TreeModelEvent event){
		informTree(event, s_structureChanged);
	}
	
	/**
	 * Changes are found by diffing a snapshot of m_servers against a fresh read from the
	 * application; the snapshot is a copy because refreshServers clears the list in place.
	 */
	private synchronized void serverListAltered(Collection<ServerInfo> target,  ListAlterLogic<ServerInfo> informer){
		//Cache current servers
		ArrayList<ServerInfo> cached = new ArrayList<ServerInfo>();
		informer.modifyCollection(cached, m_servers);
		
		//Refresh tree
		refreshServers();
		
		//Inform listeners
		TreeModelEvent event = informer.createEvent(this, cached, m_servers);
		
		for(TreeModelListener listener: m_listeners){
			informer.informListeners(listener, event);
		}
	}
	
	
	public synchronized void serversAdded(Collection<ServerInfo> created) {
		serverListAltered(created, s_addServerLogic);
	}
	
	public synchronized void serversDeleted(Collection<ServerInfo> deleted) {
		serverListAltered(deleted, s_delServerLogic);
	}
	
	/**
	 * An event that names only the ROOT path, with no child indexes.
	 */
	TreeModelEvent createEvent(ServerInfo source){
		return new TreeModelEvent(this, new Object[]{ROOT});
	}
	
	TreeModelEvent createDatabaseInsertOrDeleteEvent(ServerInfo parent, List<DatabaseInfo> cached, List<DatabaseInfo> refreshed){
		List<DatabaseInfo> children = new ArrayList<DatabaseInfo>();
		
		List<Integer> indexes = new ArrayList<Integer>();
		
		// Each entry of the second list is looked up in the first with contains, so a diff costs
		// the product of the two list lengths.
		for(int i = 0; i < refreshed.size(); i++){
			
			if(!cached.contains(refreshed.get(i))){
				children.add(refreshed.get(i));
				indexes.add(i);
			}
		}
		
		int[] indexNumRaw = new int[indexes.size()];
		
		for(int i = 0; i < indexNumRaw.length; i++){
			indexNumRaw[i] = indexes.get(i);
		}
		
		// The path is ROOT then the server, which is how a JTree locates the server node whose
		// children changed.
		return new TreeModelEvent(this, new Object[]{ROOT, parent},indexNumRaw , children.toArray(new DatabaseInfo[0]));
	}
	
	private static TreeModelEvent createServerInsertionOrDeletionEvent(Object root, List<ServerInfo> cached, List<ServerInfo> refreshed){
		List<ServerInfo> children = new ArrayList<ServerInfo>();
		
		List<Integer> indexes = new ArrayList<Integer>();
		
		for(int i = 0; i < refreshed.size(); i++){
			
			if(!cached.contains(refreshed.get(i))){
				children.add(refreshed.get(i));
				indexes.add(i);
			}
		}
		
		int[] indexNumRaw = new int[indexes.size()];
		
		for(int i = 0; i < indexNumRaw.length; i++){
			indexNumRaw[i] = indexes.get(i);
		}
		
		return new TreeModelEvent(root, new Object[]{ROOT},indexNumRaw , children.toArray(new ServerInfo[0]));
	}

	/**
	 * The list is refilled in place with the entries sorted by the current static comparator, so
	 * code holding m_servers sees the new contents.
	 */
	private synchronized void refreshServers(){
	

		m_servers.clear();
		
		Collection<ServerInfo> rawinfo = new ArrayList<ServerInfo>();
		for(ServerInfo info: m_connections.getConnections()){
			rawinfo.add(info);	
		}
		ServerInfo[] servers = rawinfo.toArray(new ServerInfo[0]);
		Arrays.sort(servers, getConnectionComparator());
		
		for(int i = 0; i < servers.length; i++){
			m_servers.add(servers[i]);			
		}
		
	}
	
	/**
	 * A server's list is created the first time it is seen, and after that it is cleared and
	 * refilled in place rather than replaced.
	 */
	private synchronized void refreshDatabases(ServerInfo server){
		if(!m_databases.containsKey(server)){
			m_databases.put(server, new ArrayList<DatabaseInfo>());
		}
		
		Collection<DatabaseInfo> rawdbs = new ArrayList<DatabaseInfo>();
		
		for(DatabaseInfo db: m_app.getDatabases(server)){
			rawdbs.add(db);
		}
		
		DatabaseInfo[] dbs = rawdbs.toArray(new DatabaseInfo[0]);
		
		Arrays.sort(dbs, getDatabaseCompare());
		
		m_databases.get(server).clear();
		
		for(int i = 0; i < dbs.length; i++){
			m_databases.get(server).add(dbs[i]);
		}
	}
	
}
