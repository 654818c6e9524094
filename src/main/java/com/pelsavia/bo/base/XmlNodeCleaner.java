package com.pelsavia.bo.base;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tidies the DOM of an XML field for XmlFieldSync: joins adjacent text nodes and drops the
 * whitespace between child elements, so each leaf element's first child is its text.
 */
class XmlNodeCleaner
{
   static void normalizeForSave(NodeList nodes)
   {
      clean(nodes);
   }

   static void normalizeForLoad(NodeList nodes)
   {
      clean(nodes);
   }

   private static void clean(NodeList nodes)
   {
      for (int i = nodes.getLength() - 1; i >= 0; i--)
      {
         final Node node = nodes.item(i);
         if (node.getNodeType() != Node.ELEMENT_NODE)
            continue;
         node.normalize();
         final NodeList children = node.getChildNodes();
         boolean hasElements = false;
         for (int k = 0; k < children.getLength(); k++)
            hasElements |= children.item(k).getNodeType() == Node.ELEMENT_NODE;
         // Whitespace-only text is dropped only where an element has child elements. A leaf such
         // as <A>  </A> keeps "  " as its value.
         if (hasElements)
         {
            // This runs backwards because children is a live list. Removing item k shifts the
            // later items down, and stepping from the end keeps the indexes still to visit valid.
            for (int k = children.getLength() - 1; k >= 0; k--)
            {
               final Node child = children.item(k);
               if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
                  node.removeChild(child);
            }
         }
         clean(children);
      }
   }
}
