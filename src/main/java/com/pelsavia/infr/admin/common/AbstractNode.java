/*
 * Base for the nodes of a settings tree: each node holds an actual value, an optional display
 * override, a string attribute map and a link to its parent folder. Reads for display go through
 * getUserReadableValue, which prefers the override, and edits go through setUserReadableValue,
 * which subclasses override to parse or clamp input. The attributes "id", "type", "desc" and
 * "encrypt" feed typed getters, and the parent chain supports root lookup and duplication checks.
 */
package com.pelsavia.infr.admin.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractNode implements Serializable, Cloneable
{
	/**
	 * When non-null, this is shown in place of actualValue, so a stored value and its display form
	 * can differ.
	 */
	protected String overrideValue;
	protected String actualValue;
	/**
	 * May be null, in which case the attribute getters return null and setAttribute throws.
	 */
	protected Map<String, String> attributes;
	
	protected AbstractNode parent;
	protected boolean immutable;
	
	
	// Method: isFolder()
	// =========================================================================
	public abstract boolean isFolder();

	// Method: getActualValue
	// =========================================================================
	public String getActualValue()
	{
		return actualValue;
	}
	
	// Method: setActualValue
	// =========================================================================
	public void setActualValue(String strValue)
	{
		this.actualValue = strValue;
	}

	// Method: getUserReadableValue
	// =========================================================================
	public String getUserReadableValue()
	{
		if (overrideValue != null)
			return overrideValue;
			
		return getActualValue();
	}
	
	// Method: setOverrideValue
	// =========================================================================
	public void setOverrideValue(String strValueOverride)
	{
		this.overrideValue = strValueOverride;
	}

	// Method: setUserReadableValue
	// =========================================================================
	public void setUserReadableValue(String strValue)
	{
		// The text is stored unchanged and the override is left alone, so an earlier override
		// still wins on display.
		setActualValue(strValue);
	}
	
	// Method: secureUserReadableValue
	// =========================================================================
	public void secureUserReadableValue()
	{
		
	}

	// Method: toString
	// =========================================================================
	public String toString()
	{
		return getUserReadableValue();
	}
	
	// Method: getAttributes
	// =========================================================================
	public Map<String, String> getAttributes()
    {
		// Returns a copy, so changes to the result never reach this node, while setAttributes
		// keeps the caller's map itself.
		if (attributes == null)
			return null;

        return new HashMap<String, String>(attributes);
    }

	// Method: getAttribute
	// =========================================================================
	public String getAttribute(String strAttr)
    {
		if (attributes == null)
			return null;
			
        return attributes.get(strAttr);
    }

	// Method: setAttributes
	// =========================================================================
	public void setAttributes(Map<String, String> hm)
	{
		attributes = hm;
	}

	// Method: setAttribute
	// =========================================================================
	public void setAttribute(String strAttr, String strValue)  throws Exception
	{
		// Only existing keys with non-null values can be changed; a missing map or key raises an
		// Exception instead of adding the attribute.
		if (attributes == null)
			throw new Exception("Node has no attributes");

		if (attributes.get(strAttr) == null)
			throw new Exception("Node has no attribute named \"" + strAttr + "\"");

		attributes.put(strAttr, strValue);
	}
	
	// Method: isRoot
	// =========================================================================
	public boolean isRoot()
	{
		return (parent == null);
	}
	
	// Method: getParent
	// =========================================================================
	public AbstractNode getParent()
	{
		return parent;
	}

	// Method: setParent
	// =========================================================================
	public void setParent(FolderNode parentNode)
	{
		parent = parentNode;
	}
	
	// Method: getRootParent
	// =========================================================================
	public AbstractNode getRootParent()
	{
		// Walks up until a node has no parent: for a chain C -> B -> A the result is A, and a
		// parentless node returns itself.
		AbstractNode parent = getParent();
		if (parent == null)
			return this;

		AbstractNode tempParent;
		while(true)
		{
			tempParent = parent.getParent();
			if (tempParent == null)
				return parent;
			else
				parent = tempParent;
		}
	}
	
	// Method: getDescription
	// =========================================================================
	public String getDescription()
	{
		// Is there a description 
		return getAttribute("desc");
	}
	
	// Method: getType
	// =========================================================================
	public String getType()
	{
		return getAttribute("type");
	}
	
	// Method: getId
	// =========================================================================
	public int getId()
	{
		// Returns -1 when there is no id attribute and 0 when it exists but is not a decimal int
		// such as "x1", so callers can tell the two cases apart.
		String strId = getAttribute("id");
		if (strId == null)
			return -1;
			
		try
		{
			return Integer.parseInt(strId);
		}
		catch (NumberFormatException nfe)
		{
			nfe.printStackTrace();
		}
		return 0;
	}
	
	// Method: isEncrypted
	// =========================================================================
	public boolean isEncrypted()
	{
		// Only the exact lowercase string "true" counts; "TRUE" or a missing attribute gives
		// false.
		String encrypt = getAttribute("encrypt");
		return ("true".equals(encrypt));
	}
	
	// Method: isDuplicable
	// =========================================================================
	public boolean isDuplicable()
	{
		// A root may always be duplicated; any other node needs an id attribute, even one that
		// fails to parse and so yields 0.
		if (isRoot())
			return true;
		
		int id = getId();
		if (id == -1)
			return false;
			
		return true;
	}
	
	// =========================================================================
	public abstract int getChildCount();
	public abstract AbstractNode getChildAt(int index);
	public void setImmutable(boolean bImmutable)
	{
		immutable = bImmutable;
	}
	public boolean isEditable()
	{
		return !immutable;
	}
	public void destroy()
	{
		parent = null;
	}
	
	// Method: clone
	// =========================================================================
	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone copies fields shallowly, so the attribute map is replaced with a copy to
		// keep the clone's attributes separate; parent still points at the original's folder.
		AbstractNode clone = (AbstractNode) super.clone();
		if (attributes != null)
			clone.attributes = new HashMap<String, String>(attributes);

		return clone;		
	}
}
