/*
 * Parses XML from strings, streams or readers into DOM documents, writes documents back out as
 * text, and reads or writes elements found by dot-separated paths. Each path segment is matched
 * with getElementsByTagName, so it finds the first element of that name anywhere below the current
 * one, not only among direct children. Lookups throw NoSuchFieldException when a segment matches
 * nothing. The text helpers work on the first text or CDATA child of an element. collectSettings
 * walks a subtree without recursion and flattens the text of leaf elements into maps keyed by
 * dotted paths.
 */
package com.pelsavia.infr.admin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlUtils
{
   /**
    * StringTokenizer treats every character of this string as a delimiter, so runs of separators
    * collapse and a path never yields empty segments.
    */
   public static final String PATH_SEPARATOR = ".";


   /**
    * Uses an identity transformer, so the whole document is copied unchanged into an in-memory
    * byte buffer.
    */
   public static String serialize(Document doc) throws Exception 
   {
      Transformer serializer = TransformerFactory.newInstance().newTransformer(); 
      

      ByteArrayOutputStream buffer = new ByteArrayOutputStream(); 

 
      serializer.transform(
            new DOMSource(doc),
            new StreamResult(buffer));
      // The buffered bytes are decoded as UTF-8 to build the returned string.
      return buffer.toString("UTF-8");
   }

   /**
    * The string is encoded to UTF-8 bytes before parsing, and comments are dropped from the
    * resulting tree.
    */
   public static Document parseDocument(String xmlDoc) throws Exception
   {
       DocumentBuilderFactory dbf =
                        DocumentBuilderFactory.newInstance();
       dbf.setIgnoringElementContentWhitespace(true);
       dbf.setIgnoringComments(true);
       // do not resolve external entities
       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       DocumentBuilder db = dbf.newDocumentBuilder();
       return  db.parse(
               new ByteArrayInputStream(xmlDoc.getBytes("UTF-8")));
   }

   /**
    * Unlike the String and Reader overloads, this one does not ask the factory to drop comments or
    * element-content whitespace, so callers may see extra comment nodes.
    */
   public static Document parseDocument(InputStream is) throws Exception
   {
       DocumentBuilderFactory dbf =
                        DocumentBuilderFactory.newInstance();
       // do not resolve external entities
       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       DocumentBuilder db = dbf.newDocumentBuilder();
       return db.parse(is);

    }

   public static Document parseDocument(Reader reader) throws Exception
   {
       DocumentBuilderFactory dbf =
                        DocumentBuilderFactory.newInstance();
        dbf.setIgnoringElementContentWhitespace(true);
       dbf.setIgnoringComments(true);
       // do not resolve external entities
       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       DocumentBuilder db = dbf.newDocumentBuilder();

       return  db.parse(new InputSource(reader));
   }


   /**
    * Path resolution follows getElementByPath. A missing attribute yields the empty string, as DOM
    * getAttribute specifies, not null.
    */
   public static String getAttributeByPath(Element root, String path, String name)
                   throws NoSuchFieldException, DOMException
   {
      return getElementByPath(root, path).getAttribute(name);
   }


   /**
    * Only element children are used, keyed by tag name. When two children share a name, the later
    * one overwrites the earlier in the map.
    */
   public static Map<String,String> getChildTextMap(Element parent)
   {
       Map<String,String> retVal = new HashMap<String,String>();
       NodeList list = parent.getChildNodes();
       for(int i=0;i<list.getLength();i++ )
       {
           Node child = list.item(i);
           if(child instanceof Element)
           {
                Element childElement = (Element)child;
                retVal.put(childElement.getNodeName(),getText(childElement));
           }
       }

       return retVal;
   }

   /**
    * Every token but the last is resolved to a single element, and the last selects all matching
    * descendants. For "a.b.c": total is 3, so the loop consumes a and b, stops when counter
    * reaches 3, and leaves c for getElementsByTagName.
    */
   public static NodeList getElementsByPath(Element parent,String path)
                                   throws NoSuchFieldException
    {
       StringTokenizer st = new StringTokenizer(path, PATH_SEPARATOR);
       Element lastNode = parent;
       int counter = 0;
       int total = st.countTokens();
       // hasMoreTokens is checked before counter is incremented. With a single token the loop
       // never runs and the parent is searched directly. An empty path leaves no token for the
       // final nextToken, which then throws NoSuchElementException.
       while(st.hasMoreTokens() && (++counter < total))
       {
         String nextToken = st.nextToken();
         lastNode = getChildElement(lastNode, nextToken);
       }
       return lastNode.getElementsByTagName(st.nextToken());
    }

   /**
    * Counts only direct element children of the element at the path. Text and comment nodes are
    * skipped, and an empty path counts the parent's own children.
    */
   public static int countChildElements (Element parent, String path)
                   throws NoSuchFieldException
   {
       Element lastNode = getElementByPath(parent, path);
       int result = 0;
       NodeList nl = lastNode.getChildNodes();
       for (int i = 0; i < nl.getLength(); ++i)
       {
           Node n = nl.item(i);
           if (n instanceof Element)
               ++result;
       }
       return result;
   }

   public static String getTextByPath(Element root, String path)
                          throws NoSuchFieldException
   {
      return getText(getElementByPath(root, path));
   }


   public static void setTextByPath(Element root, String path, String text)
                          throws NoSuchFieldException
   {
      setText(getElementByPath(root, path), text);
   }


   /**
    * Returns only the first text or CDATA child, so content split across several such nodes comes
    * back as its first piece. An element with no text gives "".
    */
   public static String getText(Element e)
   {
      NodeList nl = e.getChildNodes();
      for (int ii = 0; ii < nl.getLength(); ii++)
      {
         Node n = nl.item(ii);
         short t = n.getNodeType();
         if (t == Node.CDATA_SECTION_NODE || t == Node.TEXT_NODE)
            return n.getNodeValue();
      }
      return "";
   }

  
   /**
    * Overwrites the first existing text or CDATA child, or appends a new text node. Any further
    * text nodes are kept unchanged.
    */
   public static void setText(Element e, String text) {
       setNodeValue(getOrCreateTextNode(e), text);
    }


   /**
    * A path with no tokens, such as "" or "..", returns the parent itself. Each step searches all
    * descendants, so "a.b" can match a b nested deeper inside a.
    */
   public static Element getElementByPath(Element parent,String path)
                         throws NoSuchFieldException
   {
      StringTokenizer st = new StringTokenizer(path, PATH_SEPARATOR);
      Element lastNode = parent;
      while (st.hasMoreTokens())
      {
         String nextToken = st.nextToken();
         lastNode = getChildElement(lastNode, nextToken);
      }
      return lastNode;
   }


   /**
    * getElementsByTagName lists descendants in document order, so the result may be a grandchild
    * if no direct child comes first. The name "*" matches any element.
    */
   public static Element getChildElement(Element parent,String tagName)
                                                throws NoSuchFieldException
   {
      NodeList nl = parent.getElementsByTagName(tagName);
      if (nl.getLength() < 1)
         throw new NoSuchFieldException(
                                "Cannot find item: "+tagName+
                                ".  Your configuration is out-of-date.");
      return (Element)nl.item(0);
   }

   public static NodeList getChildElements(
                      Element parent,
                      String tagName)
                      throws NoSuchFieldException
   {
      NodeList nl = parent.getElementsByTagName(tagName);
      if (nl.getLength() < 1)
         throw new NoSuchFieldException(
                                "Cannot find item: "+tagName+
                                ".  Your configuration is out-of-date.");

      return nl;
   }

   /**
    * The parent is cast to Element, so passing a Document or other non-element node throws
    * ClassCastException.
    */
   public static Node getChildNode(Node parent, String name)
                             throws NoSuchFieldException
   {
      NodeList nl = ( (Element)parent).getElementsByTagName(name);
      if (nl.getLength() < 1)
         throw new NoSuchFieldException(
                                 "Cannot find item: "+name+
                                 ".  Your configuration is out-of-date.");

      return nl.item(0);
   }

   /**
    * Same search as getText, but a node without a text or CDATA child throws instead of returning
    * "".
    */
   public static String getNodeText(Node parent) throws NoSuchFieldException
   {
      NodeList nl = parent.getChildNodes();
      for (int ii = 0; ii < nl.getLength(); ii++)
      {
         Node child = nl.item(ii);
         if (child.getNodeType() == Node.CDATA_SECTION_NODE)
            return child.getNodeValue();
         else if (child.getNodeType() == Node.TEXT_NODE)
            return child.getNodeValue();
      }
      throw new NoSuchFieldException("cannot find #Text Node");
   }


   /**
    * The new element is created by the parent's owner document. A Document node has no owner
    * document, so it cannot be passed here.
    */
   public static Node appendElement(Node parent, String name)
   {
      Element e = parent.getOwnerDocument().createElement(name);
      parent.appendChild(e);
      return e;
   }


   /**
    * Because getChildNode searches all descendants, a deeper element with this name is returned
    * and no direct child is created.
    */
   public static Node getOrCreateChild(Node parent, String name)
   {
      try
      {
         return getChildNode(parent, name);
      }
      catch (NoSuchFieldException nsfx)
      {
         return appendElement(parent, name);
      }
   }


   /**
    * Returns the first text or CDATA child, or appends an empty text node so setNodeValue always
    * has a target.
    */
   public static Node getOrCreateTextNode(Node node)
   {
      NodeList cl = node.getChildNodes();
      for (int ii = 0; ii < cl.getLength(); ii++)
      {
         Node n = cl.item(ii);
         if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
            return cl.item(ii);
      }
      Node n = node.getOwnerDocument().createTextNode("");
      node.appendChild(n);
      return n;
   }


   public static void setNodeValue(Node n, String text)
   {
      n.setNodeValue(text);
   }

   /**
    * Walks the tree below the given node and stores the text of every leaf
    * element under its dotted path; leaves below an element carrying an
    * "id" attribute go into the second map.
    */
   public static void collectSettings(
           Node parent,
           Map<String,String> attributes,
           Map<String,String> multiAttribute)
   {
       // Holds the name of each open element plus a "#id" entry for those with an id attribute.
       // buildPath skips the bottom entry, which is the start node's name.
       Stack<String> path =
                      new Stack<String>();
       Node child = parent;
       // depth counts the open elements that carry an id, and collecting stays true while any of
       // them is open.
       boolean collecting = false;
       int depth = 0;

        while (true) {
              short type = child.getNodeType();

              if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
              {
                  // Text is stored only when its parent has no element descendants, so whitespace
                  // between child elements is ignored. For example, cfg/db/host with text "h",
                  // walked from cfg, gives key "db.host".
                  if(((Element)child.getParentNode())
                           .getElementsByTagName("*").getLength() == 0)
                  {
                      if(collecting)
                      {
                          // Under server id="a", a port leaf gets the key "server.#a.port". A
                          // repeated path overwrites the earlier value in either map.
                          multiAttribute.put(buildPath(path), child.getNodeValue());
                      }
                      else{
                          attributes.put(buildPath(path), child.getNodeValue());

                      }
                  }
                  else
                  {
                      // Skipped text with no next sibling falls through to the climb loop below.
                      Node nextChild = child.getNextSibling();
                      if(nextChild!=null)
                      {
                          child = nextChild;
                          continue;
                      }
                 }

              }
             else if(type==Node.ELEMENT_NODE)
             {
                 Element e = (Element) child;
                 path.push(e.getNodeName());
                 if(e.getAttribute("id").length()>0)
                 {
                     collecting = true;
                     depth++;
                     path.push("#"+e.getAttribute("id"));
                 }

                 Node nextChild = child.getFirstChild();
                 if(nextChild!=null)
                 {
                     child = nextChild;
                     continue;
                 }
                 else
                 {
                     nextChild =   child.getNextSibling();
                     // A childless element with a sibling pops its own entries here. The start
                     // node is excluded, so its entries are popped by the climb loop, which then
                     // returns.
                     if(nextChild!=null && child!=parent)
                     {
                        if(e.getAttribute("id").length()>0)
                        {
                            // Decrements depth first, so leaving the last open id element turns
                            // collecting off.
                            collecting=--depth>0;
                            path.pop();
                        }
                        path.pop();
                        child = nextChild;
                        continue;
                     }
                 }


             }
             else{
                // Comments and other node types push nothing and are simply stepped over.
                Node nextChild = child.getNextSibling();
                if(nextChild!=null)
                {
                    child = nextChild;
                    continue;
                }
             }

            // climb back up until a node with a next sibling is found
            while(true)
            {
                // Each element left while climbing pops its entries, including the one just
                // finished, so the stack matches the current position.
                if (child.getNodeType() == Node.ELEMENT_NODE)
                {
                        Element c = (Element) child;
                        if(c.getAttribute("id").length()>0)
                        {
                            collecting=--depth>0;
                            path.pop();
                       } 
                        path.pop();
                }

                // Stops after popping the start node's entries, so its siblings and ancestors are
                // never visited.
                if(child==parent)
                {
                    return;
                }

                // A sibling restarts the outer loop, which treats it as a fresh node.
                if ( child.getNextSibling() != null)
                {
                    child =  child.getNextSibling();
                    break;
                }
                else
                {
                    child = child.getParentNode();
                }
            }

        }


   }

   /**
    * Stack iterates from bottom to top, so the entries are joined in document nesting order. Stack
    * ["cfg","db","host"] becomes "db.host" after skipping "cfg" and removing the trailing
    * separator.
    */
   private static String buildPath(Stack<String> path)
   {
       StringBuilder sb = new StringBuilder();
       Iterator<String> it = path.iterator();
       // The stack always holds at least the start node's name when text is reached, so this first
       // next call has an element to skip.
       it.next(); //skip the first one;
       while(it.hasNext())
       {
           sb.append(it.next());
           sb.append(PATH_SEPARATOR);
       }
       if(sb.length()>0)
            sb.deleteCharAt(sb.length()-1);
       return sb.toString();
   }

   public static void main(String[] args) throws Exception
   {
       
   }
}
