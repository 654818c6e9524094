package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.BufferedInputStream;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * 
 * Builds the default admin configuration as XML.
 * <p>
 * It is useful for creating a new config or overwriting an existing config.
 */
public class DefaultCfg
{

    public final static int SHOW_MULTIBOX = 1;
    public final static int SHOW_COALESCE = 2;
    public final static int USE_ODBC_DRIVER = 8;
    public final static int SHOW_INTGSRVR = 64;
    
	public static final String CFG_VERSION = "7.0";
	
    private boolean showMultibox = false;
    private boolean showCoalesce = false;
    private boolean showIntgsrvr = false;
    
    public final static double MIN_CFG_VERSION = 6.2054;

    private final String url;
    private final String groupId;
    private final String userName;
    private String password;
    private final String dbName;
    private final String dbDescription;
    private int showFlags;
    
    /**
     * Construct a configuration using all the info needed to build the default
     * configuration. 
     * 
     * @param strURL
     *                  the url to set in the current configuration's database
     *                  element
     * @param strUser
     *                  the username to set in the current configuration's
     *                  database element
     * @param strPassword
     *                  the password to set in the current configuration's
     *                  database element
     * @param strDBName
     *                  the name to give the database
     */
    public DefaultCfg(String strURL, String strUser, String strPassword,
            String strGroupId, String strDBName, String strDBDesc, int iShowFlags)
    {
        url = strURL;
        userName = strUser;
        this.groupId = strGroupId;
        this.dbName = strDBName;
        this.dbDescription = strDBDesc;
        this.showFlags = iShowFlags;
        
        try
        {
        	// If encryption throws, the error is only printed and password stays null, so
        	// construction still completes.
        	password = PasswordCipher.encryptWrapped(strPassword);
        }
        catch (PhoenixException e)
        {
        	e.printStackTrace();
        }
        
        // The flags are distinct powers of two, so callers can OR them together. For example, 1 |
        // 64 = 65 turns on both multibox and the integration-server values.
        if ((iShowFlags & SHOW_MULTIBOX) == SHOW_MULTIBOX)
        {
            showMultibox = true;
        }

        if ((iShowFlags & SHOW_COALESCE) == SHOW_COALESCE)
        {
            showCoalesce = true;
        }
        
        if ((iShowFlags & SHOW_INTGSRVR) == SHOW_INTGSRVR)
        {
            showIntgsrvr = true;
        }

    }

    /**
     * Construct a configuration containing a database stanza whose settings are
     * taken directly from the meta-db settings, with pretty names given to the
     * database.
     * 
     * @throws PhoenixException
     *                 if the meta-db settings cannot be obtained
     */
    public DefaultCfg() throws PhoenixException
    {
        // showFlags is left at 0 here, so every show option is off and BRE output drops General,
        // Queue and Coalesce.
        MetaCfg metaCfg = new MetaCfg();
        url = metaCfg.getMetaJDBCURL();
        userName = metaCfg.getMetaJDBCUser();
        password = PasswordCipher.encryptWrapped(metaCfg.getMetaJDBCPasswd());
        groupId = metaCfg.getMetaJDBCGroupId();
        dbName = "Default DB";
        dbDescription = "Default Database Instance";
    }
    
