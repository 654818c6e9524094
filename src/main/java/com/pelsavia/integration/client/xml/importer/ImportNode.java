package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;

import java.util.Iterator;

/**
 * ImportNode defines the methods necessary to access an XML node that is being imported using the XML importer. 
 * Classes implementing this interface must provide all of the methods defined by this interface.
 */
public interface ImportNode {
	
	/**
	 * This method retrieves an iterator of every attribute stored under the specified node.
	 * @return iterator of attributes stored in the node.
	 */
	abstract public Iterator<FieldNV> getFieldNVIterator();

	/** 
	 * Retrieves the name of the specified node.
	 * @return node name.
	 *  */
	abstract public String getName();

	/** The enclosing node, or null at the top. */
	abstract public ImportNode getParent();

	/**
	 * Retrieves the specified attribute stored in the specified node.
	 * @param sAttribName name of the attribute to retrieve.
	 * @return attribute value.
	 */
	abstract public String getValue(String sAttribName);

	/** 
	 * Retrieves the MatchResult, if any, that the importer has generated for the node.
	 * @return MatchResult containing information about any object matches the importer has
	 * detected.
	 */
    abstract public MatchResult getMatchResult();
    
    /**
     * Sets the MatchResult that the importer has generated for the node.
     * @param match MatchResult containing information about any object matches the importer
     * has detected.
     */
    abstract public void setMatchResult(MatchResult match);

	/** 
	 * Removes the specified attribute from the specified node.
	 * @param name name of the attribute to remove.
	 */
	abstract public void removeField(String name);

	/** 
	 * Stores the specified attribute into the specified node. If the attribute currently exists
	 * under the node, the new value supercedes the old value.
	 * @param sAttribName name of the attribute to store.
	 * @param sAttribValue value of the attribute to store with the specified name.
	 */
	abstract public void setValue(String sAttribName, String sAttribValue);

	/**
	 * Iterates the children of the first child node with the given name (a detail list such as
	 * ResourceRequests), or returns null when there is none.
	 */
	abstract public Iterator<ImportNode> getDetailIterator(String sObjectName);
	
	/**
	 * Retrieves an iterator, each entry in which represents a child node of this node.
	 * 
	 * @return iterator of child nodes.
	 */
	abstract public Iterator<ImportNode> getChildrenIterator();
	
	/**
	 * Retrieves the child node, if any, from the specified node that matches the
	 * specified object type.  If more than one child node matches, this method will
	 * return the first match, but no guarantee is made as to which match will be chosen
	 * if there is more than one.
	 * 
	 * @param name name of the entity type to match against child nodes.
	 * @return matching node.
	 */
	abstract public ImportNode getDetailNode(String name);

	/**
	 * Retrieves the key of the node: its ObjectId, or its key fields joined by commas
	 * 
	 * @param boHelper
	 * @return description of import node.
	 */
	abstract public String getObjectId(InternalBOHelper<? extends BusinessObject> boHelper);

	/**
	 * If the imported node is a reference to some other object, this method retrieves the object
	 * ID to use for that object in the database. If the node is not a reference we can therefore
	 * not determine a proper object id for it so we just return null to contribute to any info we
	 * have about its potential id.
	 * Note that even when the node IS a reference, if we cannot find an object with
	 * that ID, the import will fail.
	 * @param boHelper the helper for the BO the node represents.
	 * @return object id to use.
	 * @throws BusinessObjectException if there is a problem determining the object id for the node.
	 */
    abstract public ObjectId getObjectIdObject(InternalBOHelper<? extends BusinessObject> boHelper) throws BusinessObjectException;

	/**
	 * This method allows the importer to dynamically change the importer's ObjectId
	 * value for each node.
	 * @param objectId value to use as the ObjectId for the node.
	 */
	abstract public void setDBObjectId(ObjectId objectId);

	/**
	 * This method retrieves the importer's ObjectId value for the node.
	 * @return the ObjectId value to use for the node.
	 */
	abstract public ObjectId getDBObjectId();

	/**
	 * @return <code>true</code> if the node stands for an external (not the driving) object.
	 */
	abstract public boolean getExternal();

	abstract public void setExternal(boolean external);

	/**
	 * @return <code>true</code> if the node is an activity, resource or project code value.
	 */
	abstract public boolean isAnyCodeValueNode();
	
	/**
	 * Keeps only the given fields.
	 */
	abstract public void removeFieldsExcept(String[] fields);
	
	/**
	 * Removes the given fields.
	 */
	abstract public void removeFields(String[] additionalFields);
	  
	/**
	 * Retrieves whether the node holds the specified field.
	 * 
	 * @param name field name/type to check.
	 */
	abstract public boolean containsField(String name);

	abstract public MatchOptions getMatchOptions();

	abstract public void setMatchOptions(MatchOptions mo);

	/**
	 * Attribute is an interface that represents one attribute that was stored
	 * in a node. This is mainly to give coherence to any methods that deal
	 * with attributes e.g. getAttribute() (method in ImportNode). This way
	 * parsers are forced to provide their at least some coherence.
	 */
	public interface FieldNV {
		/**
		 * Name under which the value is looked up by getAttribute.
		 */
		public String getName();

		/**
		 * Value as text; numeric values such as Length are parsed by callers.
		 */
		public String getValue();
	}
}
