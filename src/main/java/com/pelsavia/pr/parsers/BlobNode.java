package com.pelsavia.pr.parsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/*
 * BlobNode represents a single node of the blob tree.
 */
public class BlobNode implements BlobConstants {

	private List children = null; /* List of BlobNode objects */
	private Map<String, Integer> childIndex = null; /* Child names to their index in children */
	private String version; /* Node property version */
	private String className; /* Node class name */
	private String name; /* Node name */
	private Map<String, String> properties = null; /* Node properties */

	/*
	 * Construct an empty node
	 */
	public BlobNode() {
		version = "0";
		className = "";
		name = "";
	}

	/*
	 * Construct a node with basic information.
	 */
	public BlobNode(String version, String className, String name) {
		this.version = version;
		this.className = className;
		this.name = name;
	}

	/*
	 * Construct a node with information in a BlobIterator.
	 */
	public BlobNode(BlobIterator i) 
		throws Exception {
		// A property list is read as key, '|', value pairs; a key followed by two delimiters, or a
		// delimiter and END, gets an empty value.
		int t;
		String key = null;
		String value;
		boolean seenKey = false;
		
		// Parse version
		i.consumeToken(BEGIN, false); // Parse the '(' for this node
		value = i.consumeToken(STRING, false);
		// An empty version is stored as "0", matching the no-argument constructor.
		if (value == null || value.length() == 0)
			value = "0";
		setVersion(value);

		// Parse className
		i.consumeToken(DELIMITER, false); // Parse the '|' after the version
		value = i.consumeToken(STRING, false);
		setClassName(value);
		
		// Parse name
		i.consumeToken(DELIMITER, false); // Parse the '|' after the className
		value = i.consumeToken(STRING, false);
		setName(value);
		// No '|' comes between the name and the '(' that opens the property list.
		value = i.consumeToken(BEGIN, false); // Parse the '(' for properties

		boolean seenDelim = false;

		// Parse properties
		t = BEGIN;
		while (!(t == END)) {
			t = i.getNextTokenType(); // Expect STRING, DELIMITER, or END
			// A value beginning with '(' is read as a STRING that may hold nested parentheses.
			if (t == BEGIN)
				t = STRING;

			value = i.consumeToken(t, t == STRING);

			switch (t) {
			case STRING:
				if (seenKey) {
					setProperty(key, value);
					seenKey = false;
				} else {
					key = value;
					seenKey = true;
				}

				seenDelim = false;
				break;
			case DELIMITER:
			case END:
				if (seenDelim) {
					setProperty(key, "");
					seenKey = false;
					seenDelim = false;
				} else {
					seenDelim = true;
				}

				break;
			default:
				throw new Exception("The blob to be decoded is in an invalid format.");
			}
		}

		i.consumeToken(BEGIN, false); // Parse the '(' before the child nodes

		// Parse child nodes
		for (;;) {
			// The text read before each child is consumed and discarded; a child is named only by
			// the name inside its own node.
			value = i.consumeToken(STRING, false); // Parse (possibly empty) child name

			t = i.getNextTokenType(); // Expect either BEGIN or END only!
			if (t == END)
				break; // Must be the end for the child nodes
			if (t != BEGIN)
				throw new Exception("The blob to be decoded is in an invalid format.");

			// Parse a child node
			BlobNode child = new BlobNode(i);
			addNode(child);
		}

		// t is END here, so this consumes the ')' closing the child list.
		i.consumeToken(t, false); // Parse the END for the child nodes
		i.consumeToken(END, false); // Parse the END for this node
	}