    /**
     * Return the BRE configuration
     * @return the configuration as XML, or an empty string on failure
     * @throws PhoenixException if BRE.xml is missing
     */    
    public String toBREString() throws PhoenixException
    {
        BufferedInputStream layoutMenu  = null;
        try 
        {             
            URL urlLayoutDocument = DefaultCfg.class.getClassLoader().getResource("com/pelsavia/infr/admin/configs/BRE.xml");
            if (urlLayoutDocument == null)
            	throw new PhoenixException("Error: BRE.xml missing from prm-infr.jar file");    
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();                            
			
			layoutMenu = new BufferedInputStream(urlLayoutDocument.openStream());
			Document doc = db.parse(layoutMenu);

			setDatabaseSettings(doc);
			if (!showMultibox)
			{
                removeElement(doc, "General");
                removeElement(doc, "Queue");
			}
			
			if (!showCoalesce)
			{
                removeElement(doc, "Coalesce");
			}
			
			if (showIntgsrvr)
			{
				Element docElem = doc.getDocumentElement();
				replaceText(doc, docElem, "ConnectionPoolResizeRate", "240000");
				replaceText(doc, docElem, "MaintenanceFrequency", "60000");
				replaceText(doc, docElem, "MaxLeaseDuration", "120000");
				replaceText(doc, docElem, "LongRunningMaxLeaseDuration", "600000");
				replaceText(doc, docElem, "MaxTaskDuration", "36000000");
				// MaintenanceFrequency is set twice here. Each call rewrites the first matching
				// element, so 120000 overwrites 60000 and is the value that ends up in the output.
				replaceText(doc, docElem, "MaintenanceFrequency", "120000");
				replaceText(doc, docElem, "RefreshRate", "3600000");
				
			}


			
            Transformer xformer = TransformerFactory.newInstance().newTransformer();  
            // 5000 is only the starting capacity. The writer grows for larger documents.
            StringWriter strWriter = new StringWriter(5000);
            xformer.transform(new DOMSource(doc), new StreamResult(strWriter));
            
            return strWriter.toString();            
        }
        catch(PhoenixException e)
        {
            throw e;
        }
        catch(Exception e)
        {
           LogMgrRegistry.getLogger2(DefaultCfg.class)
                   .error("Error building default configuration", e);           
        }
        finally
        {
            // This runs on both the success and the failure path, so the template stream is always
            // closed before the method returns.
            IOCloserUtils.close(layoutMenu);
        }
        return "" ;
    }  
    
    public String toCOMPSVRString()
    {
        BufferedInputStream layoutMenu  = null;
        try 
        {             
            URL urlLayoutDocument = DefaultCfg.class.getClassLoader().getResource("com/pelsavia/infr/admin/configs/COMPSVR.xml");
            if (urlLayoutDocument == null)
            	throw new PhoenixException("Error: COMPSVR.xml missing from prm-infr.jar file");    
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();                            
			
			layoutMenu = new BufferedInputStream(urlLayoutDocument.openStream());
			Document doc = db.parse(layoutMenu);

			setDatabaseSettings(doc);
			
            Transformer xformer = TransformerFactory.newInstance().newTransformer();  
            StringWriter strWriter = new StringWriter(5000);
            xformer.transform(new DOMSource(doc), new StreamResult(strWriter));
            
            return strWriter.toString();            
        }
        catch(Exception e)
        {
           LogMgrRegistry.getLogger2(DefaultCfg.class)
                   .error("Error building default configuration", e);           
        }
        finally
        {
            IOCloserUtils.close(layoutMenu);
        }
        return "" ;
    }  
    
