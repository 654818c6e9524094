package com.pelsavia.pvapplets.common.tree.pvtree;

import java.util.EventObject;

/**
 * <p>
 * A PVTreeSelectionEvent is used to notify interested parties that a tree node
 * selection has occured.
 * </p>
 * 
 */
public class PVTreeSelectionEvent extends EventObject
{
	private static final long serialVersionUID = -3010781984378584035L;

	private final PVTreeNode m_newSelectedNode;

	private final PVTreeNode m_oldSelectedNode;

	/**
	 * Built lazily by toString and cached, so later changes in the nodes' own strings are not
	 * reflected.
	 */
	private String m_message;

	/**
	 * Constructs an PVTreeSelectionEvent object.
	 * 
	 * @param source
	 *            The source of the event
	 * @param oldSelectedNode
	 *            The last selected node of the tree
	 * @param newSelectedNode
	 *            The new selected node of the tree
	 */
	public PVTreeSelectionEvent(Object source, PVTreeNode oldSelectedNode,
			PVTreeNode newSelectedNode)
	{
		super(source);
		m_newSelectedNode = newSelectedNode;
		m_oldSelectedNode = oldSelectedNode;
	}

	/**
	 * Gets the new selected node of the tree.
	 * 
	 * @return The new selected node of the tree
	 */
	public PVTreeNode getNewSelectedNode()
	{
		return m_newSelectedNode;
	}

	/**
	 * Gets the old selected node of the tree.
	 * 
	 * @return The old selected node of the tree
	 */
	public PVTreeNode getOldSelectedNode()
	{
		return m_oldSelectedNode;
	}

	/**
	 * Returns the event as a string.
	 * 
	 * @return The event as a string.
	 */
	public String toString()
	{
		// Both old and new nodes must be non-null here; a null node makes toString throw
		// NullPointerException.
		if (this.m_message == null)
		{
			this.m_message = "Source: " + this.source.toString()
					+ " New Selection: " + m_newSelectedNode.toString()
					+ " Old Selection :" + m_oldSelectedNode.toString();
		}
		return m_message;
	}

}
