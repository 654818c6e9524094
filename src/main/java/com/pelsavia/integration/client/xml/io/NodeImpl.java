/*
 * Holds one XML element in memory: a name, a map of simple fields, a lazily created attribute map,
 * an ordered list of children, an optional list of field nodes and optional text content.
 * addChildNode links each child back to this node, so a tree can be walked down through the
 * children and back up through getParent. Name lookups scan the children in insertion order and
 * cast each one to NodeImpl, so every child added must be a NodeImpl. getObjectId reads the
 * ObjectId field, or builds a composite id from the static table of key fields, and
 * getObjectIdObject parses that string. toString and createCleanCopy both recurse over the whole
 * subtree.
 */
package com.pelsavia.integration.client.xml.io;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Implementation of the XML Node interface.
 *
 */
public class NodeImpl implements Node
{
	
	/*
	 * Map containing the fields that store the object id value for each of the business objects. 
	 * Given the business object name the value of the map is an array with 1, 2 or 3 fields according to how many
	 * fields forms the object id.
	 *  
	 */
	private static final Map<String,String[]> objectIdFieldsByType = new HashMap<String,String[]>();
	
	private String name;

	/*
	 * This is the map where all the fields contained in this node are stored as key-value pairs. The key is
	 * the field name and the value is the field value. We mean by field here the xml elements that do
	 * not contain any children.
	 */
	Map<String, String> fields = new HashMap<String, String>();
	
	/**
	 * Stays null until the first setAttribute call; every reader treats null as having no
	 * attributes.
	 */
	private Map<String, String> attributes = null;
	
	/*
	 * Stores all the children of this node.
	 */
	private List<Node> children = new ArrayList<Node> ();
	
	/*
	 * A reference to the parent Node of this node.
	 */
	private Node parent;

	/**
	 * Field nodes. A field node is any child node which contains no child nodes and
	 * contains only text content.
	 */
	private List<Node> fieldNodes = null;

	/**
	 * Text content if any, otherwise null.
	 */
	private String textContent = null;

	/**
	 * Each entry lists, in order, the fields whose values are joined into a composite id for a
	 * type that has no ObjectId field. The array order fixes each value's position in the "(a,b)"
	 * string.
	 */
	static
	{
		objectIdFieldsByType.put( "ActivityPeriodActual", new String[]{ "FinancialPeriodObjectId", "ActivityObjectId" } );
		objectIdFieldsByType.put( "ResourceAssignmentPeriodActual", new String[]{ "FinancialPeriodObjectId", "ResourceAssignmentObjectId" } );
		objectIdFieldsByType.put( "ResourceRole", new String[]{ "ResourceObjectId", "RoleObjectId" } );
		// This is the only three-part key, and getObjectIdObject relies on it: the first value
		// must parse as an integer and the other two as dates.
		objectIdFieldsByType.put( "ProjectResourceQuantity", new String[]{ "ProjectResourceObjectId", "WeekStartDate", "MonthStartDate" } );
		objectIdFieldsByType.put( "ScheduleOptions", new String[]{ "UserObjectId", "ProjectObjectId" } );
		objectIdFieldsByType.put( "ActivityCodeAssignment", new String[]{ "ActivityObjectId", "ActivityCodeTypeObjectId" } );
		objectIdFieldsByType.put( "ProjectCodeAssignment", new String[]{ "ProjectObjectId", "ProjectCodeTypeObjectId" } );
		objectIdFieldsByType.put( "ResourceCodeAssignment", new String[]{ "ResourceObjectId", "ResourceCodeTypeObjectId" } );
	}

	/**
	 * Constructor for an empty node.
	 *
	 * @param nodeName name of the node
	 */
	public NodeImpl( String nodeName )
	{
		name = nodeName;
	}
	
	/**
	 * Copies only the field name-value pairs. Attributes, children, field nodes, text content and
	 * the parent link are not carried over.
	 */
	public NodeImpl ( Node node )
	{
		this( node.getName() );
		
		for ( Iterator<Node.FieldNV> i = node.getFieldNVIterator(); i.hasNext(); )
		{
			Node.FieldNV nv = i.next();
			setValue( nv.getName(), nv.getValue() );
		}
	}

	@Override
	public boolean isEmpty()
	{
		// Field nodes and text content are not checked, so a node holding only text still counts
		// as empty.
		return fields.isEmpty() &&
			( attributes == null || attributes.isEmpty() ) && 
			children.isEmpty();
	}
	
	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public Node getParent()
	{
		return parent;
	}

