/*
 * Supplies CSDF and GCDF rows from a sample data zip to the retrievers inherited from
 * CustomFieldRows. The zip is either a file, given directly or as a folder holding
 * sample_data.zip, or a classpath resource chosen from a sample connect string and a schema's type
 * and version. Each rows call opens the zip and finds the entry named after the table plus .xml.
 * It then turns the attributes of every ROW element into a map keyed by upper-case attribute name.
 */
package com.pelsavia.database.tools;

import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.tools.Dataloader.input.ZipInputEntry;
import com.pelsavia.database.tools.Dataloader.input.ZipInputter;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the custom column definitions from the CSDF and GCDF tables of a sample data zip (one
 * XML entry per table, one ROW element per row).
 */
public class RetrieveExpCustomfieldInfoFromSampleDataZip extends CustomFieldRows
{
    public static final String SAMPLE_DATA_FILE = "sample_data.zip";

    public final RetrieveExpCustomFieldInfo<CSDFRecord> m_csdfRecordRetriever = csdf();
    public final RetrieveExpCustomFieldInfo<GCDFRecord> m_gcdfRecordRetriever = gcdf();

    private final String m_file;
    private final URL m_url;

    /** @param path the sample data zip, or the folder holding sample_data.zip */
    public RetrieveExpCustomfieldInfoFromSampleDataZip(String path)
    {
        File f = new File(path);
        // A folder "data" becomes data/sample_data.zip; any other path, even one that does not
        // exist, is used as it is.
        m_file = f.isDirectory() ? new File(f, SAMPLE_DATA_FILE).getPath() : path;
        m_url = null;
    }

    /**
     * @param connectString sample:NAME
     * @param schema the schema whose sample data resources (sampledata/TYPE_maj_min_rel/) hold NAME
     */
    public RetrieveExpCustomfieldInfoFromSampleDataZip(String connectString, SchemaInfo schema)
    {
        m_file = null;
        // getResource returns null when no such resource exists, and rows then reports that no
        // sample data was found.
        m_url = getClass().getResource("/sampledata/" + schema.getSchemaType() + "_"
            + new ProductVersion(schema.getMajVersion(), schema.getMinVersion(), schema.getRelVersion()) + "/"
            + new ConnectStringParse(connectString).getSampleString());
    }

    List<Map<String, String>> rows(String table) throws Exception
    {
        if (m_file == null && m_url == null)
            throw new IllegalStateException("No sample data found");
        ZipInputter zip = m_file != null ? new ZipInputter(m_file) : new ZipInputter(m_url);
        zip.open();
        final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        ZipInputEntry entry = zip.getEntry(table + ".xml");
        // A zip without the table's entry gives no rows, so the retriever returns an empty
        // collection.
        if (entry == null)
            return rows;
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // External entities are switched off, so parsing reads only the entry's own content.
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.newSAXParser().parse(new InputSource(entry.getReader()), new DefaultHandler()
        {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes atts)
            {
                // Only ROW elements become rows, wherever they are nested; other elements are
                // ignored.
                if (!qName.equals("ROW"))
                    return;
                Map<String, String> row = new HashMap<String, String>();
                for (int i = 0; i < atts.getLength(); i++)
                    row.put(atts.getQName(i).toUpperCase(), atts.getValue(i));
                rows.add(row);
            }
        });
        return rows;
    }
}
