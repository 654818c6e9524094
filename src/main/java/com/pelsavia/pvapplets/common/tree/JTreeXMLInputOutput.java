package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Java Tree Control.
 */
public class JTreeXMLInputOutput {     
             
    private static final String AMPERSAND = "&";

    private static final String QUESTION_MARK = "?";

    /** The size of the read buffer. */
    private final static int BUFFER_SIZE = 16384;

    /**
     * One shared factory; the static block below turns off external entity and DTD loading for
     * every parser it creates.
     */
    private static SAXParserFactory m_spf = SAXParserFactory.newInstance();

    // do not resolve external entities or DTDs while parsing
    static {
        disableParserFeature("http://xml.org/sax/features/external-general-entities");
        disableParserFeature("http://xml.org/sax/features/external-parameter-entities");
        disableParserFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd");
    }

    PVTreeNode m_parentNode = null;
    
    /**
     * Reused between parses and cleared at the start of each, so a returned list changes on the
     * next parse.
     */
    List m_elements = new Vector ();

    private StringLocalizer m_localizer;

    private static void disableParserFeature(String feature) {
        try {
            m_spf.setFeature(feature, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
      
    //*****************************************************************************
    /** 
    * Class constructor that receives an instance of a StringLocalizer
    * 
    */
    public JTreeXMLInputOutput (StringLocalizer localizer) {
        m_localizer = localizer;
    } // end

    //*****************************************************************************
    /** 
    * Sets the parent node that receives the new chidlren.
    * 
    */
    public void setParentNode (PVTreeNode parentNode) {
        m_parentNode = parentNode;
    } // end
    
 //***************************************************************************
    /**
     * Parse a XML stream into the list of parsed elements.  The XML format uses
     * the following syntax: 
     * <startTag <node1 label="" idNode="" ... /</startTag>
     *
     *
     * @param readerXML reader of the XML stream
     * @return the parsed elements, or null if parsing failed
     */
    //---------------------------------------------------------------------------
    public List xmlParser(BufferedReader readerXML) {
        XMLReader xmlReader = null;        
        m_elements.clear();

        try {
            SAXParser saxParser = m_spf.newSAXParser();
            try {
                xmlReader = saxParser.getXMLReader();
                JTreeXMLHandler txh = new JTreeXMLHandler (m_elements, m_localizer);
                xmlReader.setContentHandler(txh);
                // Nodes are added to m_elements during parsing because the handler shares this
                // list.
                xmlReader.parse(new InputSource (readerXML));
               
            } finally {
                // We have to close the reader
                if (null != readerXML) {
                    // The reader is closed whether or not parsing succeeded.
                    readerXML.close();
                }
            }
         
           return m_elements;

        } catch (Exception e) {
            System.out.println (e.getMessage());
            e.printStackTrace ();
            // Null on any failure, including a malformed stream; a list can still be partly filled
            // before the error.
            return null;
        } // try

    } // end of xmlParser method
  
     //***************************************************************************
    /**
     * Returns the start tag if it is the first parsed element.
     * @return the start tag, or null if there is none
     */ 
    public JTreeStartTag getStartTag() {

        if (m_elements != null && m_elements.size() > 0) {
           if  (m_elements.get(0) instanceof JTreeStartTag)  {

               return (JTreeStartTag) m_elements.get(0);
          }
        }
        return null;       
    } // end of getStartTag
    
    //***************************************************************************
    /**
     * Creates new nodes for a tree using the data from the XML tags.
     *
     * Returns TREE_NODES_LOAD_SUCCESSFULL if the loading is successful.
     * Returns TREE_NODES_LOAD_FAILURE if the loading is unsuccessful.
     * Returns TREE_NODES_LOAD_LIMIT_REACHED if the maximum number of nodes per level is exceeded.
     * Returns TREE_NODES_DEPTH_LIMIT_REACHED if the maximum allowed tree depth is reached.
     * 
     * @param tree the tree to add the nodes to
     * @param parentTreeNode a parent node 
     * @return an int indicating if the loading was successful, unsuccessful, or if the maximum
     *         limit number of children per level was exceeded.
     */
    //---------------------------------------------------------------------------
    
    public int insertNewNodes(JTreeControl tree, PVTreeNode parentTreeNode) {

        boolean             limitfound      = false;
        PVTreeNode       currentNode     = null;
        PVTreeNode       currentParent   = parentTreeNode;
        DefaultTreeModel tm = (DefaultTreeModel)tree.getModel();

        // Starts at 1 because element 0 is expected to be the start tag; if the stream had no
        // start tag, the first node is skipped.
        for (int i = 1; i < m_elements.size(); i++) {
            if (m_elements.get (i) != null) {
                // The cast assumes only the first element is a JTreeStartTag.
                currentNode = (PVTreeNode) m_elements.get (i);
                if (currentNode == null)    return JTreeConst.TREE_NODES_LOAD_FAILURE;
                if (currentNode.getNodeType().equals (JTreeConst.exceedsMaxNodesType)) {
                    // The limit marker is still added as a node so the user sees it; the result
                    // becomes TREE_NODES_LOAD_LIMIT_REACHED after all nodes are added.
                    limitfound = true;
                }

                if (currentNode.getNodeType().equals (JTreeConst.exceedMaxLevel))
                    return JTreeConst.TREE_NODES_DEPTH_LIMIT_REACHED;

                currentParent.add (currentNode);
            }
        }
        
        // A null parent would already fail at the add above if any node was present; with no nodes
        // it resets the tree to an empty model.
        if (parentTreeNode == null) {
            DefaultTreeModel jtModel = new DefaultTreeModel (null);
            tree.setModel (jtModel);
        }
        tm.nodeStructureChanged (parentTreeNode);
        if (limitfound) {
            return JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED;
        } else{
            return JTreeConst.TREE_NODES_LOAD_SUCCESSFULL;
        }
              
   } // end of insertNewNodes method

    //***************************************************************************
    /**
     * Append the request prefix parameter to a URL.
     * @param sURL a <code>String</code> The request aimed by the operation.
     * @param elementRequest a <code>String</code> the value of the request prefix parameter.
     * @return a <code>String</code> Complete request URL (URL + Question mark or ampersand +
     * request prefix parameter).
     */
    //---------------------------------------------------------------------------
    public String constructRequest(String sURL, String elementRequest)
    {
        // Any "?" already present means query parameters exist, so the prefix is joined with "&"
        // instead.
        if (sURL.indexOf(JTreeXMLInputOutput.QUESTION_MARK) >= 0)
        {
            return sURL + JTreeXMLInputOutput.AMPERSAND + JTreeConst.requestPrefix + "=" + elementRequest;
        }
        else
        {
            return sURL + JTreeXMLInputOutput.QUESTION_MARK + JTreeConst.requestPrefix + "=" + elementRequest;
        }
    } // constructRequest

    //***************************************************************************
    /**
     * Join and URL-encode a parent path and a child path.
     *
     * @param parentPath a <code>String</code> parent path, "-1" for none
     * @param childPath a <code>String</code> child path
     * @return a <code>String</code> the encoded path, or an empty string when there is no parent path
     */
    //---------------------------------------------------------------------------
    String encodePath( String parentPath, String childPath) {
      String rawPath = new String();
      if ( !parentPath.equals("-1") ) {
        // Joined with a comma, e.g. "12" and "34" give "12,34", encoded as "12%2C34".
        rawPath = parentPath + "," + childPath ;
        try {
            return URLEncoder.encode(rawPath, "UTF-8");
        }
        catch (UnsupportedEncodingException uee) {
            return rawPath;
        }
      }
      // Empty string when there is no parent path.
      return "";
    }
 //***************************************************************************
    /**
     * Construct and URL-encode an action request.
     * @param action a <code>String</code> the action
     * @param path a <code>String</code>
     * @return a <code>String</code>
     */
    //---------------------------------------------------------------------------
    String buildActionRequest ( String action, String path ) {
        // Format "action=<a>;path=<p>|", encoded as a whole, e.g. "action=delNode;path=5|" becomes
        // "action%3DdelNode%3Bpath%3D5%7C".
        String rawReq = JTreeConst.action + "=" + action+";"+
                JTreeConst.path + "=" + path+ "|";
        try {
            return URLEncoder.encode(rawReq, "UTF-8");
        }
        catch (UnsupportedEncodingException uee) {
            return rawReq;
        }
    }
    
            
    //***************************************************************************
    /**
     * Build and open the XML stream to parse.
     *
     * @param strURL a <code>String</code> URL of the XML stream
     * @return a <code>BufferedReader</code>
     */
    //---------------------------------------------------------------------------
    BufferedReader openReader( String  strURL  ) throws Exception {
      URL url = null;  
      URLConnection urlConn   = null; 
      BufferedReader reader = null;
      
      // A malformed URL throws here, before the connection try block.
      url = new URL( strURL );
      try {
         urlConn = url.openConnection();
      } catch ( Exception e ) {
         e.printStackTrace();
          throw new Exception( "There is no connection for url " + strURL , e );
      } // try
      // now that there is a url, set up its encoding     
      urlConn.setDoInput( true );
      // Caches off so each expand fetches fresh data from the server.
      urlConn.setUseCaches( false );      
      urlConn.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );      
      try{
          // Read data from the servlet.
          reader = new BufferedReader(new InputStreamReader(urlConn.getInputStream(), "UTF-8"), BUFFER_SIZE);
      } catch ( IOException e ){
         e.printStackTrace();
         IOException ioe = new IOException("There was no data returned from the requested JSP.");
         ioe.initCause(e);
         throw ioe;    
      } catch ( Exception e ) {
         e.printStackTrace();
         throw new Exception( "An exception occurred when attempting to process data from the requested" + " JSP.", e );
      } // try
      urlConn = null;
      return reader;
    } // end of openReader
    
} // end of class
