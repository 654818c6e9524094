package com.pelsavia.admintool;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.util.SchemaEnforcer;
import com.pelsavia.infr.admin.AdminSchema;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.MetaCfg;

import java.io.Closeable;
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

/** An updater class, which reads a stored configuration, applies the
 *  schema and the registered mutators to it, and stores it as version 6.0.
 */
public class ConfigUpdater
{
    /**
     * A HashSet gives no defined order, so mutators must not rely on running in a particular
     * sequence. Adding the same mutator twice keeps only one.
     */
    Set<ConfigMutator> mutators = new HashSet<ConfigMutator>();

    public ConfigUpdater()
    {
    }

    /** Adds a mutator.  The mutator is applied after the schema mutator
     *  to the full config document.
     */
    public void addMutator(ConfigMutator m)
    {
        mutators.add(m);
    }

    /** Updates a configuration. */
    public boolean updateConfig(String cName)
    {
        Closeable stream = null;
        try
        {
            CfgAccessMgr cam = new CfgAccessMgr(new MetaCfg());

            String really = cam.readConfig(cName);
            DocumentBuilderFactory bFac = DocumentBuilderFactory.newInstance();
            // Coalescing merges CDATA into text nodes, so the merge sees plain text values.
            bFac.setCoalescing(true);
            // stored configurations must not pull in external entities
            bFac.setFeature("http://xml.org/sax/features/external-general-entities", false);
            bFac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder dBuilder = bFac.newDocumentBuilder();
            Document d = dBuilder.parse(new InputSource(new StringReader(really)));

            applySchemaAndMutators(d);

            Transformer t =
                TransformerFactory.newInstance().newTransformer();
            StringWriter sw = new StringWriter();

            // The version attribute is stamped before serializing, so the stored text and the
            // version argument agree.
            d.getDocumentElement().setAttribute("version", "6.0");
            t.transform(new DOMSource(d), new StreamResult(sw));
            cam.updateConfiguration(cName, sw.toString(), "6.0");
        } // end try
        catch(Exception e)
        {
            e.printStackTrace();
            // Any parse, merge or store failure is reported only as false, after printing the
            // stack trace.
            return(false);
        } // end catch
        finally
        {
            IOCloserUtils.close(stream);
        } // end finally
        return(true);
    }

    /** Uses the schema to mutate the full configuration document through
     *  SchemaEnforcer, then applies the mutators.
     */
    public void applySchemaAndMutators(Document full)
        throws Exception
    {
        InputStream cfgSchema = null;
        try
        {
            DocumentBuilderFactory builderFactory =
                DocumentBuilderFactory.newInstance();
            // Parses the schema the same way as configurations, so text nodes compare alike.
            builderFactory.setCoalescing(true);

            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            cfgSchema = AdminSchema.getCfgSchema();
            Document sDoc = builder.parse(new InputSource(cfgSchema));

            // mutate from the schema
            SchemaEnforcer merger = new SchemaEnforcer(full, sDoc);
            // Mutators are applied to the document that enforce returns, which may differ from the
            // document passed in.
            Document fullDocument = merger.enforce();

            // walk through the mutators
            for(ConfigMutator m : mutators)
            {
                m.mutate(fullDocument);
            } // end for
        } // end try
        finally
        {
            IOCloserUtils.close(cfgSchema);
        } // end finally
    }
}
