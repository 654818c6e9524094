package com.pelsavia.pr.parsers;

import java.security.InvalidParameterException;

/*
 * BlobPropertyList is used to parse the contents of a raw blob string.
 * It unpacks the property blob into node structures and provides access
 * to the properties using the XPath-type string.
 */
public class BlobPropertyList
	implements BlobConstants
{
	/** The path element separator character. */
	public static final String PathSeparator = String.valueOf (NODE_CHAR);

	/** Root node of the property tree. */
	private BlobNode root = null;

	/** The blob encoding key used by an encoded property blob. */
	private int encodingKey = 0;


	/** Constructor for objects of the BlobPropertyList class. */
	public BlobPropertyList ()
	{
	}


	/**
	 * Constructor for objects of the BlobPropertyList class.
	 * 
	 * @param encodedBlob Encoded blob string.
	 * @throws Exception General parsing exception.
	 * @throws InvalidParameterException The blob is null or empty.
	 */
	public BlobPropertyList (final String encodedBlob) 
		throws Exception
	{
		if (encodedBlob == null || encodedBlob.length () == 0)
		{
			// Rejected before decoding; a blob that decodes to zero characters leaves root null
			// instead.
			throw new InvalidParameterException ("The blob to be decoded is in an invalid format.");
		}
		
		int[] outLength = { 0 };
		
		final char[] chars = decodeBlob (encodedBlob, outLength);
		
		// An encoded blob of just the prefix and key yields length zero, leaving an empty list
		// with no root.
		if (outLength[0] > 0)
		{
			final int length = outLength[0];
			final BlobIterator iterator = new BlobIterator (chars, length);
			root = new BlobNode (iterator);
		}
	}
	
	
	/**
	 * Takes an encoded blob string and decodes it using the first
	 * character after the prefix as a key. If the blob does not
	 * start with the encoding prefix, the argument is returned as is.
	 * 
	 * @param encoded An encoded property blob.
	 * @param outLength Length of blob.
	 * @return Returns a decoded blob string.
	 */
	private char[] decodeBlob (final String encoded, int[] outLength)
	{
		// if the prefix is missing, the blob is returned as is.

		if (!encoded.startsWith (PROPTREE_ENCODING_PREFIX))
		{
			outLength[0] = encoded.length ();
			return (encoded.toCharArray ());
		}

		final int length = encoded.length ();
		
		// Sized to the encoded input; the decoded text is shorter, so only outLength[0] characters
		// are valid.
		final char[] chars = new char[length];
		int outPosition = 0;
		int inPosition = PROPTREE_ENCODING_PREFIX.length ();
		
		if (inPosition < length)
		{
			// get the first character (this is important as it is the encryption key)
			
			int prevChar = encoded.charAt (inPosition++);
			
			// the space char is 32, so subtracting this gives a bias of 0
			
			encodingKey = prevChar - 32;
			
			while (inPosition < length)
			{
				char c;
				
				c = encoded.charAt (inPosition++);
				
				// we are decoding a remapped version of ASCII
				// text between space (32) and ~ (126), but
				// eliminate the overhead of the String method
				// calls by putting the numbers directly in
				
				if (c >= 32 && c < 127)
				{
					int decoded = (c - '\u0020');
					decoded -= prevChar;
					decoded -= (2 | prevChar);
					decoded -= encodingKey;
					// Adding 950 (10 times 95) keeps the sum non-negative so the modulo below
					// yields 0 to 94, mapping back to space through '~'.
					decoded += 950;
					
					chars[outPosition++] = (char) ((decoded % 95) + '\u0020');
				}
				
				// Each step uses the previous encoded character, not the decoded one, so decoding
				// must run strictly left to right.
				prevChar = c;
			}
		}
		else
		{
			// make an encryption key from the time in msecs (we'll need to
			// use this if we add to the blob)
			
			encodingKey = ((int) System.currentTimeMillis () & (int) '\u007f') % 95;
		}
		
		outLength[0] = outPosition;
		
		return (chars);		
	}
	
	
	/**
	 * This code simply returns the root node of the blob tree.
	 *
	 * @param chars An array of the characters making up the
	 *        encoded property blob.
	 * @param length The number of characters in the blob.
	 * @return The root node of the property tree.
	 * @throws Exception General blob parsing exception.
	 */
	private static BlobNode parseNode (final char[] chars, final int length) 
		throws Exception
	{
		final BlobIterator iterator = new BlobIterator (chars, length);

		return (new BlobNode (iterator));
	}
		
	
	/**
	 * Returns the value of a property using the path specified.
	 * 
	 * @param path XPath type property path.
	 * @return Property value or null is not found.
	 */
	public String getPropertyValue (String path)
	{
		if (path == null)
		{
			return (null);
		}
		
		String propertyName;
		String nodePath = path;
		
		// The last '/' splits node path from property name: "/A/B/k" gives node "/A/B" and
		// property "k".
		final int lastPathIndex = path.lastIndexOf (NODE_CHAR);
		
		if (lastPathIndex >= 0)
		{
			propertyName = nodePath.substring (lastPathIndex + 1);
			nodePath = nodePath.substring (0, lastPathIndex);
		}
		else
		{
			// No path element.
			return (null);
		}

		final BlobNode node = findNode (nodePath);

		if (node == null)
		{
			return (null);
		}

		return (node.getProperty (propertyName));
	}
	
	
	/**
	 * Sets the value of a property.
	 * 
	 * @param path Path of property to set.
	 * @param value New value of property.
	 */
	public void setPropertyValue (String path, String value)
	{
		if (path == null || value == null)
		{
			return;
		}

		String property;
		String nodePath = path;
		
		final int lastSepIndex = path.lastIndexOf (NODE_CHAR);
		
		if (lastSepIndex >= 0)
		{
			property = path.substring (lastSepIndex + 1);
			nodePath = path.substring (0, lastSepIndex);
		}
		else
		{
			// No path element.
			return;
		}
			
		final BlobNode node = findNode (nodePath);
		
		if (node == null)
		{
			return;
		}
		
		node.setProperty (property, value);
	}
	

	/**
	 * Finds a node in the tree based on an absolute path from 
	 * the root.
	 * 
	 * @param path An absolute path to a node.
	 * @return Property tree node matched by path.
	 */
	protected BlobNode findNode (String path)
	{
		// check for the edge case of the null root node

		if (this.root == null)
		{
			return (null);
		}
		
		// this loop peels off the left-most node and descends into the matching
		// child until the rest of the path is empty or no matching node is found
		
		BlobNode current = this.root;
		int i;
		String next = null;
		String rest = path;
		
		// find the actual absolute path

		if ((i = path.indexOf (NODE_CHAR, 1)) >= 0)
		{
			next = path.substring (0, i);
			rest = path.substring (i);
		}
		else
		{
			next = path.substring (1);
			rest = "";
		}
		
		// check that root node names match
		
		if (this.root.getName ().compareToIgnoreCase (next) != 0)
		{
			return (null);
		}
		
		// rest is either "" or begins with '/', so a length of 1 means a lone trailing slash and
		// ends the walk.
		while (rest.length () > 1) 		// start on the next node, not the first!
		{
			if ((i = rest.indexOf (NODE_CHAR, 1)) >= 0)
			{
				next = rest.substring (1, i);
				rest = rest.substring (i);
			}
			else
			{
				next = rest.substring (1);
				rest = "";
			}
			
			if ((current = current.getNode (next)) == null)
			{
				return (null);
			}
		}
		
		return (current);
	}
	
	
	@Override
	public String toString ()
	{
		if (root != null) 
		{
			return (root.toString ());
		}
		
		return (null);
	}


	/**
	 * Sets the value of a property, creating the nodes on its path
	 * if they do not exist yet.
	 *
	 * @param path Path of property to set.
	 * @param value New value of property.
	 */
	public void setPropertyValueWithPath (String path, String value)
	{
		if (path == null || value == null)
		{
			return;
		}	
		
		// Separate the property name from its path and create the value

		String property;
		String nodePath;
		
		final int lastSepIndex = path.lastIndexOf (NODE_CHAR);
		
		if (lastSepIndex >= 0)
		{
			property = path.substring (lastSepIndex + 1);
			nodePath = path.substring (0, lastSepIndex);
		}
		else
		{
			// No path elements detected.
			return;
		}
		
		// At this point nodePath will only hold the path to the property.
		// Missing nodes on that path are added to the structure.
	
		BlobNode node = findNode (nodePath);
		
		if (node == null)
		{
			// Add nodes to proper path.
			node = addNode (nodePath);
		}
		
		node.setProperty (property, value);
	}
	
	
	/**
	 * add node to proper path
	 * 
	 * @param nodePath Absolute path of the node to add.
	 * @return The node at the end of the path.
	 */
	public BlobNode addNode (String nodePath)
	{
		int i;
		String next = null;
		String rest = nodePath;
		
		// Same split as findNode, including the leading slash kept in next when the path has more
		// than one element.
		if ((i = nodePath.indexOf (NODE_CHAR, 1)) >= 0)
		{
			next = nodePath.substring (0, i);
			rest = nodePath.substring (i);
			
		}
		else
		{
			next = nodePath.substring (1);
			rest = "";
		}
		
		if (root == null)
		{
			root = new BlobNode ("0", "", next);

		}
		else if (root.getName ().compareToIgnoreCase (next) != 0)
		{
			root.setName (next);

		}

		BlobNode current = root;
		
		while (rest.length () > 1)
		{
			if ((i = rest.indexOf (NODE_CHAR, 1)) >= 0)
			{
				next = rest.substring (1, i);
				rest = rest.substring (i);
			}
			else
			{
				next = rest.substring (1);
				rest = "";
			}
			
			BlobNode node = current.getNode (next);
			
			if (node == null) 
			{
				node = new BlobNode("0", "", next);
				current.addNode (node);
			}
			
			current = node;
		}
		
		return (current);
	}	
}
