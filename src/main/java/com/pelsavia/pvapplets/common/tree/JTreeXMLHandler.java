/*
 * Builds PVTreeNode subtrees from SAX events into a list the caller supplies. A start-tag element
 * adds a JTreeStartTag to that list, and each other element creates a node that becomes a child of
 * the current cursor node and then the new cursor. Closing an element moves the cursor back to its
 * parent. When a top-level node closes, the whole subtree is appended to the list. Any exception
 * inside a callback is swallowed, so a bad element is silently dropped.
 */
package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;

import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Java Tree Control.
 */
class JTreeXMLHandler extends DefaultHandler {
    /**
     * Cursor pointing at the innermost open node; it is null between top-level subtrees.
     */
    PVTreeNode  m_currentNode = null;
    /**
     * Leaf attribute of the most recently created node, overwritten for each element.
     */
    String      m_leafValue = "";
    /**
     * The constructor replaces this with the caller's list, so results land where the caller reads
     * them after parsing.
     */
    List        m_elements = new Vector();
    private StringLocalizer m_localizer;

    //***************************************************************************
    //Constructor receiving the list of parsed elements and the localizer.
    //---------------------------------------------------------------------------
    public JTreeXMLHandler (List parserElements, StringLocalizer localizer) {
      m_localizer = localizer;
      m_elements = parserElements;
    }

    //***************************************************************************
    public void endElement(String uri, String localName, String rawName)  throws SAXException {
    try {
        // Closing the start tag leaves the cursor alone, because opening it never moved the
        // cursor.
        if (!rawName.equalsIgnoreCase(JTreeConst.startTag) ) {
            // add a loading placeholder to non-leaf nodes without children
            if (m_currentNode.getChildCount() < 1 && m_currentNode.isLeaf() == false) {
              m_currentNode.add(new PVTreeNode(JTreeConst.loading_ID,  JTreeConst.loading_type, m_localizer.getLocalString("lbl.loading"), ""));
            }

            // This is the root node...all child nodes have been added...
            if (m_currentNode.getParent() == null) {
              m_elements.add (m_currentNode);
              m_currentNode = null;
            }
            else {
                m_currentNode = (PVTreeNode) m_currentNode.getParent();
            }
        }
    } catch (Exception e) {
    }
    }

    //***************************************************************************
    public void startElement ( String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException {
      try {
        if (  JTreeConst.startTag.equalsIgnoreCase (rawName) ) {
            // create the new head which will have
            // a path to children nodes
            String pathN = new String ( "" );
            // A missing path attribute becomes "-1", which encodePath treats as having no parent
            // path.
            if ( atts.getIndex(JTreeConst.path) == -1 ) {
                pathN = "-1";
            } else {
                pathN = atts.getValue(JTreeConst.path);
            } // if
            m_elements.add(new JTreeStartTag(pathN));
        } else {
            // method to create nodes
            createNode ( rawName, atts );
        } // if
      } catch (Exception e) {   }
    } // end of startElement

  //*****************************************************************************
  //---------------------------------------------------------------------------
 protected void createNode ( String type, Attributes atts ) {
    String data = "";
    boolean isLeaf=false;
    PVTreeNode tempNode = null;
    String label         = atts.getValue(JTreeConst.label);
    String id            = atts.getValue( JTreeConst.idNode);
    // The image type falls back to the element name, which is also the node type.
    String nodeImageType = atts.getValue( JTreeConst.nodeImageType ) != null ? atts.getValue( JTreeConst.nodeImageType ) : type;
    if ( atts.getIndex(JTreeConst.dataNode) == -1 ) {
      data = "";
    } else {
      data = atts.getValue(JTreeConst.dataNode);
    }

    m_leafValue= atts.getValue(JTreeConst.leafNode);
    // Only the exact, case-sensitive values "L" or "Y" mark a leaf.
    if ( ("L".equals(m_leafValue)||"Y".equals(m_leafValue)) )
          isLeaf=true;
 
    // Only the exact string "true" disables deletion. The flag is applied only to a node that
    // starts a new top-level subtree.
    boolean bDisableDeleteButton = "true".equals(atts.getValue(JTreeConst.disableDeleteButton));
         
      if ( m_currentNode == null ) {
          m_currentNode = new PVTreeNode(id, type, label, data, nodeImageType, isLeaf);
          m_currentNode.setDisableDeleteButton(bDisableDeleteButton);
      } else {
          // The new child becomes the cursor, so following elements nest under it until its end
          // tag climbs back.
          tempNode = new PVTreeNode(id, type, label, data, nodeImageType, isLeaf);
          m_currentNode.add ( tempNode );
          m_currentNode = tempNode;
      } // if

  } // end of createNode


}// end of class
