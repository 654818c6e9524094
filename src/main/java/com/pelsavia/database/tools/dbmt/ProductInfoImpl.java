package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.suite.nodes.SuiteNode;
import com.pelsavia.database.tools.dbmti.BaseProductInfo;
import com.pelsavia.database.tools.dbmti.ProductId;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The implementation class for ProductInfo interface
 */
public class ProductInfoImpl extends BaseProductInfo
{
    private final ProductId m_productId;
    
    /**
     * set of SchemaInfo objects representing the required schemas for the current suite.
     */
    private final Set<SchemaInfo> m_reqSchemas;
    
    /**
     * set of SchemaInfo objects representing the optional schemas for the current suite.
     */
    private final Set<SchemaInfo> m_optSchemas;

    /**
     * Constructor
     */
    public ProductInfoImpl(
    	final ProductId 	productId)
    {
    	m_reqSchemas = new HashSet<SchemaInfo>();
    	m_optSchemas = new HashSet<SchemaInfo>();

        m_productId = productId;
    }
    
    /**
     * Adds a SchemaInfo object to current suite either as required schema or optional schema
     */
    public void addSchema(
		final SchemaInfo 	schemaInfo, 
		final boolean    	required)
    {
        // Each schema goes into exactly one of the two sets; both are HashSets, so duplicates
        // collapse according to SchemaInfo's equals and hashCode.
        if(required == true)
        {
            m_reqSchemas.add(schemaInfo);
        }
        else
        {
            m_optSchemas.add(schemaInfo);
        }
    }
        
    /**
     * Returns Optional Schemas
     */
    public Set<SchemaInfo> getOptionalSchemas()
    {
    	// The set returned is the live internal set, so changes a caller makes show up in this
    	// object.
    	return m_optSchemas;
    }

    /**
     * Returns Required Schemas
     */
    public Set<SchemaInfo> getRequiredSchemas()
    {
	    return m_reqSchemas;
    }

    /**
     * Returns Schema Suite
     */
    public ProductSuiteType getSuite()
    {
    	return m_productId.getType();
    }
	
    /**
     * Returns Schema Version
     */
    public ProductVersion getVersion()
    {
	    return m_productId.getVersion();
    }

    /**
     * Returns string representation of this class
     */
    public String toString()
    {
		return "[ProductInfo: " + m_productId + "]";
    }
    
    /**
     * Returns the location of the suite file inside the given schema jar file
     */
    public static String getSuiteFileLocationFromJarFile(
    	final File schemaJarFile)
    {    	
		// The location depends only on the jar's file name. For schema type PM at version 8.2.0,
		// with each part formatted by ProductVersion.format, it is
		// "install/PM_<maj>_<min>_<rel>/Suite.xml".
		final SchemaInfo info = SchemaInfoImpl.createFromFileName(schemaJarFile.getName());

		final String major = ProductVersion.format(info.getMajVersion());
		
		final String minor = ProductVersion.format(info.getMinVersion());
		
		final String release = ProductVersion.format(info.getRelVersion());
		
		final String installFileLoc = "install/" + info.getSchemaType() + "_" + major + "_" + minor + "_" + release + "/" + "Suite.xml";
		
		return installFileLoc;
	}
    	
	/**
	 * Returns suite information from a given schema jar file.
	 * This is a generic way to generate the file location for a given schema jar file.
	 * The returned ProductInfo object represents the suite information for the schema
	 * jar file provided.
	 * Note:  SuiteNode provides the infrastructure to store the information into an
	 * internal data structure.
	 * 
	 * @param schemaJarFile	The schema jar file the extract suite information out of.
	 * @return productInfo	The suite information for the schema jar file provided.
	 */
	public static ProductInfo extractFromJarFile(
		final File			schemaJarFile)
	{
		// Returns null when the jar has no Suite.xml at the derived location, when the jar cannot
		// be opened or read, or when the suite file cannot be parsed; only parse failures are
		// logged through DBMTLogger.
		final String installFileLocForUpgrade = getSuiteFileLocationFromJarFile(schemaJarFile);
		
		JarFile jarFile = null;
		try
		{
			// The JarFile is closed on every path, which also closes its entry stream.
			jarFile = new JarFile(schemaJarFile);
			final ZipEntry ze = jarFile.getEntry(installFileLocForUpgrade);
			if(ze == null)
			{
				return null;
			}
			else
			{
				final InputStream is = jarFile.getInputStream(ze);
				if(is == null)
				{
					return null;
				}
				else
				{
					try
					{
						return parseSchemaWorkflowFile(is);
					}
					catch (final Exception e)
					{
						DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.schemaloader.unabletoloadsuitefromjar", new String[] {installFileLocForUpgrade, schemaJarFile.getAbsolutePath(), e.toString()}));
						return null;
					}
				}
			}
		}
		catch (final IOException e1)
		{
			e1.printStackTrace();
		}
		finally
		{
			if (jarFile != null)
			{
				try
				{
					jarFile.close();
				}
				catch (final IOException e2)
				{
					e2.printStackTrace();
				}
			}
		}

		return null;
	}
	 	
    /**
     * Parses a suite file (Suite.xml) and returns a ProductInfo object. 
     * 
     * @param is 						Inputstream containing the suite file
     * @return							A ProductInfo object containing the parsed data
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
	private static ProductInfo parseSchemaWorkflowFile(
		final InputStream 	is) 
	throws ParserConfigurationException, SAXException, IOException
	{
		final ProductSuiteRootHandler handler = new ProductSuiteRootHandler();
		final SimpleHandler rootNodeHandler = new SimpleHandler(handler); 
		
   		SAXParserFactory.newInstance().newSAXParser().parse(
    			is, rootNodeHandler);        	
    	
    	// Null when the document's root element is not "suite".
    	return handler.getInfo();
	}    
	
    
    private static class ProductSuiteRootHandler implements NodeLink
    {
        private SuiteNode m_rootNode;

        public NodeHandler nextNode(String name, Attributes attrs)
        {
            // Only a root "suite" element is recognised; m_rootNode stays null otherwise.
            if (name.equals("suite"))
            {
                m_rootNode = new SuiteNode(attrs);
                return m_rootNode;
            }
            return null;
        }

        public String path()
        {
            return "";
        }

		public ProductInfo getInfo()
		{
			if (m_rootNode == null)
			{
				return null;
			}
			
			return m_rootNode.getInfo();
		}
    }    
}