	@Override
	public void setParent( Node newParent )
	{
		parent = newParent;
	}

	@Override
	public String getAttribute( String attributeName )
	{
		if ( attributes == null ) return null;
		return attributes.get(attributeName);
	}

	@Override
	public void setAttribute( String attributeName, String attributeValue )
	{
		if ( attributes == null ) attributes = new HashMap<String, String>();
		attributes.put(attributeName, attributeValue);
	}

	@Override
	public void addChildNode( Node node )
	{
		children.add( node );
		// The back link is what lets StAXBuilder climb to the enclosing element on END_ELEMENT.
		node.setParent (this);
	}

	@Override
	public Iterator<Node> getChildrenIterator()
	{
		// Returns an iterator over the live list, so its remove deletes the child itself;
		// removeChildNode relies on this.
		return children.iterator();
	}

	@Override
	public Iterator<Node> getChildrenIterator( String nodeName )
	{
		// Stays null when nothing matches, so callers get null rather than an empty iterator and
		// must check for it.
		List<Node> result = null;
		for ( int i = 0; i < children.size(); i++ )
		{
			NodeImpl bn = (NodeImpl)children.get(i);
			if( bn.getName().equals( nodeName ) )
			{
				if ( result == null ) result = new ArrayList<Node>();
				result.add( bn );
			}
		}

		return result == null? null :result.iterator();
	}

	@Override
	public Node getFirstChildNode()
	{
		if ( children.isEmpty() )
		{
			return null;
		}

		return children.get( 0 );
	}

	@Override
	public Node getChildNode( String nodeName )
	{
		for ( Iterator<Node> it = getChildrenIterator(); it.hasNext(); )
		{
			NodeImpl bn = (NodeImpl)it.next();
			if( bn.getName().equals( nodeName ) )
			{
				return bn;
			}
		}

		return null;
	}
	
	@Override
	public Node removeChildNode( String nodeName )
	{
		for ( Iterator<Node> it = getChildrenIterator(); it.hasNext(); )
		{
			NodeImpl bn = (NodeImpl)it.next();
			if( bn.getName().equals( nodeName ) )
			{
				// Removes only the first match. The removed node keeps its parent reference.
				it.remove();
				return bn;
			}
		}

		return null;
	}

	@Override
	public Iterator<Node> getDetailIterator( String sFieldName ) throws XMLProcessingException
	{
		/*
		 * Collections can only belong to the following business objects. 
		 */
		if ( "Codes".equals ( sFieldName ))
		{
			if ( !this.name.equals ( "Activity" ) &&
					!this.name.equals( "Project" ) &&
					!this.name.equals( "Resource" ) )
			{
				throw new XMLProcessingException ( "Only Activity, Project and Resource business objects may contain code values." );
			}
		}
		else if ( "StandardWorkWeek".equals ( sFieldName ) ||
				"HolidayOrExceptions".equals ( sFieldName ) )
		{
			if ( !this.name.equals ( "Calendar" ) )
			{
				 throw new XMLProcessingException ( "Only Calendar business objects may contain StandardWorkWeeks or HolidayOrExceptions." );
			}
		}
		
		for ( int i = 0; i < children.size(); i++ )
		{
			NodeImpl bn = (NodeImpl)children.get(i);
			if( bn.getName().equals( sFieldName ) )
			{
				return bn.getChildrenIterator();
			}
		}
		return null;
	}

	@Override
	public String getValue( String fieldName )
	{
		return fields.get( fieldName );
	}
	
	@Override
	public void setValue( String fieldName, String fieldValue )
	{
		fields.put (fieldName, fieldValue);
	}

	@Override
	public void removeField(String fieldName)
	{
		fields.remove(fieldName);
	}
	
	@Override
	public Iterator<Node.FieldNV> getFieldNVIterator()
	{
		return new Iterator<FieldNV>()
		{
			// Created once per outer iterator, so each next() call advances the same entry
			// iterator.
			Iterator<Map.Entry<String, String>> entries = fields.entrySet().iterator();
			
			@Override
			public boolean hasNext()
			{
				return entries.hasNext();
			}

			@Override
			public Node.FieldNV next()
			{
				return new Node.FieldNV()
				{
					// Runs while the FieldNV is being built inside next(), so an exhausted
					// iterator fails there and not later in getName.
					Map.Entry<String, String> entry = entries.next();

					@Override
					public String getName()
					{
						return entry.getKey();
					}

					@Override
					public String getValue()
					{
						return entry.getValue();
					}
				};
			}

			@Override
			public void remove()
			{
				throw new UnsupportedOperationException( "Do not support remove from here" );
			}
		};
	}

