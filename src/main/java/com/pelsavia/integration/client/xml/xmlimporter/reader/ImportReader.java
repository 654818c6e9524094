package com.pelsavia.integration.client.xml.xmlimporter.reader;

import com.pelsavia.integration.client.xml.io.Node;

import java.util.List;

/**
 * This interface represents the functions for reading xml import file.
 */
public interface ImportReader
{
    /**
     * Get a list of nodes, from the same type of object, that have been 
     * read from the import file.
     * 
     * @param bDTDValidation Flag given by the caller
     * 
     * @return A list of nodes, from the same type of object, read from
     * the import file. Return null if no node has been read.
     * 
     * @throws ImportReaderException
     */
    List<Node> getNodes(boolean bDTDValidation) throws ImportReaderException;
    
    /**
     * Open the next project in the import file.
     * 
     * @return The project node. Return null if there is no more project
     * object in the import file.
     * 
     * @throws ImportReaderException
     */
    Node openNextProject() throws ImportReaderException;

    /**
     * Get the name of the next object to be parsed.
     * 
     * @return The object name. Return null if the parser is
     * not at an object start.
     */
    String getNextObjectName();

    /**
     * Close the stream read and file stream.
     *
     * @throws ImportReaderException
     */
    void close() throws ImportReaderException;
}