    public String toTSAPPROVALString() throws PhoenixException
    {
        BufferedInputStream layoutMenu  = null;
        try 
        {             
            URL urlLayoutDocument = DefaultCfg.class.getClassLoader().getResource("com/pelsavia/infr/admin/configs/TSAPPROVAL.xml");
            if (urlLayoutDocument == null)
            	throw new PhoenixException("Error: TSAPPROVAL.xml missing from prm-infr.jar file");    
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();                            
			
			layoutMenu = new BufferedInputStream(urlLayoutDocument.openStream());
			Document doc = db.parse(layoutMenu);

			setDatabaseSettings(doc);
			// Only Queue is removed for this type. There is no General or Coalesce handling.
			if (!showMultibox)
			{
                removeElement(doc, "Queue");
			}	
			
            Transformer xformer = TransformerFactory.newInstance().newTransformer();  
            StringWriter strWriter = new StringWriter(5000);
            xformer.transform(new DOMSource(doc), new StreamResult(strWriter));
            
            return strWriter.toString();            
        }
        catch(PhoenixException e)
        {
            throw e;
        }
        catch(Exception e)
        {
           LogMgrRegistry.getLogger2(DefaultCfg.class)
                   .error("Error building default configuration", e);           
        }
        finally
        {
            IOCloserUtils.close(layoutMenu);
        }
        return "" ;
    }      

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Any failure is printed and turned into "", so toString never throws.
        try
        {
            return toXMLString();
        }
        catch (Exception e)
        {
            System.out.println("" + "Error generating Configuration: " + e.getMessage());

            return "";
        }
    }

    /**
     * The template must contain a Database element. Without one, dbElem is null and the first
     * replaceText call fails on it.
     */
    private void setDatabaseSettings(Document doc)
    {
        // Update the root element attributes with the database values
        Element rootElem = doc.getDocumentElement();

        // Update the version
        rootElem.setAttribute("version", getVersion());
        
        // Update the database element
        Element dbElem = (Element) rootElem.getElementsByTagName("Database").item(0);

        // Replace what's in the Name, Description, UserName, Password, URL elements
        // with user supplied data.
        replaceText(doc, dbElem, "Name", dbName);       
        
        replaceText(doc, dbElem, "Description", dbDescription);
        replaceText(doc, dbElem, "UserName", userName);
        
        // The password goes in as CDATA, so its characters are written as they are rather than
        // entity-escaped.
        replaceCdata(doc, dbElem, "Password", password);

        replaceText(doc, dbElem, "URL", url);
        
        replaceText(doc, dbElem, "PublicGroupId", groupId);
        
        // This value is fixed for every configuration. Nothing passed to the constructor affects
        // it.
        replaceText(doc, dbElem, "SQLServer2000TransactionIsolationLevel", "TRANSACTION_READ_UNCOMMITTED");
    }

    /**
     * Removes an element (including all children) from the document.
     * 
     * @param doc
     *                  the document
     * @param elementName
     *                  the name of the element to remove
     */
    private void removeElement(Document doc, String elementName)
    {
        // Only the first element with this name anywhere in the document is removed. Later
        // duplicates stay, and a missing name is ignored.
        Element removeEl = (Element) doc.getElementsByTagName(elementName).item(0);

        if (removeEl != null)
        {
        	removeEl.getParentNode().removeChild(removeEl);
        }
    }

    /**
     * Replaces the text in an element.
     * 
     * @param doc
     *                  the document.
     * @param root
     *                  the root node
     * @param elementName
     *                  the name of the element who's text needs to be replaced
     * @param textNode
     *                  the text that will replace the current text contents
     */
    private void replaceText(Document doc, Element root, String elementName,
            String textNode)
    {     
        // The search covers all descendants of root, not just direct children, and only the first
        // match in document order is changed. A missing element is skipped silently.
        Element elem = (Element) root.getElementsByTagName(elementName).item(0);

        if (elem != null)
        {
            // Remove all the current children...
            Node child = elem.getLastChild();

            while (child != null)
            {
                // Take the previous sibling before removing, because a detached node no longer
                // links back into the list.
                Node next = child.getPreviousSibling();
                elem.removeChild(child);
                child = next;
            }

            // Create a new text node...
            Text tn = doc.createTextNode(textNode);

            // and add it to the children...
            elem.appendChild(tn);
        }
    }

    /**
     * Replaces the contents of an element with a CDATA section.
     * 
     * @param doc
     *                  the document.
     * @param root
     *                  the root node
     * @param elementName
     *                  the name of the element who's text needs to be replaced
     * @param cdata
     *                  the text we want in the CDATA section
     */
    private void replaceCdata(Document doc, Element root, String elementName,
            String cdata)
    {
        // Same lookup rule as replaceText: the first descendant with this name, and nothing
        // happens if there is none.
        Element elem = (Element) root.getElementsByTagName(elementName).item(0);

        if (elem != null)
        {
            // Remove all the current children...
            Node child = elem.getLastChild();

            while (child != null)
            {
                Node next = child.getPreviousSibling();
                elem.removeChild(child);
                child = next;
            }

            // Create a new CDATA section...
            CDATASection sn = doc.createCDATASection(cdata);

            // and add it to the children...
            elem.appendChild(sn);
        }
    }

    /**
     * Builds the default configuration for the type named by the
     * "admin.type" system property, falling back to the BRE configuration.
     * 
     * @return The configuration as XML.
     * @throws PhoenixException
     */
    public String toXMLString() throws PhoenixException
    {
        // Matching is exact and case-sensitive. An unset or unrecognized value falls through to
        // the BRE configuration.
        String configType = System.getProperty("admin.type");
        
        if(configType != null)
        {
            if("BRE".equals(configType))
            {
                return toBREString();
            }
            else if("COMPSVR".equals(configType))
            {
                return toCOMPSVRString();
            }
            else if("TSAPPROVAL".equals(configType))
            {
                return toTSAPPROVALString();
            }
            
        }

        return toBREString();
     
            
     
    }

	/**
	 * This value is written into the root element's version attribute of every generated
	 * configuration.
	 */
	public static String getVersion()
	{
		return CFG_VERSION;
	}

    public int getShowFlags()
    {
        return showFlags;
    }
}