	@Override
	public String getObjectId( InternalBOHelper<? extends BusinessObject> boHelper ) throws XMLProcessingException
	{
		// An explicit ObjectId field always wins over the composite key.
		String sOid = getValue( "ObjectId" );
		if ( sOid != null )
		{
			return sOid;
		}
		
		String[] objIdFields = objectIdFieldsByType.get( boHelper.getClassName() );
		if (objIdFields == null)
		{
			// An unknown type raises an unchecked RuntimeException, unlike a missing key field,
			// which raises XMLProcessingException.
			throw new RuntimeException(boHelper.getClassName() + " is missing the ObjectId field.");
		}
		
		/*
		 * Construct an object id from the object id fields 
		 */
		StringBuilder sb = new StringBuilder ( "(" );
		// Example: a ResourceRole node with ResourceObjectId "12" and an empty RoleObjectId yields
		// "(12,<undefined>)".
		for (int i = 0; i < objIdFields.length; i++)
		{
			if ( i > 0 ) sb.append( ',');
			String s = getValue( objIdFields[i]);
			if ( s == null )
			{
				throw new XMLProcessingException(boHelper.getClassName()
						+ " is missing the " + objIdFields[i] + " field.");
			}
			/*
			 * An empty object id field is written as "<undefined>"
			 */
			if ( s.length () == 0 )
			{
				sb.append ( "<undefined>" );
			} else {
				sb.append( s );
			}
		}
		sb.append( ')' );
		
		return sb.toString ();
	}

	@Override
	public ObjectId getObjectIdObject( InternalBOHelper<? extends BusinessObject> boHelper ) throws XMLProcessingException
	{
		String sOid = getObjectId ( boHelper );
		if ( sOid == null )
		{
			return null;
		}
		
		/*
		 * The ProjectResourceQuantity object id has the form "(objectid,date1,date2)".
		 * Note: dates mandatory 
		 */
		if ( "ProjectResourceQuantity".equals( boHelper.getClassName() ) )
		{
			// Assumes the first and last characters are the parentheses and strips them. Example:
			// "(5,d1,d2)" becomes "5,d1,d2", which gives three tokens. StringTokenizer skips empty
			// tokens, so "(5,,d2)" gives two tokens and the method returns null.
			String sId = sOid.substring( 1, sOid.length() - 1 );
			StringTokenizer st = new StringTokenizer ( sId, "," );
			if ( st.countTokens() != 3 )
			{
				return null;
			}
			Object[] ids = new Object[3];
			String str = st.nextToken();
			// A non-numeric first token throws NumberFormatException, which is not caught here.
			ids[0] = Integer.valueOf ( str );
			for ( int i = 1; i < 3; i++ )
			{
				try
				{
					str = st.nextToken();
					ids[i] = XSDHelper.getDateFromString( str );
				}
				catch( InvalidValueException e )
				{
					throw new XMLProcessingException( e.getMessage(), e );
				}
			}
			return new ObjectId( ids );
		}
		 
		// Every other type, including ones with an explicit ObjectId field, is passed to
		// ObjectId.fromString unchanged.
		return ObjectId.fromString( sOid );
	}

	private void indent( PrintWriter writer, int level )
	{
		for( int i = 0; i < level; i++ )
		{
			writer.print( "    " );
		}
	}
	
	private void dumpTo( PrintWriter writer, int level )
	{
		indent( writer, level );
		// Opens a block such as "[[Name=Project]" that the matching "]" at the end closes. Fields,
		// field nodes and children are indented one level deeper.
		writer.printf( "[[Name=%s]%n", name );

		if ( textContent != null )
		{
			indent( writer, level + 1 );
			writer.printf( "[TextConent=%s]%n", textContent );
		}
		
		if ( !fields.isEmpty() )
		{
			indent( writer, level + 1 );
			writer.printf( "[Fields=" );
			writer.print( fields.toString() );
			writer.printf( "]%n" );
		}

		if ( fieldNodes != null )
		{
			indent( writer, level + 1 );
			writer.printf( "[FieldNodes={" );
			boolean bFirst = true;
			for ( Node fieldNode : fieldNodes )
			{
				if (bFirst)
				{
					writer.printf("%s=%s", fieldNode.getName(), fieldNode.getTextContent());
					bFirst = false;
				}
				else
				{
					writer.printf(", %s=%s", fieldNode.getName(), fieldNode.getTextContent());
				}
			}
			writer.printf( "}]%n" );
		}

		if ( children != null )
		{
			for ( Node childNode : children )
			{
			    ((NodeImpl) childNode).dumpTo( writer, level + 1 );
			}
		}
		
		indent( writer, level );
		writer.printf( "]%n" );
	}
	
