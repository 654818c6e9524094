package com.pelsavia.integration.client.xml.sync.cache;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;

import java.util.HashMap;
import java.util.Map;

/**
 * The NodeCache object stores nodes by object type and key values.
 */
public class NodeCache {

	private Map<ObjectType, Map<String, Node>> nodesByObjectType = new HashMap<ObjectType, Map<String, Node>>();	

	/**
	 * Removes the cached nodes by object type.
	 * 
	 * @param objectType A module object type.
	 */
	public void unloadNodes(ObjectType objectType) {
		nodesByObjectType.remove(objectType);
	}

	/**
	 * True once addObjectType or put has run for the type, until unloadNodes removes it.
	 */
	public boolean containsObjectType(ObjectType objectType) {
		return nodesByObjectType.containsKey(objectType);
	}

	/**
	 * Adds a new node-based object type to the cache.
	 * 
	 * @param objectType A module object type.
	 */
	public void addObjectType(ObjectType objectType) {
		if (!nodesByObjectType.containsKey(objectType))
			nodesByObjectType.put(objectType, new HashMap<String, Node>());
	}

	/**
	 * Stores a node inside the NodeCache.
	 * 
	 * @param objectType
	 * @param key
	 * @param node
	 * @throws SyncRuntimeException
	 */
	public void put(ObjectType objectType, String key, Node node) throws SyncRuntimeException {

		// A null key is dropped without error, so a later get with that key returns null.
		if (key == null)
			return;

		Map<String, Node> nodeMap = this.nodesByObjectType.get(objectType);
		// Creates the per-type map on first use, so callers need not call addObjectType before
		// put.
		if (nodeMap == null) {
			nodeMap = new HashMap<String, Node>();
			nodesByObjectType.put(objectType, nodeMap);
		}
		
		// A second put with the same key replaces the earlier node.
		nodeMap.put(key, node);
	}

	/**
	 * Gets a node from the NodeCache.
	 * 
	 * @param objectType
	 * @param key
	 * @return A Sync node if it exists.
	 */
	public Node get(ObjectType objectType, String key) {
		
		// A null key or an unknown object type both read as a miss.
		if (key == null)
			return null;
		
		Map<String, Node> nodeMap = this.nodesByObjectType.get(objectType);
		if (nodeMap == null)
			return null;
		
		
		return nodeMap.get(key);
	}



}
