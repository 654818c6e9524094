/*
 * Holds one node of a tree that is read from or written to a parenthesised text format: a version,
 * a class name, a name, a map of string attributes and an ordered list of child nodes. The reader
 * constructor takes tokens from BlobReader2 and calls itself for each child. toString writes the
 * same layout back with special characters escaped. Children are also indexed by name, so
 * addChild, removeChild and clearChildren keep the list and the index in step. toProperties
 * flattens the tree into slash-separated keys.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BlobNode 
{
	/**
	 * addChild creates this together with childIndex, so both stay null until the first child is
	 * added. Every child method checks children before it touches the index.
	 */
	List<BlobNode> children = null;
	/**
	 * Maps a child name to its position in children. When names repeat, the child added last owns
	 * the entry, so getChild returns that one.
	 */
	Map<String, Integer> childIndex = null;
	String version;
	String className;
	String name;
	/**
	 * Stays null until setAttribute first runs. As a HashMap it gives toString and toProperties
	 * the attributes in no fixed order.
	 */
	Map<String, String> attributes = null;
	
	public BlobNode()
	{
		version = "0";
		className = "";
		name = "";
	}
	
	public BlobNode(String version, String className, String name)
	{
		this.version = version;
		this.className = className;
		this.name = name;
	}
	
	/**
	 * Reads (version|className|name(attributes)(children)) token by token in that fixed order. An
	 * unexpected token type inside the attribute list reaches the default branch, which throws
	 * PhoenixException.
	 */
	public BlobNode(BlobReader2 blobIt) throws PhoenixException
	{
		// Opens the node; the fields are separated by delimiters.
		blobIt.readToken(BlobReader2.TKN_OPEN, false);
		String sVersion = blobIt.readToken(BlobReader2.TKN_ATOM, false);
		// An empty or absent version atom defaults to "0", the same value the no-argument
		// constructor uses.
		if (sVersion == null || sVersion.length() == 0)
			sVersion = "0";
		setVersion(sVersion);
		blobIt.readToken(BlobReader2.TKN_DELIM, false);
		setClassName(blobIt.readToken(BlobReader2.TKN_ATOM, false));
		blobIt.readToken(BlobReader2.TKN_DELIM, false);
		setName(blobIt.readToken(BlobReader2.TKN_ATOM, false));
		// process attributes
		blobIt.readToken(BlobReader2.TKN_OPEN, false);
		String name = null;
		boolean hasName = false;
		boolean gotDelim = false;
		int tokenType = BlobReader2.TKN_OPEN;
		
		// Attributes alternate between name and value: one atom sets the pending name and the next
		// atom stores a value under it. Two delimiters in a row, or a delimiter followed by the
		// close, store the pending name with an empty value; the tokens k, delim, close give k="".
		// The close token is consumed here and ends the loop.
		while (tokenType != BlobReader2.TKN_CLOSE)
		{
			tokenType = blobIt.peekTokenType();
			// An opening token inside the attribute list is read as plain text.
			if (tokenType == BlobReader2.TKN_OPEN)
				tokenType = BlobReader2.TKN_ATOM;
			String token = blobIt.readToken(tokenType, tokenType == BlobReader2.TKN_ATOM);
			switch (tokenType)
			{
					case BlobReader2.TKN_CLOSE:
					case BlobReader2.TKN_DELIM:
						if (gotDelim)
						{
							setAttribute(name, "");
							hasName = false;
							gotDelim = false;
						}
						else
							gotDelim = true;
						break;
					case BlobReader2.TKN_ATOM:
						gotDelim = false;
						if (!hasName)
						{
							name = token;
							hasName = true;
						}
						else
						{
							setAttribute(name, token);
							hasName = false;
						}
						break;
					default:
						throw new PhoenixException("The blob to be decoded is in an invalid format.");
			}
		}
		// process child nodes
		blobIt.readToken(BlobReader2.TKN_OPEN, false);
		// Each pass reads one atom token and then peeks. An opening token starts a child, parsed
		// by a recursive call. A close ends the child list, and the second close read after it
		// ends this node.
		while (true)
		{
			blobIt.readToken(BlobReader2.TKN_ATOM, false);
			tokenType = blobIt.peekTokenType();
			if (tokenType == BlobReader2.TKN_CLOSE)
			{
				blobIt.readToken(tokenType, false);
				blobIt.readToken(BlobReader2.TKN_CLOSE, false);
				break;
			}
			else if (tokenType == BlobReader2.TKN_OPEN)
			{
				BlobNode subNode = new BlobNode(blobIt);
				addChild(subNode);
			}
			else
				throw new PhoenixException("The blob to be decoded is in an invalid format.");
		}
	}
	
	/**
	 * Writes (version|className|name(k|v|...)(children)) with the fields, names and values
	 * escaped. For example, version 1, class C, name n, one attribute a=b and no children give
	 * (1|C|n(a|b)()).
	 */
	@Override
	public String toString()
	{
        StringBuilder blob = new StringBuilder(100);
        
        blob.append('(');
        blob.append(escape(version));
        blob.append('|');
        blob.append(escape(className));
        blob.append('|');
        blob.append(escape(name));
        blob.append('(');
        if (attributes != null)
        {
            Iterator<String> it = attributes.keySet().iterator();
            
            String sepStr = "";
            while (it.hasNext())
            {
                String rawName = it.next();
                String propName = escape(rawName);
                // The value is looked up with the unescaped name; a null value is written as "".
                String value = escape(attributes.get(rawName));
                blob.append(sepStr).append(propName).append("|").append(value != null ? value : "");
                sepStr = "|";
            }
        }
        blob.append(')');
        blob.append('(');
        if (children != null)
        {
            Iterator<BlobNode> it = children.iterator();
            while (it.hasNext())
            {
            	BlobNode bNode = it.next();
                // Each child writes its own parenthesised form recursively, in list order.
                blob.append(bNode.toString());
            }
        }
        blob.append(')');
        blob.append(')');
        return blob.toString();
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
	
	public void setClassName(String className)
	{
		this.className = className;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public List<BlobNode> getChildren()
	{
		if (children == null)
			return new ArrayList<BlobNode>(1);
		// Returns a copy, so callers can change the list without getting around childIndex; the
		// nodes themselves are shared.
		return new ArrayList<BlobNode>(children);
	}
	
	public void addChild(BlobNode subNode)
	{
		if (children == null)
		{
			children = new ArrayList<BlobNode>();
			childIndex = new HashMap<String, Integer>();
		}
		children.add(subNode);
		// The stored index is the new last position, children.size() - 1. A second child with the
		// same name replaces the earlier index entry while both stay in the list.
		childIndex.put(subNode.getName(), children.size() - 1);
	}
	
	public BlobNode getChild(String name)
	{
		if (children == null)
			return null;
		Integer index = childIndex.get(name);
		if (index == null)
			return null;
		return children.get(index);
	}
	
	public void clearChildren()
	{
		if (children == null)
			return;
		children.clear();
		childIndex.clear();
	}
	
	public void removeChild(String name)
	{
		if (children == null)
			return;
		// Example: removing b from [a, b, c] leaves [a, c], and the loop below moves c's index
		// entry from 2 to 1.
		Integer index = childIndex.get(name);
		if (index == null)
			return;
		// intValue() selects remove(int), which removes by position; passing the Integer would
		// call remove(Object) and look for an equal element instead.
		children.remove(index.intValue());
		childIndex.remove(name);
		// the following children moved down by one
		for (int i = index; i < children.size(); ++i)
			childIndex.put(children.get(i).getName(), i);
	}
	
	public void setAttribute(String name, String value)
	{
		if (attributes == null)
			attributes = new HashMap<String, String>();
		attributes.put(name, value);
	}
	
	public String getAttribute(String name)
	{
		if (attributes == null)
			return null;
		return attributes.get(name);
	}
	
	public String removeAttribute(String name)
	{
		if (attributes == null)
			return null;
		return attributes.remove(name);
	}
	
	/**
	 * Each key is the prefix, then every node name on the path, joined by '/', then the attribute
	 * name. For an empty prefix, a node r with attribute x and a child c with attribute y give r/x
	 * and r/c/y. Equal keys from later children overwrite earlier ones through putAll.
	 */
	public Properties toProperties(String prefix)
	{
        Properties prop = new Properties();

        if (attributes != null)
        {
            Iterator<String> it = attributes.keySet().iterator();
            
            while (it.hasNext())
            {
                String propName = it.next();
                prop.put(prefix + name + '/' + propName, attributes.get(propName));
            }
        }
        if (children != null)
        {
            Iterator<BlobNode> it = children.iterator();
            while (it.hasNext())
            {
            	BlobNode bNode = it.next();
                prop.putAll(bNode.toProperties(prefix + name + '/'));
            }
        }
		return prop;
	}
	
    // escapes '|', '\\', '(' and ')' as a backslash followed by two hex digits
    private String escape(String v)
    {
        // A null input comes back null, and toString writes a null attribute value as an empty
        // string.
        if (v == null)
            return v;
        StringBuilder sb = new StringBuilder(32);
        for (int index=0; index < v.length(); ++index)
        {
            char c1 = v.charAt(index);
            if (c1 == '|' || c1 == '\\' || c1 == '(' || c1 == ')')
            {
                sb.append('\\');
                // Example: '|' is 0x7C, so its high nibble is 7 and its low nibble is C, and it is
                // written as \7C; '(' becomes \28.
                int hiNibble = c1;
                hiNibble = (hiNibble >> 4) & 0xf;
                sb.append(Integer.toHexString(hiNibble).toUpperCase());
                int loNibble = c1;
                loNibble = loNibble & 0xf;
                sb.append(Integer.toHexString(loNibble).toUpperCase());
            }
            else
                sb.append(c1);
        }
        return sb.toString();
    }
}
