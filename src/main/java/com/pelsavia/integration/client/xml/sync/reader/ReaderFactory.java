/*
 * Chooses a Reader by the form of its input: an XML string gets a streaming StAX reader, while a
 * parsed DOM Document gets a DOMReader.
 */
package com.pelsavia.integration.client.xml.sync.reader;

import com.pelsavia.integration.client.xml.xmlimporter.reader.ReaderException;
import org.w3c.dom.Document;

public class ReaderFactory {

    public static Reader createReader(String xml) throws ReaderException {
        return new StAXCursorReader(xml);
    }

    public static Reader createReader(Document doc) throws ReaderException {
        return new DOMReader(doc);
    }
}
