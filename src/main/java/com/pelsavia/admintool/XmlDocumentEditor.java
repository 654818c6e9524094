/*
 * Upgrades a stored configuration. upgradeConfiguration reads it by name through CfgAccessMgr,
 * parses it, runs normalize, stamps version 7.0 on the root and writes it back. normalize enforces
 * the schema from AdminSchema with SchemaEnforcer and then applies every registered ConfigMutator
 * to the enforced document, so mutators must be added before an upgrade runs.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.util.SchemaEnforcer;
import com.pelsavia.infr.admin.AdminSchema;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.MetaCfg;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlDocumentEditor
{
	/**
	 * A HashSet keeps no order, so mutators run in no defined order and must not depend on one
	 * another; equal mutators are kept only once.
	 */
	Set<ConfigMutator> mutators = new HashSet<ConfigMutator>();
	
	public void addMutator(ConfigMutator mutator)
	{
		mutators.add(mutator);
	}

	public boolean upgradeConfiguration(String configurationName)
	{
		InputStream xsdStream = null;
		try
		{
			MetaCfg metaCfg = new MetaCfg();
			CfgAccessMgr cam = new CfgAccessMgr(metaCfg);
			String config = cam.readConfig(configurationName);
			
			DocumentBuilderFactory dbf =  DocumentBuilderFactory.newInstance();
			// Coalescing turns CDATA sections into plain text merged with adjacent text nodes.
			dbf.setCoalescing(true);
			// Do not resolve external entities or DTDs in the stored configuration
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document xml = db.parse(new InputSource(new StringReader(config)));
			
			normalize(xml);
			
			TransformerFactory tf = TransformerFactory.newInstance();  
			Transformer t = tf.newTransformer();
			StringWriter sw = new StringWriter();
			// The same version string goes in the root attribute and in the update call.
			xml.getDocumentElement().setAttribute("version", "7.0");
			t.transform(new DOMSource(xml), new StreamResult(sw));
			cam.updateConfiguration(configurationName, sw.toString(), "7.0");
			
			return true;
		}
		catch (Exception ex)
		{
			System.out.println("Failed upgrading configuration: " + configurationName);
			ex.printStackTrace();
			return false;
		}
		finally
		{
			IOCloserUtils.close(xsdStream);
		}
	}
	
	public void normalize(Document config) throws Exception
	{
		InputStream xsdStream = null;
		
		try
		{
			DocumentBuilderFactory dbf =  DocumentBuilderFactory.newInstance();
			dbf.setCoalescing(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			xsdStream = AdminSchema.getCfgSchema();
			Document xsd = db.parse(new InputSource(xsdStream));
	
			SchemaEnforcer enforcer = new SchemaEnforcer(config, xsd);
			// The mutators work on the document that enforce returns.
			config = enforcer.enforce();
			for (ConfigMutator mutator : mutators)
			{
				mutator.mutate(config);
			}
		}
		finally
		{
			// Closes the schema stream even when parsing or a mutator throws.
			IOCloserUtils.close(xsdStream);
		}
	}
}
