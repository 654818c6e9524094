/*
 * Reads a schema's specification XML from the classpath and indexes its HISTORY entries by
 * version. create first reads the VERSION attribute of the root PrimaveraDatabaseSchema element.
 * It then parses the document again into a DOM to collect every HISTORY child. The latest entry is
 * the history entry whose version equals that root VERSION.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaJarUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class reads an installed schema's SchemaSpecification XML file, and 
 * retrieves version information about the schema in question.
 * 
 *
 */
public class ProductUpgradeVersionMap
{
	/**
	 * Keyed by the VERSION attribute of each HISTORY element. It is filled once in the constructor
	 * and not changed afterwards.
	 */
	private final Map<String, ProductUpgradeVersionInfo> m_versionInfoMap = 
		new HashMap<String, ProductUpgradeVersionInfo>(); 
		    
	/**
	 * The history entry that matches the root VERSION; null when no HISTORY element carries that
	 * version.
	 */
	private final ProductUpgradeVersionInfo m_lastest;
    
	private ProductUpgradeVersionMap(
	    final ProductUpgradeVersionInfo latest,
		final Map<String, ProductUpgradeVersionInfo> versionMap)
	{
		m_versionInfoMap.putAll(versionMap);
		
		m_lastest = latest;
	}
	
	public ProductUpgradeVersionInfo get(
		final String			schemaVersion)
	{
		// Returns null for a version that has no HISTORY entry.
		return m_versionInfoMap.get(schemaVersion);
	}

    /**
     * Returns the Schema XML Input Source for a given schema
     * 
     * @param schemaJar         The schema to read the XML document for
     * @return                  The XML InputSource object representing the Schema XML
     */
    private static InputSource getSchemaXMLInputSource(
    	final SchemaInfo			schemaJar)
    {
        InputSource is = null;
        
    	// The spec file name is resolved to an "install" resource path for the schema jar, then
    	// opened with the system class loader.
    	String schemaSpecFileLoc = SchemaJarUtil.getSchemaSpecFilename(schemaJar);
                    		
   		schemaSpecFileLoc = SchemaJarUtil.getResource(schemaJar,"install",schemaSpecFileLoc);
           	
   		is = new InputSource(new InputStreamReader(ClassLoader.getSystemResourceAsStream(schemaSpecFileLoc)));

    	// Each call opens a new stream. create calls this twice because the XPath evaluation
    	// consumes the first stream.
    	return is;
    }
    
	public static ProductUpgradeVersionMap create(
		final SchemaInfo			schemaJar)
	throws XPathException, ParserConfigurationException, SAXException, IOException
	{
		final XPathFactory xPathFactory = XPathFactory.newInstance();
		final XPath xPath = xPathFactory.newXPath();
		final XPathExpression xPathExpr = xPath.compile("/PrimaveraDatabaseSchema");

		String latestSchemaVersion = null;

		final InputSource is = getSchemaXMLInputSource(schemaJar);	
    
        // Evaluating against an InputSource parses the whole document just to fetch the root node.
        final Node schemaSpecificationNode =
            (Node) xPathExpr.evaluate(is, XPathConstants.NODE);        
        
        final NamedNodeMap nodeMap = schemaSpecificationNode.getAttributes();
        
        final Node schemaVersionNode = nodeMap.getNamedItem("VERSION");
        
        // The root VERSION is the current schema version; it selects the latest entry at the end.
        latestSchemaVersion = schemaVersionNode.getNodeValue();
        
        final XPathExpression xPathExpressionForHistory = xPath.compile("/PrimaveraDatabaseSchema/HISTORY");
		 
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        final DocumentBuilder builder = factory.newDocumentBuilder();
       
        final Document doc = builder.parse(getSchemaXMLInputSource(schemaJar));	            	
        
        final NodeList historyNodes = (NodeList) xPathExpressionForHistory.evaluate(doc, XPathConstants.NODESET);
        
        final int numHistoryNodes = historyNodes.getLength();

        final Map<String, ProductUpgradeVersionInfo> infoMap = 
        	new HashMap<String, ProductUpgradeVersionInfo>();
        // Every HISTORY element is read for VERSION, UPGRADE_FILE, VERSION_SHORT_NAME and
        // VERSION_NAME. All four are required, and a missing one ends create with an exception.
        for(int index = 0;
        	index < numHistoryNodes;
        	++index)
        {
        	final Node node = historyNodes.item(index);
        	
        	final Node versionNode = node.getAttributes().getNamedItem("VERSION");
        	final Node upgradeFileNode = node.getAttributes().getNamedItem("UPGRADE_FILE");
        	final Node versionShortNameNode = node.getAttributes().getNamedItem("VERSION_SHORT_NAME");
        	final Node versionNameNode = node.getAttributes().getNamedItem("VERSION_NAME");
        	
            final String historyVersion = versionNode.getNodeValue();
            final String upgradeFile = upgradeFileNode.getNodeValue();
            final String versionShortName = versionShortNameNode.getNodeValue();
            final String versionName = versionNameNode.getNodeValue();
           
            // A repeated VERSION replaces the earlier entry. Example: HISTORY entries for "1.0"
            // and "2.0", with a root VERSION of "2.0", give a two-entry map whose latest is the
            // "2.0" entry.
            infoMap.put(historyVersion,
            	new ProductUpgradeVersionInfo(
            		historyVersion, 
            		upgradeFile,
            		versionShortName,
            		versionName));
        }
        
		return new ProductUpgradeVersionMap(infoMap.get(latestSchemaVersion), infoMap);
	}


	/**
	 * Returns an accessor method for lastest
	 * @return lastest
	 */
	public final ProductUpgradeVersionInfo getLastest()
	{
		return m_lastest;
	}	
}
