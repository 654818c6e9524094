/*
 * Folder node that owns an ordered list of children and links each one back to itself as parent. A
 * folder whose only child is a StringLeaf acts as a labelled value: display, editing and
 * editability pass to that leaf, and the folder's own value serves as the label. destroy tears
 * down the subtree and sets the list to null, after which the null-guarded methods treat the
 * folder as empty.
 */
package com.pelsavia.infr.admin.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FolderNode extends AbstractNode
{
	private List<AbstractNode> children;
	/**
	 * When true, a labelled-value folder shows only the leaf's value, without the label or
	 * password masking.
	 */
	private boolean valueOnly;
	
	// Method: Constructor
	// =========================================================================
	public FolderNode()
	{
		children = new ArrayList<AbstractNode>();
	}

	public FolderNode(String strActualValue)
	{
		this();		
		setActualValue(strActualValue);		
	}
	
	// Method: addChild
	// =========================================================================
	public void addChild(AbstractNode childNode)
	{
		if (children == null)
			return;

		children.add(childNode);
		childNode.setParent(this);
	}

	// Method: insertChildAfter
	// =========================================================================
	public int insertChildAfter(AbstractNode childToSearchFor, AbstractNode childToAdd)
	{
		if (children == null)
			return -1;
			
		// The parent is set before the search, so it is set even when the anchor is absent. With
		// children [A, B, C], inserting X after B gives [A, B, X, C] and returns 2; a missing
		// anchor appends the child and returns the old size.
		childToAdd.setParent(this);

		// Get the index of the child we search for
		int iIndex = getChildIndex(childToSearchFor);
		if (iIndex == -1)
		{
			// ChildtoSearchFor was not found - add it at the end
			iIndex = getChildCount();
		}
		else
		{
			// childToSearchFor was found - place childToAdd after it
			iIndex += 1;
		}
		
		// insert at index iIndex
		children.add(iIndex, childToAdd);

		return iIndex;
	}
	
	// Method: removeChild
	// =========================================================================
	public void removeChild(int index)
	{
		AbstractNode node = children.get(index);
		// destroy runs before removal, so a removed folder takes its whole subtree down with it.
		node.destroy();
		children.remove(index);
	}

	// Method: removeChild
	// =========================================================================
	public void removeChild(AbstractNode child)
	{
		if (children == null)
			return;

		for (int idx = 0; idx < children.size(); idx++)
		{
			AbstractNode node = children.get(idx);
			// Matches by identity rather than equals, and removes only the first occurrence.
			if (node == child)
			{
				node.destroy();
				children.remove(idx);
				return;
			}
		}
	}

	// Method: destroy
	// =========================================================================
	public void destroy()
	{
		if (children == null)
			return;

		Iterator<AbstractNode> it = children.iterator();
		while (it.hasNext())
		{
			AbstractNode node = it.next();
			// Recurses depth-first so every descendant is destroyed; children then becomes null,
			// and addChild silently ignores new nodes.
			node.destroy();
		}
		children.clear();
		children = null;
	}

	// Method: isFolder
	// =========================================================================
	public boolean isFolder()
	{
		return true;
	}

	// Method: isEditable
	// =========================================================================
	public boolean isEditable()
	{
		// Depends only on the single leaf child; the folder's own immutable flag is not consulted,
		// and a folder without such a leaf is never editable.
		StringLeaf leaf = getLeafChild();
		if (leaf == null)
			return false;
		
		return leaf.isEditable();
	}

	// Method: setTreeImmutable
	// =========================================================================
	public void setTreeImmutable(boolean bImmutable)
	{
		// Applies the flag across the whole subtree, recursing into subfolders.
		setImmutable(bImmutable);
		for (int idx = 0; idx < getChildCount(); idx++)
		{
			AbstractNode node = getChildAt(idx);
			if (node.isFolder())
				((FolderNode) node).setTreeImmutable(bImmutable);
			else
				node.setImmutable(bImmutable);
		}
	}

	// Method: getChildCount
	// =========================================================================
	public int getChildCount()
	{
		if (children == null)
			return 0;

		return children.size();
	}

	// Method: getChildAt
	// =========================================================================
	public AbstractNode getChildAt(int index)
	{
		if (children == null)
			return null;
			
		return children.get(index);
	}
	
	// Method: getChildIndex
	// =========================================================================
	public int getChildIndex(AbstractNode childNode)
	{
		if (children == null)
			return -1;
		
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get(i) == childNode)
				return i;
		}

		return -1;
	}
	
	// Method: setValueOnlyMode
	// =========================================================================
	public void setValueOnlyMode(boolean bValueOnly)
	{
		valueOnly = bValueOnly;
	}
	
	// Method: getUserReadableValue
	// =========================================================================
	public String getUserReadableValue()
	{
		StringLeaf leaf = getLeafChild();

		if (leaf == null)
		{
			if (overrideValue != null)
				return overrideValue;
			
			return getActualValue();
		}
		
		if (valueOnly)
			return leaf.getUserReadableValue();

		// A password leaf is masked with one asterisk per character: label "Key" over leaf value
		// "abc" gives "Key: ***", while a plain leaf holding "8080" under "Port" gives "Port:
		// 8080".
		String strValue = leaf.getUserReadableValue();
		
		// Should we modify it
		if (leaf instanceof PasswordLeaf)
		{
			// Replace chars with *
			int iLen = strValue.length();
			StringBuilder sb = new StringBuilder(iLen);
			 
			for(int i =0; i < iLen; i++) 
			{ 
			      sb.append("*"); 
			}
			strValue= sb.toString();			
		}
		
		return ((overrideValue == null) ? getActualValue() : overrideValue) + ": " + strValue;
	}

	// Method: setUserReadableValue
	// =========================================================================
	public void setUserReadableValue(String strValue)
	{
		StringLeaf leaf = getLeafChild();

		if (leaf == null)
		{
			setActualValue(strValue);
			return;
		}
		
		// Edits on a labelled-value folder change the leaf and leave the label as it is.
		leaf.setUserReadableValue(strValue);
	}
	
	// Method: getFolderValueOnly
	// =========================================================================
	public String getFolderValueOnly()
	{
		if (overrideValue != null)
			return overrideValue;
		
		return getActualValue();
	}

	// Method: getValueOnly
	// =========================================================================
	public String getValueOnly()
	{
		// Without a leaf, getUserReadableValue returns the folder's own override or actual value.
		StringLeaf leaf = getLeafChild();
		if (leaf == null)
			return getUserReadableValue();
		
		return leaf.getUserReadableValue();
	}
		
	// Method: getLeafChild
	// =========================================================================
	public StringLeaf getLeafChild()
	{
		// Exactly one child is required; a folder holding a leaf plus anything else is not a
		// labelled value.
		if (getChildCount() != 1)
			return null;

		AbstractNode node = getChildAt(0);
		if (node instanceof StringLeaf)
			return (StringLeaf) node;
		
		return null;
	}

	// Method: hasLeafChild
	// =========================================================================
	public boolean hasLeafChild()
	{
		return (getLeafChild() != null);
	}
	
	// Method: clone()
	// =========================================================================
	public Object clone() throws CloneNotSupportedException
	{
		FolderNode clone = (FolderNode) super.clone();
		// super.clone would share the list, so a new one is made and each child is cloned
		// recursively. addChild points each copy's parent at the clone, and a destroyed folder
		// clones with an empty list.
		clone.children = new ArrayList<AbstractNode>();

		int childCount = getChildCount();
		for (int idx = 0; idx < childCount; idx ++)
			clone.addChild((AbstractNode) getChildAt(idx).clone());

		return clone;		
	}
}
