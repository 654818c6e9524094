/*
 * Indexes schema jar files by the SchemaInfo built from each jar's path, and reads a workflow XML
 * inside each jar into a SchemaActions object as soon as the jar is added. A new entry finds the
 * jar entry install/<type>_<maj>_<min>_<rel>/SchemaWorkflow.xml and runs a SAX parse. The parse's
 * root link hands a "schema" element to SchemaNode, which fills the SchemaActions. get then
 * returns the steps for one ActionClass from that entry, and getProductSchemas lists the
 * registered schemas of one type in sorted order. Read and parse failures are printed, and the
 * entry keeps whatever the SchemaActions holds at that point.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaInfoImpl;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.dbmt.xml.util.SimpleHandler;
import com.pelsavia.database.tools.dbmt.xml.util.workflow.nodes.SchemaNode;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;
import com.pelsavia.database.tools.dbmti.xml.util.NodeLink;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A mapping of SchemaInfo to jar files and SchemaActions
 */
public class SchemaMap
{
    /**
     * Keyed by SchemaInfo equality, so lookups depend on SchemaInfo's equals and hashCode.
     */
    private final Map<SchemaInfo, SchemaMapEntry> m_schemaMap;

    public SchemaMap()
    {
        m_schemaMap = new HashMap<SchemaInfo, SchemaMapEntry>();
    }

    /**
     * Does jar I/O right away, because the SchemaMapEntry constructor parses the workflow file.
     */
    public void add(JarFile jar)
    {
        SchemaInfo schema = SchemaInfoImpl.createFromFile(
                new File(jar.getName()));

        // A jar whose SchemaInfo equals one already present replaces the earlier entry.
        m_schemaMap.put(schema, new SchemaMapEntry(jar));
    }

    /**
     * An unknown schema is printed to standard out and gives a new empty list rather than null, so
     * callers can iterate without a check.
     */
    public List<ParameterizedJobFactory<?>> get(SchemaInfo schema, ActionClass ac)
    {
        SchemaMapEntry se = m_schemaMap.get(schema);
        if (se == null)
        {
            System.out.println("No Schemas Found for " + schema);
            return new ArrayList<ParameterizedJobFactory<?>>();
        }
        return se.getActions().getSteps(ac);
    }

    /**
     * Types are compared with ==, and the result is ordered by SchemaInfo's natural ordering. If
     * no schema matches, it returns a zero-length array.
     */
    public SchemaInfo[] getProductSchemas(SchemaType schemaType)
    {
        List<SchemaInfo> schemas = new ArrayList<SchemaInfo>();
        for (SchemaInfo candidate : m_schemaMap.keySet())
        {
            if (candidate.getSchemaType() == schemaType)
                schemas.add(candidate);
        }

        SchemaInfo[] schemaArray = new SchemaInfo[schemas.size()];
        for (int i = 0; i < schemas.size(); i++)
            schemaArray[i] = schemas.get(i);

        Arrays.sort(schemaArray);
        return schemaArray;
    }

    private SchemaActions createSchemaActions(JarFile jarFile)
    {
        SchemaActions sa = new SchemaActions();

        // A jar without the expected workflow entry yields an empty SchemaActions.
        ZipEntry entry = jarFile.getEntry(getSchemaFileLocationFromJarFile(jarFile));
        if (entry == null)
            return sa;
        try
        {
            InputStream is = jarFile.getInputStream(entry);
            if (is != null)
            {
                try
                {
                    parseSchemaWorkflowFile(is, sa);
                } catch (SAXException e)
                {
                    // A SAXException from the parse ends here, so the entry is built anyway.
                    e.printStackTrace();
                }
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return sa;
    }

    /**
     * Reads the stream into sa through the root link. Parser configuration and I/O errors are
     * printed here, while SAXException goes up to the caller.
     */
    private void parseSchemaWorkflowFile(InputStream is, SchemaActions sa)
            throws SAXException
    {
        NodeLink root = createStartNode(sa);
        SimpleHandler saxHandler = new SimpleHandler(root);

        try
        {
            // Parse the schema workflow file
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();
            saxParser.parse(is, saxHandler);
        } catch (ParserConfigurationException pce)
        {
            pce.printStackTrace();
        } catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    /**
     * @param jarFile jar file from which we get the schemaInfo.
     * @return the location of the workflow xml for the schema from the given JarFile.
     */
    public String getSchemaFileLocationFromJarFile(JarFile jarFile)
    {
        // Works from the jar's file name alone, not its full path. If the type prints as T and the
        // three versions format as a, b and c, the result is install/T_a_b_c/SchemaWorkflow.xml,
        // which uses the '/' separator of jar entry names.
        SchemaInfo schemaInfo =
                SchemaInfoImpl.createFromFileName(new File(jarFile.getName()).getName());

        String majorVersion =
                ProductVersion.format(schemaInfo.getMajVersion());
        String minorVersion =
                ProductVersion.format(schemaInfo.getMinVersion());
        String releaseVersion =
                ProductVersion.format(schemaInfo.getRelVersion());

        StringBuilder schemaDirName = new StringBuilder();
        schemaDirName.append("install/").append(schemaInfo.getSchemaType());
        schemaDirName.append("_").append(majorVersion);
        schemaDirName.append("_").append(minorVersion);
        schemaDirName.append("_").append(releaseVersion).append("/");
        schemaDirName.append("SchemaWorkflow.xml");

        return schemaDirName.toString();
    }

    /**
     * Builds the root of the handler chain at path "/". Only an element named "schema" gets a
     * handler, and any other name gets null. The same sa goes to SchemaNode, which is how parsing
     * fills the caller's SchemaActions.
     */
    private static final NodeLink createStartNode(final SchemaActions sa)
    {
        return new NodeLink()
        {
            @Override
            public NodeHandler nextNode(String nodeName, Attributes attrs)
            {
                if (nodeName.equals("schema"))
                    return new SchemaNode(attrs, sa);

                return null;
            }

            @Override
            public String path()
            {
                return "/";
            }
        };
    }

    /**
     * An inner class, not a static one, so its constructor can call the enclosing map's
     * createSchemaActions.
     */
    private class SchemaMapEntry
    {
        private final JarFile m_jarFile;
        private final SchemaActions m_actions;

        public SchemaMapEntry(JarFile jarFile)
        {
            m_jarFile = jarFile;
            m_actions = createSchemaActions(jarFile);
        }

        @Override
        public String toString()
        {
            return m_actions.toString();
        }

        public final JarFile getJarFile()
        {
            return m_jarFile;
        }

        public final SchemaActions getActions()
        {
            return m_actions;
        }
    }
}
