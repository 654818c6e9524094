/*
 * Builds match rules, either around a given root node or by parsing XML. A StAX reader feeds
 * StAXBuilder, and parseElement walks the resulting tree, mapping each tag name to a node type and
 * recursing through parseChildren for And and Or. For example, an Or tag holding one Field tag
 * becomes an OrElement with one FieldElement child. Reader, builder and structure errors are
 * rethrown as MatchRuleException2.
 */
package com.pelsavia.integration.client.xml.xmlimporter.matchrule;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.StAXBuilder;

import java.io.StringReader;
import java.util.Iterator;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class MatchRuleFactory
{
  public static MatchRule newMatchRule(MatchElement rootElement)
  {
    MatchRule matchRule = new MatchRuleImpl(rootElement);
    return matchRule;
  }

  public static MatchRule createMatchRuleFromXML(String xmlString)
    throws MatchRuleException2
  {
    XMLStreamReader xmlStreamReader = null;
    try
    {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      // match rules never need DTDs or external entities
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      StringReader sr = new StringReader(xmlString);
      xmlStreamReader = factory.createXMLStreamReader(sr);
    }
    catch (XMLStreamException e)
    {
      throw new MatchRuleException2(e.getMessage(), e);
    }
    catch (FactoryConfigurationError e)
    {
      // FactoryConfigurationError is an Error rather than an Exception, so it needs its own catch
      // to be rethrown as the same exception type.
      throw new MatchRuleException2(e.getMessage(), e);
    }

    try
    {
      StAXBuilder builder = new StAXBuilder(xmlStreamReader);
      // Any text node that reached parseChildren would be handed to parseElement like an element
      // and rejected unless named like a tag, so empty text is dropped while building.
      builder.setIgnoreEmptyText(true);
      Node documentNode = builder.getDocumentNode();
      // Only the document's first child becomes the root; a missing tree or child is an error, not
      // an empty rule.
      if (documentNode == null || documentNode.getFirstChildNode() == null)
      {
        throw new MatchRuleException2("Invalid empty xml.");
      }
      MatchElement rootMatchElement = parseElement(documentNode.getFirstChildNode());
      return new MatchRuleImpl(rootMatchElement);
    }
    catch (XMLProcessingException e)
    {
      throw new MatchRuleException2(e.getMessage(), e);
    }
  }

  /**
   * Tag names must match the enum constant names exactly, case included, so a lowercase and tag
   * fails as an invalid element name. An And or Or without children is accepted as an empty node.
   */
  private static MatchElement parseElement(Node omElement)
    throws MatchRuleException2
  {
    MatchElement matchElement = null;

    String elementName = omElement.getName();
    if (ElementType2.And.name().equals(elementName))
    {
      matchElement = new AndElement();
      parseChildren(omElement, (CompoundElement)matchElement);
    }
    else if (ElementType2.Or.name().equals(elementName))
    {
      matchElement = new OrElement();
      parseChildren(omElement, (CompoundElement)matchElement);
    }
    else if (ElementType2.Field.name().equals(elementName))
    {
      // The field name is the name the first child node reports; any further children are ignored.
      Node omNode = omElement.getFirstChildNode();
      if (omNode == null)
      {
        throw new MatchRuleException2("Invalid Field element.");
      }
      matchElement = new FieldElement(omNode.getName());
    }
    else if (ElementType2.UDF.name().equals(elementName))
    {
      Node titleElement = omElement.getFirstChildNode();
      // Title must be the first child, and the name of its own first child becomes the UDF title.
      if (titleElement == null || !"Title".equals(titleElement.getName()))
      {
        throw new MatchRuleException2("Invalid UDF element.");
      }

      Node omNode = titleElement.getFirstChildNode();
      if (omNode == null)
      {
        throw new MatchRuleException2("Invalid UDF element.");
      }
      matchElement = new UdfElement(omNode.getName());
    }
    else
    {
      throw new MatchRuleException2("Invalid element name: " + elementName + "!");
    }
    return matchElement;

  }

  private static void parseChildren(Node omElement, CompoundElement matchElement)
    throws MatchRuleException2
  {
    // Children keep document order; an invalid child anywhere in the subtree aborts the whole
    // parse.
    Iterator<Node> childIter = omElement.getChildrenIterator();
    while(childIter.hasNext())
    {
      Node omChildElement = childIter.next();
      MatchElement childElement = parseElement(omChildElement);
      matchElement.addChild(childElement);
    }
  }
}