	/*
	 * Return the blob format of the node.
	 */
	@Override
	public String toString() {
		StringBuilder retval = new StringBuilder(100);

		retval.append(BEGIN_CHAR);

		// Append version, class name and name field.
		retval.append(escape(version));
		retval.append(DELIMITER_CHAR);
		retval.append(escape(className));
		retval.append(DELIMITER_CHAR);
		retval.append(escape(name));

		// Append the property map
		retval.append(BEGIN_CHAR);
		// Keys are written in HashMap iteration order, so output order is not stable across runs.
		if (properties != null) {
			String d = "";
			for (String key : properties.keySet()) {
				String value = properties.get(key);
				key = escape(key);
				value = escape(value);
				retval.append(d).append(key).append(DELIMITER_STR)
						.append(value != null ? value : "");
				d = DELIMITER_STR;
			}
		}
		retval.append(END_CHAR);

		// Append children
		retval.append(BEGIN_CHAR);
		if (children != null)
			for (BlobNode c : ((ArrayList<BlobNode>) children))
				retval.append(c.toString());
		retval.append(END_CHAR);

		retval.append(END_CHAR);

		return retval.toString();
	}

	/*
	 * Set the node version.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/*
	 * Set the node class name.
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/*
	 * Set the name of the node.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * Return the name of the node.
	 */
	public String getName() {
		return name;
	}

	/*
	 * Returns a copy of the list of child nodes
	 */
	public List getChildNodes() {
		if (children == null)
			return new ArrayList(1);

		return new ArrayList(children);
	}

	/*
	 * Add child node to this node.
	 */
	public void addNode(BlobNode node) {
		if (children == null) {
			children = new ArrayList();
			childIndex = new HashMap<String, Integer>();
		}

		children.add(node);
		// A duplicate name replaces the index entry, so getNode returns the last child added with
		// that name while both stay in the list.
		childIndex.put(node.getName(), children.size() - 1);
	}

	/*
	 * Return child node by name.
	 */
	public BlobNode getNode(String name) {
		if (children == null)
			return null;

		Integer index = childIndex.get(name);
		if (index == null)
			return null;

		return (BlobNode) children.get(index);
	}

	/*
	 * Remove all child nodes.
	 */
	public void removeChildNodes() {
		if (children == null)
			return;

		children.clear();
		childIndex.clear();
	}

	/*
	 * Remove child node matching name.
	 */
	public void removeChildNode(String name) {
		if (children == null)
			return;

		Integer index = childIndex.get(name);
		if (index == null)
			return;

		// intValue() selects remove by position; passing the Integer would remove by object
		// equality instead.
		children.remove(index.intValue());
		childIndex.remove(name);

		// Children after the removed one have shifted down by one.
		for (int j = index.intValue(); j < children.size(); j++)
			childIndex.put(((BlobNode) children.get(j)).getName(), j);
	}

	/*
	 * Set a node's property.
	 */
	public void setProperty(String key, String value) {
		if (properties == null)
			properties = new HashMap<String, String>();

		properties.put(key, value);
	}

	/*
	 * Return a property value given its key.
	 */
	public String getProperty(String key) {
		if (properties == null)
			return null;

		return properties.get(key);
	}

	/*
	 * Remove a property by key.
	 */
	public String removeProperty(String key) {
		if (properties == null)
			return null;

		return properties.remove(key);
	}

	/*
	 * Get all properties in this node and its throughout children.
	 */
	public Properties getAllProperties(String prefix) {
		Properties retval = new Properties();
		if (properties != null)
			for (String key : properties.keySet())
				retval.put(prefix + name + '/' + key,
						properties.get(key));

		if (children != null)
			for (BlobNode child : (ArrayList<BlobNode>) children)
				retval.putAll(child.getAllProperties(prefix + name + '/'));

		return retval;
	}

	/*
	 * Escape the control characters in a String value.
	 */
	private static String escape(String value) {
		if (value == null)
			return value;

		StringBuilder retval = new StringBuilder(32);

		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);

			if (c == DELIMITER_CHAR || c == ENCODING_CHAR || c == BEGIN_CHAR
					|| c == END_CHAR) {
				retval.append(ENCODING_CHAR);
				// Two uppercase hex digits of the low byte, for example '|' (0x7C) becomes "\7C";
				// BlobIterator reverses this.
				retval.append((Integer.toHexString((c >> 4) & 0x0F))
						.toUpperCase());
				retval.append((Integer.toHexString(c & 0x0F)).toUpperCase());
				continue;
			}

			retval.append(c);
		}

		return retval.toString();
	}
}
