/*
 * Serializable tree node with an id, name, object type, icon, selectable and leaf flags, a parent
 * link, child nodes, a separate list of child ids and a map of extra attributes. addChild and
 * setChildren point each child's parent back at this node, and equals and hashCode walk the parent
 * chain, so a node's identity depends on where it sits. toJSONString renders the node as a
 * JavaScript object literal with single-quoted values; subclasses extend the same builder, and
 * only the runtime class closes it.
 */
package com.pelsavia.to.tree;

import com.pelsavia.common.util.EncodingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeNodeTO implements Serializable
{
	private static final long serialVersionUID = -7643843561266104305L;
	
	public static final String LOADING_NODE = "LOADING_NODE";
	public static final String ROOT_NODE = "ROOT_NODE";
	
	/**
	 * Kept apart from m_children; adding or removing child nodes does not update these ids.
	 */
	private List<String> m_childNodeIds;
	private List<TreeNodeTO> m_children = 
			new ArrayList<TreeNodeTO>();
	private String m_icon;
	private String m_nodeId;
	private String m_nodeName;
	private String m_objectType;
	private boolean m_selectable;
	private TreeNodeTO m_parent;
	private boolean m_leaf;
	/**
	 * Created in the no-argument constructor, which the two-argument constructor calls first, so
	 * it is non-null after construction.
	 */
	private Map<String, Object> m_attributes;
	
	public TreeNodeTO()
	{
		m_childNodeIds = new ArrayList<String>();
		m_attributes = new HashMap<String, Object>();
	}
	
	public TreeNodeTO(final String roleId, final String roleName)
	{
		this();
		m_nodeId = roleId;
		m_nodeName = roleName;
	}
	
	public String getIcon() {
		return m_icon;
	}

	public void setIcon(String icon) {
		m_icon = icon;
	}

	public String getNodeId()
	{
		return m_nodeId;
	}
	
	public void setNodeId(String roleId)
	{
		this.m_nodeId = roleId;
	}
	
	public String getNodeName()
	{
		return m_nodeName;
	}
	
	public void setNodeName( String roleName )
	{
		this.m_nodeName = roleName;
	}
	
	@Override
	public String toString()
	{
		return m_nodeName;
	}

	public String getObjectType() {
		return m_objectType;
	}

	public void setObjectType(String objectType) {
		m_objectType = objectType;
	}

	public void addChild( TreeNodeTO newChild)
	{
		// Setting the parent changes the child's hashCode, so a child already stored in a
		// hash-based set or map can no longer be found there.
		newChild.setParent( this );
		this.m_children.add(newChild);
	}

	/**
	 * Neither overload clears the removed child's parent. The object overload removes the first
	 * child that equals matches, which may be a different instance with the same id, name, type
	 * and parent.
	 */
	public void removeChild( int index )
	{
		m_children.remove( index );
	}

	public void removeChild( TreeNodeTO child )
	{
		m_children.remove( child );
	}

	public List<TreeNodeTO> getChildren() {
		// Returns the live list; adding to it directly skips setParent.
		return m_children;
	}

	public void setChildren(List<TreeNodeTO> children) {
		// Clears first, so passing the list returned by getChildren empties it before the loop
		// reads it; a null list throws after the clear.
		m_children.clear();
		for( TreeNodeTO child : children )
		{
			addChild( child );
		}
	}

	public boolean isSelectable() {
		return m_selectable;
	}

	public void setSelectable( boolean selectable ) {
		this.m_selectable = selectable;
	}

	public List<String> getChildNodeIds()
	{
		return m_childNodeIds;
	}

	public void setChildNodeIds( List<String> childNodes )
	{
	    this.m_childNodeIds = childNodes;
	}
	
	public final TreeNodeTO getParent() {
		return m_parent;
	}

	public final void setParent( TreeNodeTO parent) {
		this.m_parent = parent;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Mixes the id, name and type with the parent's hash, which recurses up to the root.
		// Children are left out, because including them would loop between parent and child.
		result = PRIME * result + ((m_nodeId == null) ? 0 : m_nodeId.hashCode());
		result = PRIME * result + ((m_nodeName == null) ? 0 : m_nodeName.hashCode());
		result = PRIME * result + ((m_objectType == null) ? 0 : m_objectType.hashCode());
		result = PRIME * result + ((m_parent == null) ? 0 : m_parent.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if ( this == obj )
		{
			return true;
		}
		if ( obj == null )
		{
			return false;
		}
		if ( getClass() != obj.getClass() )
		{
			return false;
		}
		TreeNodeTO other = (TreeNodeTO) obj;
		if ( m_nodeId == null ) {
			if ( other.m_nodeId != null )
			{
				return false;
			}
		} else if ( !m_nodeId.equals( other.m_nodeId ) )
		{
			return false;
		}
		if ( m_nodeName == null ) {
			if ( other.m_nodeName != null )
			{
				return false;
			}
		} else if ( !m_nodeName.equals( other.m_nodeName ) )
		{
			return false;
		}
		if ( m_objectType == null ) {
			if ( other.m_objectType != null )
			{
				return false;
			}
		} else if ( !m_objectType.equals( other.m_objectType ) )
		{
			return false;
		}
		// Compares parents recursively, so two nodes are equal only if their whole ancestor chains
		// match by id, name and type.
		if ( m_parent == null ) {
			if ( other.m_parent != null )
			{
				return false;
			}
		} else if ( !m_parent.equals( other.m_parent ) )
		{
			return false;
		}
		return true;
	}

	public void setIsLeaf( boolean value )
	{
		m_leaf = value;
	}
	
	public boolean getIsLeaf()
	{
		return m_leaf;
	}

	public StringBuilder toJSONString()
	{
		StringBuilder jsonObj = new StringBuilder( "{ " );
		jsonObj.append( " " ).append( "nodeId: '" ).append( EncodingUtil.jsFormat( getNodeId() ) ).append( "'" );

		jsonObj.append( ", nodeName: '" ).append( EncodingUtil.jsFormat( getNodeName() ) ).append( "'" );

		// objectType and icon are appended without jsFormat, and isLeaf goes out as the quoted
		// text 'true' or 'false'.
		jsonObj.append( ", objectType: '" ).append( getObjectType() ).append( "'" );

		jsonObj.append( ", icon: '" ).append( getIcon() ).append( "'" );
		
		jsonObj.append( ", isLeaf: '" ).append( getIsLeaf() ).append( "'" );
		
		// Skipped when the map is empty, since the brace swap below would otherwise overwrite the
		// closing quote of isLeaf.
		if( m_attributes.size() > 0 )
		{
			jsonObj.append( ", attributes: {" );
			for( Map.Entry<String, Object> attr : m_attributes.entrySet() )
			{
				Object value = attr.getValue();
				// Keys are quoted and escaped; Boolean attributes go out as bare literals and all
				// others as quoted, escaped text.
				jsonObj.append( "'" ).append( EncodingUtil.jsFormat( String.valueOf( attr.getKey() ) ) ).append( "':" );
				if( value instanceof Boolean ){
					jsonObj.append( attr.getValue() ).append( "," );
				}else{
					jsonObj.append( "'" ).append( EncodingUtil.jsFormat( String.valueOf( attr.getValue() ) ) ).append( "'," );
				}
			}
			int len = jsonObj.length();
			
			// swap the trailing comma for the closing brace
			jsonObj.replace(len - 1, len, "}");
		}
		
		// Closes the literal only when the runtime class is TreeNodeTO; a subclass must override
		// toJSONString, call super and append " }" itself, or the output stays open.
		if( TreeNodeTO.class.getSimpleName().equals( getClass().getSimpleName() ) )
		{
			jsonObj.append( " }" );
		}
		return jsonObj;
	}


	public Map<String, Object> getAttributes() {
		return m_attributes;
	}


	public void addAttribute( String key, Object attribute) {
		this.m_attributes.put( key, attribute);
	}
	
	public Object getAttribute( String key ){
		return this.m_attributes.get(key);
	}

}
