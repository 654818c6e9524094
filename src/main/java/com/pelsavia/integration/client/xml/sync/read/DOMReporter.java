/*
 * Builds the XML response document for a sync read: the constructor creates a root element in a
 * fixed namespace, and each report call appends one element per business object beneath it. A
 * converter turns the object into an intermediate Node tree, whose fields become alphabetically
 * sorted child elements and whose children become nested elements, with the ResourceCurve Values
 * child given a fixed layout. After that, an optional ChildDOMReporter chain appends further
 * children to the same object element. getDOMResponse hands out the accumulated document.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.io.resources.BusinessObjectConverterFactory;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DOMReporter extends ChildDOMReporter
{
  private static Logger logger =
    Logger.getLogger( "com.pelsavia.integration.client.xml.sync.read.DOMReporter" );

  private static String namespace = "http://xmlns.oracle.com/Primavera/P6/V7/WS/Sync";
  
  private final Document document;
  private final Element rootElement;
  
  private final Session session;

  public DOMReporter( Session session, String rootTag )
  {
    // No ObjectTracker is passed; nothing in this class reads it.
    super( null );

    this.session = session;    
    
    DocumentBuilderFactory docbf = DocumentBuilderFactory.newInstance();
    // The whitespace and comment settings only matter when parsing; this builder only creates an
    // empty document.
    docbf.setIgnoringElementContentWhitespace( true );
    docbf.setIgnoringComments( true );
    
    try
    {
      DocumentBuilder docBuilder = docbf.newDocumentBuilder();
      document = docBuilder.newDocument();
  
      rootElement = document.createElementNS( namespace, rootTag );
      // Declares the xsi prefix once on the root so that every xsi:nil attribute added below
      // resolves to the schema-instance namespace.
      rootElement.setAttributeNS( "http://www.w3.org/2000/xmlns/", "xmlns:xsi",
                                  "http://www.w3.org/2001/XMLSchema-instance" );

      document.appendChild( rootElement );
    }
    catch ( ParserConfigurationException e )
    {
      // The checked configuration exception is rethrown unchecked, so the constructor needs no
      // throws clause.
      throw new SyncRuntimeException( e.getMessage(), e );
    }
  }

  public void report( String objectName, BusinessObject bo,
                      Set<String> plainFieldSet,
                      Set<String> compositeFieldSet,
                      ChildDOMReporter childReporter ) throws BusinessObjectException, ServerException, NetworkException
  {    
    // Used here only to compare the class name for the ResourceCurve case below.
    InternalBOHelper<? extends BusinessObject> boHelper = 
      (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper( objectName );

    // The mapper converts the business object into a Node of field values and child nodes, given
    // the requested plain and composite field sets.
    com.pelsavia.integration.client.xml.io.Node node = BusinessObjectConverterFactory.createMapper( objectName, logger ).toNode( session, objectName, bo, plainFieldSet, compositeFieldSet );

    // add field->value pairs to document (sorted alphabetically)
    TreeSet<String> fieldNamesSet = new TreeSet<String>( node.getFieldNamesSet() );
    Iterator<String> fieldNameIterator = fieldNamesSet.iterator();
    
    // Each call adds one element named after the object type, created without a namespace unlike
    // the root, so reporting N objects yields N sibling elements under the root in call order.
    Element objectElement = document.createElement( objectName );
    rootElement.appendChild( objectElement );    
    
    while ( fieldNameIterator.hasNext() )
    {
      String fieldName = fieldNameIterator.next();
      Element fieldElement = document.createElement( fieldName );
      String value = node.getValue( fieldName );

      appendText( fieldElement, value, document );
      
      objectElement.appendChild( fieldElement );
    }
    
    // add child object->child field->child value pairs to document
    Iterator<com.pelsavia.integration.client.xml.io.Node> iterChildNode = node.getChildrenIterator();
    while ( iterChildNode.hasNext() )
    {
      com.pelsavia.integration.client.xml.io.Node childNode = iterChildNode.next();
      
      // A ResourceCurve's Values child is written from a fixed list of field names, because
      // sorting them as appendNode does would give Value0, Value10, Value100, Value15 and so on.
      if ( "ResourceCurve".equals( boHelper.getClassName() ) && "Values".equals( childNode.getName() ) )
      {
        appendCurveValues( document, objectElement, childNode );
      }
      else
      {
        appendNode( document, objectElement, childNode );
      }
    }
    
    // A null childReporter skips the chain; otherwise the chain receives this object element as
    // its parent.
    if ( childReporter != null )
      childReporter.report( document, objectElement, bo );
  }

  /**
   * Writes one element per entry of fields, in array order, but only for names present as keys in
   * values. A key mapped to null gives an xsi:nil element, while an absent key gives nothing. For
   * example, fields A, B, C with values A=1 and C=null yield an A element with text 1 and a nil C
   * element, and no B element.
   */
  public void reportBudgetSummary( String objectName,
                                   String[] fields,
                                   Map<String, String> values )
  {
    Element objectElement = document.createElement( objectName );
    rootElement.appendChild( objectElement );

    for( String fieldName : fields )
    {
      Element fieldElement = document.createElement( fieldName );

      if ( values.containsKey( fieldName ) )
      {
        String value = values.get( fieldName );
        appendText( fieldElement, value, document );
        objectElement.appendChild( fieldElement );
      }
    }
  }
  
  /**
   * Emits Value0 to Value100 in steps of 5, which is 21 elements in numeric order; any field for
   * which getValue returns null becomes an xsi:nil element.
   */
  private static void appendCurveValues( Document doc,
                                         Element objectElement,
                                         com.pelsavia.integration.client.xml.io.Node childNode )
  {
    Element childElement = doc.createElement( childNode.getName() );
    objectElement.appendChild( childElement );

    appendCurveValue( doc, childElement, childNode, "Value0" );
    appendCurveValue( doc, childElement, childNode, "Value5" );
    appendCurveValue( doc, childElement, childNode, "Value10" );
    appendCurveValue( doc, childElement, childNode, "Value15" );
    appendCurveValue( doc, childElement, childNode, "Value20" );
    appendCurveValue( doc, childElement, childNode, "Value25" );
    appendCurveValue( doc, childElement, childNode, "Value30" );
    appendCurveValue( doc, childElement, childNode, "Value35" );
    appendCurveValue( doc, childElement, childNode, "Value40" );
    appendCurveValue( doc, childElement, childNode, "Value45" );
    appendCurveValue( doc, childElement, childNode, "Value50" );
    appendCurveValue( doc, childElement, childNode, "Value55" );
    appendCurveValue( doc, childElement, childNode, "Value60" );
    appendCurveValue( doc, childElement, childNode, "Value65" );
    appendCurveValue( doc, childElement, childNode, "Value70" );
    appendCurveValue( doc, childElement, childNode, "Value75" );
    appendCurveValue( doc, childElement, childNode, "Value80" );
    appendCurveValue( doc, childElement, childNode, "Value85" );
    appendCurveValue( doc, childElement, childNode, "Value90" );
    appendCurveValue( doc, childElement, childNode, "Value95" );
    appendCurveValue( doc, childElement, childNode, "Value100" );
  }
  
  private static void appendCurveValue( Document doc,
                                        Element childElement,
                                        com.pelsavia.integration.client.xml.io.Node childNode,
                                        String field )
  {
    Element fieldElement = doc.createElement( field );
    childElement.appendChild( fieldElement );
    appendText( fieldElement, childNode.getValue( field ), doc );
  }
    
  /**
   * Recursive: writes the child's sorted fields, then passes each of its own children through this
   * same method, so element nesting follows the Node tree's depth.
   */
  private static void appendNode( Document doc, Element objectElement,
                           com.pelsavia.integration.client.xml.io.Node childNode )
  {
    Element childElement = doc.createElement( childNode.getName() );
    objectElement.appendChild( childElement );
    
    // An empty node becomes a single nil element with no fields or children.
    if ( childNode.isEmpty() )
    {
      childElement.setAttributeNS( "http://www.w3.org/2001/XMLSchema-instance",
                                   "xsi:nil", "true" );
      return;
    }
        
    // sort the field names within the child alphabetically
    TreeSet<String> fieldNamesSet = new TreeSet<String>( childNode.getFieldNamesSet() );
    Iterator<String> fieldNameIterator = fieldNamesSet.iterator();
    
    while ( fieldNameIterator.hasNext() )
    {
      String fieldName = fieldNameIterator.next();
      Element fieldElement = doc.createElement( fieldName );
      String value = childNode.getValue( fieldName );

      appendText( fieldElement, value, doc );
      
      childElement.appendChild( fieldElement );
    }
        
    Iterator<com.pelsavia.integration.client.xml.io.Node> iterNode = 
      childNode.getChildrenIterator();

    while ( iterNode.hasNext() )
    {
      com.pelsavia.integration.client.xml.io.Node node1 = iterNode.next();
      appendNode( doc, childElement, node1 );
    }
  }

  /**
   * Returns the live document field, not a copy, so later report calls still change what the
   * caller holds.
   */
  public Document getDOMResponse()
  {
    return document;
  }
}
