package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.common.container.XMLRowGenerator;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.Dataloader.input.ZipInputEntry;
import com.pelsavia.database.tools.Dataloader.input.ZipInputter;

import java.net.URL;
import java.util.List;

/**
 * The implementation of the DataloaderInputDS used when the source data is a
 * Zip file. Each table is read from an XML entry of the zip file named after
 * the table.
 */
public class ZipDataloaderInputDS implements DataloaderInputDS {

    private ZipInputter m_zipIn;

    private String m_currentTable;

    private XMLRowGenerator m_xmlRowGen = new XMLRowGenerator();

    private final DSType m_dsType;

    /**
     * Create a ZipDataloaderInputDS for a zip file with the DS Type information
     * 
     * @param fileName
     *            the location of the zip file
     * @param type
     *            the data source type of the zip file
     * @throws DatabaseToolException
     *             if there is an exception in construction
     */
    public ZipDataloaderInputDS(String fileName, DSType type) throws DatabaseToolException {
        // Each table is read from an entry named after the table plus ".xml", e.g. TASK becomes
        // TASK.xml.
        this(new ZipInputter(fileName), type);
    }

    /**
     * Create a ZipDataloaderInputDS for a zip file with the DS Type information
     * 
     * @param url
     *            the location of the zip file
     * @param type
     *            the data source type of the zip file
     * @throws DatabaseToolException
     *             if there is an exception in construction
     */
    public ZipDataloaderInputDS(URL url, DSType type) throws DatabaseToolException {
        this(new ZipInputter(url), type);
    }

    /**
     * Create a ZipDataloaderInputDS for a zip file with the DS Type information
     * 
     * @param zipInput
     *            the zip inputter to read from; it is opened here
     * @param type
     *            the data source type of the zip file
     * @throws DatabaseToolException
     *             if there is an exception in construction
     */
    public ZipDataloaderInputDS(ZipInputter zipInput, DSType type) throws DatabaseToolException {
        m_dsType = type;
        m_zipIn = zipInput;
        // The zip is opened during construction, so a bad file fails here and not on first read.
        m_zipIn.open();
    }

    @Override
    public DSType getDSType() {
        return m_dsType;
    }

    @Override
    public void init(String tableName, SQLRowInserter inserter, Dataloader loader) throws DatabaseToolException {
        String entryName = tableName + ".xml";
        // Table names are used as given, so the entry name must match their case exactly.
        ZipInputEntry zipentry = m_zipIn.getEntry(entryName);
        // The same row generator is reused; every init call replaces its reader and handler, so
        // tables must be processed one at a time.
        m_xmlRowGen.setReader(zipentry.getReader());

        DataLoaderXmlHandler rowhandler = new DataLoaderXmlHandler();

        setCurrentTable(tableName);

        // The handler must get the inserter and loader before it is attached to the generator.
        rowhandler.inserter = inserter;
        rowhandler.dataloader = loader;

        m_xmlRowGen.setRowhandler(rowhandler);
    }

    @Override
    public List<String> getTableList() {
        return m_zipIn.getTableList();
    }

    /**
     * @return the currentTable
     */
    protected final String getCurrentTable() {
        return m_currentTable;
    }

    /**
     * @param currentTable
     *            the currentTable to set
     */
    protected final void setCurrentTable(String currentTable) {
        m_currentTable = currentTable;
    }

    /**
     * @return the xmlRowGen
     */
    protected final XMLRowGenerator getXmlRowGen() {
        return m_xmlRowGen;
    }

    @Override
    public void init(SQLRowInserter inserter, Dataloader loader) throws DatabaseToolException {
    }
}
