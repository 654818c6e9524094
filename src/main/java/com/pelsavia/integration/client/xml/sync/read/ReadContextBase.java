/*
 * Base state for a read request: it holds the session, a DOMReporter building the response under
 * the given root tag, the project ObjectId, and one LoadParam per requested object type. toNode
 * turns DOM nodes into Node trees, and loadBoOptions walks such a tree to record the requested
 * fields.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public abstract class ReadContextBase
{
  // the session
  protected Session session;
  
  protected Map<String, LoadParam> loadParams;
  
  // the XML document being built
  protected DOMReporter reporter;
  
  protected ObjectId projectObjectId;
  
  protected ReadContextBase( Session session, String rootTag )
  {
    this.loadParams = new HashMap<String, LoadParam>();

    this.session = session;
    this.reporter = new DOMReporter( session, rootTag );
  }

  public Session getSession()
  {
    return session;
  }

  public ObjectId getProjectObjectId()
  {
    return projectObjectId;
  }

  public DOMReporter getReporter()
  {
    return reporter;
  }

  /**
   * Creates and stores the LoadParam on first request, so calling this also makes isIncluded
   * return true for that name.
   */
  public LoadParam getLoadParam( String objectName )
  {
    LoadParam loadParam = loadParams.get( objectName );
    if ( loadParam == null )
    {
      loadParam = new LoadParam( objectName );
      loadParams.put( objectName, loadParam );
    }

    return loadParam;
  }

  public boolean isIncluded( String objectName )
  {
    return loadParams.get( objectName ) != null;
  }
  
  public ObjectType getObjectType( String objectName ) throws SyncRuntimeException
  {
    // The name is upper-cased before the lookup, so the case of objectName does not matter.
    ObjectType objectType = ObjectType.valueOf( objectName.toUpperCase() );
    if ( objectType == null )
      throw new SyncRuntimeException( "Unrecognized object type: " + objectName + "." );

    return objectType;
  }
  
  /**
   * Text nodes become child Nodes named by their text, elements are converted recursively, and
   * other node types such as comments are skipped. Whitespace-only text is kept as a child like
   * any other text.
   */
  protected static com.pelsavia.integration.client.xml.io.Node toNode( org.w3c.dom.Node element )
  {
    com.pelsavia.integration.client.xml.io.Node node = new NodeImpl( element.getLocalName() );
    
    NodeList nodeList = element.getChildNodes();
    for( int i = 0 ; i < nodeList.getLength(); i++ )
    {
      org.w3c.dom.Node child = nodeList.item( i );
      int type = child.getNodeType();
      
      if ( type == org.w3c.dom.Node.TEXT_NODE )
      {
        String text = ((Text)child).getData();
        node.addChildNode( new NodeImpl( text ) );
      }
      else if ( type == org.w3c.dom.Node.ELEMENT_NODE )
      {
        com.pelsavia.integration.client.xml.io.Node childNode = toNode( child );
        node.addChildNode( childNode );
      }
    }
    
    return node;
  }

  protected void loadBoOptions( com.pelsavia.integration.client.xml.io.Node boOptionsNode )
  {
    Iterator<com.pelsavia.integration.client.xml.io.Node> optionIter = boOptionsNode.getChildrenIterator();
    while ( optionIter.hasNext() )
    {
      com.pelsavia.integration.client.xml.io.Node optionNode = optionIter.next();
      String objectName = optionNode.getName();
      
      Iterator<com.pelsavia.integration.client.xml.io.Node> optionChildIter = optionNode.getChildrenIterator();
      while ( optionChildIter.hasNext() )
      {
        com.pelsavia.integration.client.xml.io.Node optionChildNode = optionChildIter.next();
        String optionChildName = optionChildNode.getName();
        
        if ( "Field".equals( optionChildName ) )
        {
          // A Field element holding the text Name yields a first child Node named Name, which is
          // recorded as a field of the enclosing option's object type.
          com.pelsavia.integration.client.xml.io.Node fieldValueNode = optionChildNode.getFirstChildNode();
          if ( fieldValueNode != null )
          {
            getLoadParam( objectName ).addField( fieldValueNode.getName() );
          }
        }
      }
    }

    // Checked after the loop, so by the time this throws the requested fields are already
    // recorded; projectObjectId must be set before this method is called.
    if ( projectObjectId == null )
      throw new IllegalArgumentException( "Project ObjectId may not be null." );
  }
}
