/*
 * Swing tree node that always allows children and carries string id, label, data, node type and
 * image type, plus an optional color, a stored leaf flag and a flag for disabling a delete button.
 * Every constructor that takes strings goes through the four-string one, which sets the user
 * object and defaults the image type to the node type. The longer forms then override the image
 * type, the leaf flag, or both.
 */
package com.pelsavia.pvapplets.common.tree.pvtree;

import java.awt.Color;

import javax.swing.tree.DefaultMutableTreeNode;

public class PVTreeNode extends DefaultMutableTreeNode
{
    private static final long serialVersionUID = 4767439043859057535L;
    private String id;
    private String label;
    private String data;
    private String nodeType;
    private String nodeImageType;
    private Color color;
    private boolean isLeaf = false;
    private boolean m_disableDeleteButton = false;
    
    public PVTreeNode()
    {
        this(null);
    }

    public PVTreeNode(Object userObject)
    {
        // Passing true for allowsChildren lets children be added even when isLeaf reports true.
        super(userObject, true);
    }
    
    public PVTreeNode(String id, String nodeType, String label, String data, String nodeImageType)
    {
    	this(id, nodeType, label, data);
        this.nodeImageType=nodeImageType;
    }

    public PVTreeNode(String id, String nodeType, String label, String data, String nodeImageType, boolean _isLeaf)
    {
        this(id, nodeType, label, data);
        this.nodeImageType=nodeImageType;
        this.isLeaf=_isLeaf;
    }
    
    public PVTreeNode(String id, String nodeType, String label, String data)
    {
    	// The user object joins type and id, so nodeType "folder" with id "12" becomes
    	// "folder:12", and a null id gives "folder:null".
    	this(nodeType+":"+id);
        this.id = id;
        this.label = label;
        this.nodeType = nodeType;
        this.nodeImageType = nodeType;
        this.data = data;
    }

    public PVTreeNode(String id, String nodeType, String label, String data, boolean _isLeaf)
    {
        this(id, nodeType, label, data);
        this.isLeaf=_isLeaf;
    }
    
    public void setColor(Color color)
    {
        this.color = color;
    }
    
    public Color getColor()
    {
        return color;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public String getData()
    {
        return data;
    }
    
    /**
     * Only the id field changes; the user object keeps the "type:id" text built at construction.
     */
    public void setID(String id)
    {
    	this.id = id;
    }
    
    public String getID()
    {
    	return id;
    }
    
    public String getLabel()
    {
    	return label;
    }

    /**
     * Returns the stored flag rather than checking for children, so a node without loaded children
     * can still report itself as a non-leaf.
     */
    public boolean isLeaf()
    {
        return isLeaf;
    }

    public String getNodeImageType() {
    	return nodeImageType;
    }

    /**
     * Changes only the node type; the user object and the image type keep their earlier values.
     */
    public void setNodeType(String name)
    {
    	this.nodeType=name;
    }
    
    public String getNodeType()
    {
    	if ( nodeType == null )
    	{
    		return null;
    	}
        return nodeType;
    }

	public boolean getDisableDeleteButton()
	{
		return m_disableDeleteButton;
	}	
	
	public void setDisableDeleteButton(boolean b)
	{
		m_disableDeleteButton = b;
	}

	
}