	@Override
	public String toString()
	{
		StringWriter buffer = new StringWriter();
		PrintWriter writer = new PrintWriter( buffer );
		dumpTo( writer, 0 );
		return buffer.getBuffer().toString();
	}

	@Override
	public void removeFieldsExcept( String[] fieldNames )
	{
		// The key set is a view of the map, so retainAll removes the fields themselves. Names not
		// present are ignored.
		fields.keySet().retainAll( Arrays.asList( fieldNames ) );
	}

	@Override
	public void removeFields( String[] fieldNames )
	{
		fields.keySet().removeAll( Arrays.asList( fieldNames ) );
	}

	@Override
	public boolean containsField( String fieldName )
	{
		return fields.containsKey( fieldName );
	}

	@Override
	public Set<String> getFieldNamesSet()
	{
		// Returns the live key set, so removing a name from it removes that field.
		return fields.keySet();
	}

	@Override
	public Node createCleanCopy()
	{
		// Field nodes are added as the same objects, not copies, and their names are not filtered.
		// Attributes, fields and children are dropped when the name is empty or whitespace only.
		Node copy = new NodeImpl( name );
		copy.setTextContent( textContent );
		if ( fieldNodes != null )
		{
			for ( Node fieldNode : fieldNodes )
			{
				copy.addFieldNode( fieldNode );
			}
		}
		
		if ( attributes != null )
		{
			for (String attr : attributes.keySet ())
			{
				if ( attr.trim ().length() > 0 )
				{
					copy.setAttribute( attr, attributes.get( attr ) );
				}
			}
		}
		
		for (String field : fields.keySet ())
		{
			if ( field.trim ().length() > 0 )
			{
				copy.setValue( field, fields.get( field ) );
			}
		}

		for ( Node child : children )
		{
			// A blank-named child is dropped together with its whole subtree. Text children built
			// by StAXBuilder are named by their text, so whitespace-only text children disappear
			// here too.
			if ( child.getName().trim ().length() > 0 )
			{
				copy.addChildNode( child.createCleanCopy() );
			}
		}

		return copy;
	}

	@Override
	public Set<String> getAttributeNamesSet()
	{
		if ( attributes == null )
		{
			return Collections.emptySet();
		}
		// Returns the live key set of the attribute map.
		return attributes.keySet();
	}

	@Override
	public List<Node> getFieldNodes()
	{
		if ( fieldNodes == null )
		{
			// The empty list is immutable. Otherwise the field node list itself is returned, so
			// changes to it affect this node.
			return Collections.emptyList();
		}
		return fieldNodes;
	}

	@Override
	public void addFieldNode( Node fieldNode )
	{
		if ( fieldNodes == null )
		{
			fieldNodes = new ArrayList<Node>();
		}
		fieldNodes.add( fieldNode );
	}

	@Override
	public String getTextContent()
	{
		return textContent;
	}

	@Override
	public void setTextContent( String content )
	{
		textContent = content;
	}

	@Override
	public Node getFieldNode( String fieldName )
	{
		if ( fieldNodes == null )
		{
			return null;
		}

		for ( Node fieldNode : fieldNodes )
		{
			// Returns the first match. A null fieldName throws NullPointerException once at least
			// one field node exists.
			if ( fieldName.equals( fieldNode.getName() ) )
			{
				return fieldNode;
			}
		}

		return null;
	}

	@Override
	public String getFieldNodeValue( String fieldName )
	{
		if ( fieldNodes == null )
		{
			return null;
		}

		for ( Node fieldNode : fieldNodes )
		{
			if ( fieldName.equals( fieldNode.getName() ) )
			{
				return fieldNode.getTextContent();
			}
		}

		return null;
	}

	@Override
	public Set<String> getFieldNodeNameSet()
	{
		if ( fieldNodes == null )
		{
			return Collections.emptySet();
		}

		// Field nodes with duplicate names collapse into a single entry.
		Set<String> nameSet = new HashSet<String>();
		for ( Node fieldNode : fieldNodes )
		{
			nameSet.add( fieldNode.getName() );
		}

		return nameSet;
	}
	
}
