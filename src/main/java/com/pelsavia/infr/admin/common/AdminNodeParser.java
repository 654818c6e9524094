package com.pelsavia.infr.admin.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.XmlUtil2;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the provided XML string and generates a PhoenixNode tree.
 */
public class AdminNodeParser 
{
  public static FolderNode parseConfig(String strConfig) throws PhoenixException
  {
  	try {
      Document doc = XmlUtil2.parseDocumentString(strConfig);
      // Exactly one MyPrimavera element must exist anywhere in the document, not just at the root.
      NodeList list = doc.getElementsByTagName("MyPrimavera");
      if (list.getLength() != 1) {
      	throw new PhoenixException("Fatal error: Root element of XML string not found.");
      }
      Node rootNode = list.item(0);
      return buildNode(rootNode, null);
    } catch(Exception e) {
    	// Any failure, including the root check above, is rethrown wrapped as an unable-to-parse
    	// error.
    	throw new PhoenixException("Fatal error: Unable to parse XML string.", e);
    }
  }
  
  /**
   * Recursively builds a tree from the DocumentNode passed.
   * @param node IN  current node to start from
   * @param parent IN  parent of the node passed
   * @return PhoenixNode representation of the DocumentNode passed
   */
  private static FolderNode buildNode(Node node, FolderNode parent)
  {
  	NodeList childNodes = node.getChildNodes();
  	int length = childNodes.getLength();
  	
  	String nodeName = node.getNodeName();
  	FolderNode folder = new FolderNode(nodeName);
  	Map map = getNodeAttributes(node);
    if (map != null) {
      folder.setAttributes(map);
    }
  	
  	// For each child node of the current node, check if the child node is an
  	// element.  If so, recursively call buildNode().  Otherwise, create the
  	// output value for org.w3c.dom.Node.getValue().
    StringLeaf leaf = null;
    
    // if this folder has no element children, create a leaf row, otherwise
    // recurse with non-hidden child nodes
    if(!hasElementChildren(node)) {
      for (int i = 0; i < length; i++) {
        Node node1 = childNodes.item(i);
        if (node1.getNodeType() == Node.TEXT_NODE || node1.getNodeType() == Node.CDATA_SECTION_NODE) {
          String nodeValue = node1.getNodeValue();
          if (node1.getNodeType() == Node.TEXT_NODE && nodeValue.trim().length() == 0 && hasCdataAfter(childNodes, i)) {
            continue;
          }
         
        	Map map1 = getNodeAttributes(node);
        	// A CDATA value is decrypted unless the element's type is EventingConfig; a CDATA
        	// element with no type attribute is decrypted.
        	if (folder.isEncrypted() || (node1.getNodeType() == Node.CDATA_SECTION_NODE && !"EventingConfig".equals(map1 == null ? null : map1.get("type")))) {
          	try {
              // On decryption failure the error is logged and the raw text is kept as the
              // password.
              nodeValue = PasswordCipher.decrypt(nodeValue);
            } catch (PhoenixException e2) {
              LogMgrRegistry.getLogger2(AdminNodeParser.class).error(e2.getMessage());
            }
            leaf = new PasswordLeaf(nodeValue);
          } else {
            leaf = createLeaf(nodeValue, map1);
          }
          leaf.setAttributes(map1);
        	// Only the first text or CDATA child counts; whitespace-only text before a CDATA
        	// section is skipped.
        	break; // only the first text value is used
        }
      }

      if(leaf == null) {
        // if no value specified accept empty string
        if(folder.isEncrypted()) {
          // An element with no text still gets a leaf, so every value folder has exactly one
          // child.
          leaf = new PasswordLeaf("");
        } else {
          leaf = new StringLeaf("");
        }
      }
      folder.addChild(leaf);
    } else {
    	
    	for (int i = 0; i < length; i++) {
        Node node1 = childNodes.item(i);
        if (node1.getNodeType() == Node.ELEMENT_NODE) {
        	// we have at least one element child
        	// create a folder node and recurse child element nodes
          
          // check if this folder should be hidden
          Attr namedItem = (Attr) node1.getAttributes().getNamedItem("hidden");
          boolean fHide = false;
          if(namedItem != null) {
            String value = namedItem.getValue();
            // Hidden elements and their whole subtree are left out of the tree, and text in mixed
            // content is ignored.
            fHide = "true".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value);
          }
          if(!fHide) {
            // The child attaches itself to folder, so the return value is not needed here.
            buildNode(node1, folder);
          }
        }
      }
    }
  	if (parent != null) {
  		// all nodes are folders except leafs which are a special case
  		parent.addChild(folder);
  	}
  	return folder;
  }
  
  /**
   * Checks if one of the children of the passed node is an element node. If so,
   * then it returns true
   * @param node IN  Node whose child nodes are being tested
   * @return true if one of the children is an element node, false otherwise
   */
  private static boolean hasElementChildren(Node node)
  {
  	NodeList childNodes = node.getChildNodes();
  	int iNumChildren = childNodes.getLength();
  	
  	for (int j=0; j<iNumChildren; j++) {
  		Node childNode = childNodes.item(j);
  		if (childNode.getNodeType() == Node.ELEMENT_NODE) {
  			return true;
  		}
  	}
  	return false;
  }

  private static boolean hasCdataAfter(NodeList childNodes, int index)
  {
    for (int j = index + 1; j < childNodes.getLength(); j++) {
      if (childNodes.item(j).getNodeType() == Node.CDATA_SECTION_NODE) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Get a Map of attributes under the passed node.
   * @param node N  Node to search
   * @return Map of node attributes or null if empty NamedNodeMap
   */ 
	private static Map<String,String> getNodeAttributes(Node node) 
	{
		NamedNodeMap attr = node.getAttributes();
		if (attr == null) {
			return null;
		}
		int iNumAttr = attr.getLength();
		if (iNumAttr == 0) {
			return null;
		}
		Map<String, String> hm = new HashMap<String, String>(iNumAttr);
		for (int i=0; i<iNumAttr; i++) {
			Node attrNode = attr.item(i);
			// Attribute names are lowercased, so lookups elsewhere must use lowercase keys such as
			// type and min.
			hm.put(attrNode.getNodeName().toLowerCase(), attrNode.getNodeValue());
		}
		return hm;
	}
	
	/**
	 * Constructs a new leaf node description based on the parsed value and attributes.
	 * @param strValue Value of the leaf node
	 * @param attr Map containing a specific set of attributes for the leaf including
	 * a label, length, and node type
	 * @return New node representing a property in the table and its value
	 */
	private static StringLeaf createLeaf(String strValue, Map<String,String> attr)
	{
	  if (attr == null) {
	    // A value with no attributes or no type still becomes a plain text leaf, so parsing never
	    // fails on it.
	    System.out.println("Node was missing attributes: " + strValue);
	    return new StringLeaf(strValue);
	  } 
	  
	  String strType = attr.get("type");
    if (strType == null) {
      System.out.println("Node was missing type attribute: " + strValue);
      return new StringLeaf(strValue);
    }
	  // Type names are matched ignoring case.
	  if (strType.compareToIgnoreCase("java.lang.Integer") == 0) {
	  	IntegerNode integerLeaf = new IntegerNode(strValue);
	    integerLeaf.setMinimum(attr.get("min"));
	    integerLeaf.setMaximum(attr.get("max"));
	    return integerLeaf;
	  } else if (strType.compareToIgnoreCase("java.lang.Float") == 0) {
	    FloatLeaf floatLeaf = new FloatLeaf(strValue);
	    floatLeaf.setMinValue(attr.get("min"));
	    floatLeaf.setMaxValue(attr.get("max"));
	    return floatLeaf;
    } else if (strType.compareToIgnoreCase("com.pelsavia.common.value.Duration") == 0) {
      DurationNode durationLeaf = new DurationNode(strValue);
      durationLeaf.setMinimum(attr.get("min"));
      durationLeaf.setMaximum(attr.get("max"));
      return durationLeaf;
      
     } else if (strType.compareToIgnoreCase("javax.swing.JComboBox") == 0) {
       // The choices are collected first so that the actual value can be
       // set after the choices are known.
       ChoiceNode choiceNode = new ChoiceNode();
       List<String> choices = new ArrayList<String>();

       // Choices come from attributes o1, o2, ... in order and stop at the first missing number,
       // so a gap drops the later choices.
       int i = 1;
       while(true) {
         String str = String.valueOf(i);
         String strChoice = attr.get("o"+str);
         if(strChoice == null)
           break;
         choices.add(strChoice.trim());
         i++;
       }
       
       // set node parameters
       choiceNode.setChoices(choices);
       // The value is set after the choices so it can be checked against them.
       choiceNode.setActualValue(strValue);
       return choiceNode;
       
     } else if(strType.equalsIgnoreCase("EventingConfig")) {
       StringLeaf leaf = new AdminNodeEventingConfigLeaf(strValue);
       return leaf;
	  } else if (strType.compareToIgnoreCase("java.lang.Boolean") == 0) {
	  	BooleanLeaf booleanLeaf = new BooleanLeaf(strValue);
	    return booleanLeaf;			  	
	  } else {
	    StringLeaf stringLeaf = new StringLeaf(strValue);
      stringLeaf.setMaxLength(attr.get("length"));
	    return stringLeaf;
	  }
	}

}
