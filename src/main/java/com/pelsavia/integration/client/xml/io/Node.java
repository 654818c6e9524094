package com.pelsavia.integration.client.xml.io;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.XMLProcessingException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Interface used to read and write the fields, attributes and child nodes
 * of an XML node.
 *
 */
public interface Node
{
	/**
	 * A field name-value pair.
	 */
	public interface FieldNV
	{
		/**
		 * Gets the name
		 *
		 * @return the name
		 */
		public String getName();
		/**
		 * Gets the value
		 *
		 * @return the value
		 */
		public String getValue();
	}

	/*
	 * Method used to obtain a list object the name-value
	 * pairs of all the fields contained in this node
	 */
	public Iterator<Node.FieldNV> getFieldNVIterator();

	/**
	 * Field names only; attribute names and field node names are kept apart and come from their
	 * own methods.
	 */
	public Set<String> getFieldNamesSet();

	/**
	 * Gets the node name.
	 * @return the name
	 */
	public String getName();

	/*
	 * Gets the value contained in this node for the field with
	 * the given field name.
	 */
	public String getValue(String fieldName);
	
	/*
	 * Removes the field name-value pair
	 */
	public void removeField(String fieldName);

	/*
	 * Stores a name-value pair
	 */
	public void setValue(String fieldName, String fieldValue);

	/**
	 * Attributes are stored apart from fields, so a name may appear as both an attribute and a
	 * field with different values.
	 */
	public String getAttribute(String attributeName);

	/**
	 * Setting an attribute makes the node non-empty as far as isEmpty is concerned.
	 */
	public void setAttribute(String attributeName, String attributeValue);

	/**
	 * Never null; a node with no attributes gives an empty set.
	 */
	public Set<String> getAttributeNamesSet();

	/*
	 * Gets the parent of this node
	 */
	public Node getParent();

	/*
	 * Sets the parent of this node
	 */
	public void setParent(Node newParent);

	/*
	 * Adds a child to this node
	 */
	public void addChildNode(Node node);
	
	/**
	 * Removes an immediate child with the given name from this node.
	 * If more than one child node has the given name then 
	 * only the first such node will be removed. 
	 * 
	 * @param nodeName name of node to be removed.
	 * @return The removed node, or null if the node is not found.
	 */
	public Node removeChildNode(String nodeName);

	/*
	 * Gets iterator over all the children contained in this node
	 */
	public Iterator<Node> getChildrenIterator();

	/*
	 * Gets iterator over all the children contained in this node
	 * that have the given name
	 */
	public Iterator<Node> getChildrenIterator(String nodeName);

	/**
	 * Gets first child node.
	 * @return First child node or null if node does not have any children.
	 */
	public Node getFirstChildNode();

	/**
	 * Gets first child node with given name.
	 * @return First child node or null if node does not have any children with given name.
	 */
	public Node getChildNode(String nodeName);

	/*
	 * Used for the collection fields of a business object
	 */
	public Iterator<Node> getDetailIterator(String collectionName) throws XMLProcessingException;

	/**
	 * Gets the object ID.
	 *
	 * @param boHelper the business object helper
	 * @return the object ID
	 * @throws XMLProcessingException if an error occurs
	 */
	public String getObjectId(InternalBOHelper<? extends BusinessObject> boHelper)
		throws XMLProcessingException;

	/**
	 * Gets the object ID as an ObjectId object.
	 *
	 * @param boHelper the business object helper
	 * @return the object ID as an ObjectId object
	 * or null if it cannot be built
	 * @throws XMLProcessingException if an error occurs
	 */
	public ObjectId getObjectIdObject(InternalBOHelper<? extends BusinessObject> boHelper)
		throws XMLProcessingException;

	/**
	 * Removes the given fields from the node.
	 *
	 * @param fieldNames array of field names
	 */
	public void removeFields(String[] fieldNames);

	/**
	 * Removes all fields from the node except for the given field names.
	 *
	 * @param fieldNames array of field names
	 */
	public void removeFieldsExcept(String[] fieldNames);

	/**
	 * Gets flag indicating whether the node contains the given field name.
	 *
	 * @param fieldName the field name
	 * @return <code>true</code> if the node contains the given field name
	 * or <code>false</code> otherwise
	 */
	public boolean containsField(String fieldName);

	/**
	 * Gets flag indicating whether the node is empty. A Node is considered
	 * empty if it has no fields, attributes, or child nodes. Note that this
	 * does not include field nodes nor text content.
	 *
	 * @return <code>true</code> if the node is empty or <code>false</code>
	 * otherwise
	 */
	public boolean isEmpty();
	
	/**
	 * Method used to create a clean copy of this Node by omitting
	 * any attributes, fields and child nodes whose name is blank.
	 * Field nodes and the text content are copied as they are.
	 *
	 * @return <code>clean copy</code> of this Node
	 */
	public Node createCleanCopy();

	/**
	 * Gets the field nodes. A field node is any child node which contains no
	 * child nodes and contains only text content.
	 *
	 * @return a list of field nodes or an empty list if not found
	 */
	public List<Node> getFieldNodes();

	/**
	 * Adds a field node. A field node is any child node which contains no child
	 * nodes and contains only text content.
	 *
	 * @param fieldNode a field node
	 * @see #getFieldNodes()
	 */
	public void addFieldNode(Node fieldNode);

	/**
	 * Gets the text content of the node.
	 *
	 * @return the text content or null if not found
	 */
	public String getTextContent();

	/**
	 * Sets the text content.
	 *
	 * @param content string
	 */
	public void setTextContent(String content);

	/**
	 * Gets the field node for the given name.
	 *
	 * @param fieldName the field name
	 * @return field node
	 */
	public Node getFieldNode(String fieldName);

	/**
	 * Gets the field node value for the given name.
	 *
	 * @param fieldName the field name
	 * @return value
	 */
	public String getFieldNodeValue(String fieldName);

	/**
	 * Gets the set of field node names.
	 *
	 * @return names or an empty set if there are no field nodes
	 */
	public Set<String> getFieldNodeNameSet();
}
