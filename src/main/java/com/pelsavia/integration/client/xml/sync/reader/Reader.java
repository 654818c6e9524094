package com.pelsavia.integration.client.xml.sync.reader;

import com.pelsavia.integration.client.xml.xmlimporter.reader.ReaderException;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.RequestSettings;

import java.util.List;

/** An interface for data reading. */
public interface Reader {
    /** 
     * Returns the list of objects read from the data source.
     * 
     * @param remove true if the objects are to be removed off the iterator
     * @return the list of objects.
     * @throws ReaderException
     */
    public List<ControlObject> getObjects(boolean remove) throws ReaderException;
    
    /**
     * Returns the name of the next object if any; 
     * null if no objects are to be processed.
     * 
     * @return name of next object
     */
    public String getNextObjectName();
    
    /**
     * Returns the messages of the reading process.
     * 
     * @return list of messages
     */
    public List<String> getMessages();
    
    /**
     * Returns the request settings of the caller. 
     * 
     * @return request settings   
     */
    public RequestSettings getRequestSettings();
}
