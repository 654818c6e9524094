/*
 * Holds the root element of a match rule and builds one from XML. createMatchRuleFromXML parses
 * the text with StAX into a Node tree. It then turns the document node's first child recursively
 * into And, Or, Field and UDF elements. toString writes the same shape back inside MatchRule tags,
 * so a rule built from Field, And and Or elements round-trips through its XML.
 */
package com.pelsavia.integration.client.xml.sync.match;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.StAXBuilder;

import java.io.StringReader;
import java.util.Iterator;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MatchRule
{
  private Element rootElement;
  
  public MatchRule()
  {
    // A new rule starts as an empty And, so fields added through and() on the root join one
    // conjunction.
    this.rootElement = new AndElement();
  }
  
  public MatchRule(Element element)
  {
    this.rootElement = element;
  }
  
  public Element getRootElement()
  {
    return this.rootElement;
  }
  
  public void setRootElement(Element element)
  {
    this.rootElement = element;
  }
  
  @Override
  public String toString()
  {
    return "<MatchRule>" + rootElement.toString() + "</MatchRule>";
  }
  
  /**
   * Create a MatchRule object from its xml definition.
   * This method uses Streaming API for XML (StAX) to parse xml.
   * 
   * @param xml String xml format
   * @return MatchRule
   * @throws MatchRuleException
   */
  public static MatchRule createMatchRuleFromXML(String xml) throws MatchRuleException
  {
    XMLStreamReader parser;
    try
    {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      // no DTDs or external entities in match rules
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      parser = factory.createXMLStreamReader(new StringReader(xml));
    } 
    catch (XMLStreamException e)
    {
      throw new MatchRuleException(e.getMessage(), e);
    }
    catch (FactoryConfigurationError e)
    {
      throw new MatchRuleException(e.getMessage(), e);
    }
    
    try
    {
      StAXBuilder builder = new StAXBuilder(parser);
      // parseElement treats every child as an element and throws on an unknown name, so empty text
      // must stay out of the built tree.
      builder.setIgnoreEmptyText(true);
      
      Node documentElement = builder.getDocumentNode();
      
      // Rejects input with no document node or an empty one; only the first child becomes the
      // root, and later siblings are not read.
      if (documentElement == null || documentElement.getFirstChildNode() == null)
      {
        throw new MatchRuleException("Invalid empty xml.");
      }
      
      Element element = parseElement(documentElement.getFirstChildNode());
      
      return new MatchRule(element);
    } 
    catch (XMLProcessingException e)
    {
      throw new MatchRuleException(e.getMessage(), e);
    }
  }
  
  /**
   * Recurses through parseChildren for And and Or, so nesting depth follows the XML; any other
   * element name throws with that name.
   */
  private static Element parseElement(Node node) throws MatchRuleException
  {
    Element element;
    String name = node.getName();

    if ("And".equals(name))
    {
      element = new AndElement();
      parseChildren(node, (CompoundElement)element);
    }
    else if ("Or".equals(name))
    {
      element = new OrElement();
      parseChildren(node, (CompoundElement)element);
    }
    else if ("Field".equals(name))
    {
      // The field name is the name of the Field element's first child node.
      Node fieldNode = node.getFirstChildNode();
      element = new FieldElement(fieldNode.getName());
    }
    else if ("UDF".equals(name))
    {
      Node titleElement = node.getFirstChildNode();
      
      // A UDF element must start with a Title child; the name of Title's first child becomes the
      // UDF element's title.
      if (titleElement == null || !"Title".equals(titleElement.getName()))
      {
        throw new MatchRuleException("Invalid UDF element.");
      }
      
      Node fieldNode = titleElement.getFirstChildNode();
      element = new UDFElement(fieldNode.getName());
    }
    else
    {
      throw new MatchRuleException("Invalid element name: " + name + "!");
    }
    
    return element;
  }
  
  private static void parseChildren(Node node, CompoundElement compound) throws MatchRuleException
  {
    // Children are added in document order, which keeps toString output in the same order as the
    // input.
    for (Iterator<Node> childIter = node.getChildrenIterator(); childIter.hasNext();)
    {
      Node childElement = childIter.next();
      compound.addChildElement(parseElement(childElement));
    }
  }
}
