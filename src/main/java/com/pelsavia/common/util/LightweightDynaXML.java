/*
 * Builds an XML log in memory through a StAX writer that writes into a string buffer, under a root
 * element that reset opens. Callers add elements through the setParameter overloads and add nested
 * section elements through startSection and endSection. The first getResult closes the root,
 * caches the text in result, and from then on the setParameter overloads throw until reset or
 * clearParameters starts a fresh buffer. The buffer, xmlWriter and result fields are shared by
 * every method and are replaced together by reset.
 */
package com.pelsavia.common.util;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

public class LightweightDynaXML implements DynaXml {

    public static final String LOG_ROOT = "log";
    public static final String HAS_KEY_ARGS = "hasKeyArgs", KEY_ARG = "keyArg";
    public static final String NO_KEY = "logs.no_key";
    
    public static final String SECTION_ELEMENT = "section";
    public static final String SECTION_NAME = "key";
    public static final String SECTION_SIZE = "size";
    public static final String SECTION_COLLAPSED = "collapsed";

    protected StringWriter buffer;

    protected XMLStreamWriter xmlWriter;
    
    /**
     * The XML result.  Null implies it has not been retrieved.
     */
    private String result;

    /**
     * reset opens the root element, so a new instance can take writes at once; it throws if no
     * StAX writer can be created.
     */
    public LightweightDynaXML() throws Exception {
        reset();
    }
    
    @Override
    public void setResult(String result) {
    	// A non-null value is what getResult returns from then on, and it makes ensureWritable
    	// throw; the XML writer itself is not touched.
    	this.result = result;
    }

    public boolean isWritable() {
    	return result == null;
    }
    
    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#reset()
     */
    @Override
    public void reset() throws Exception {
    	// Clearing result first is what makes the new log writable again.
    	result = null;
        buffer = new StringWriter();
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        xmlWriter = factory.createXMLStreamWriter(buffer);
        xmlWriter.writeStartDocument();
        // The root is left open on purpose; the first writeEndElement in getResult closes it, so
        // every section opened must be ended before then.
        xmlWriter.writeStartElement(LOG_ROOT);
    }

    /**
     * Sets a list of items (with up to two levels deep for the parameters of an item)
     * on a key.
     * 
     * <p>
     * 
     * For example: <br>A list of projects: key(project) -> [{id: 5}, {id: 3}] will
     * result in the following XML:
     * <pre>
     *  <project id="5"</project>
     *  <project id="3"</project>
     * </pre>
     * @param key
     * @param itemKey
     * @param items
     * @return
     * @throws Exception
     */
    public LightweightDynaXML setParameter(String key, String itemKey,
            List<Map<String, String>> items) throws Exception {

        ensureWritable();
        
        // A null key falls back to NO_KEY, so an element name always exists.
        if (key == null) {
            key = NO_KEY;
        }

        xmlWriter.writeStartElement(key);
        for (Map<String, String> item : items) {
            xmlWriter.writeStartElement(itemKey);
            for (Map.Entry<String, String> entry : item.entrySet()) {
                // Entries with null values are skipped; for example {id:5, name:null} gives an
                // itemKey element with only id="5".
                if (entry.getValue() != null) {
                    xmlWriter.writeAttribute(entry.getKey(), entry.getValue());
                }
            }
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();

        return this;
    }
    
    public void startSection(String value) throws Exception {
    	this.startSection(value, null);
    }
    
    public void startSection(String value,Map<String,String> map) throws Exception {
    	
        // The section element stays open until endSection, so calls between the two nest inside
        // it; unlike the list setParameter, null map values are not filtered here.
        xmlWriter.writeStartElement(SECTION_ELEMENT);
    	xmlWriter.writeAttribute(SECTION_NAME, value);
        if(map!=null){
        	for (Map.Entry<String, String> entry:map.entrySet()) {
        		 xmlWriter.writeAttribute(entry.getKey(), entry.getValue());
        	 }
        }
    }
    
    public void endSection() throws Exception {
    	// Closes whichever element is innermost, so calls must pair with startSection.
    	xmlWriter.writeEndElement();
    }

    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#setParameter(java.lang.String, boolean)
     */
    @Override
    public DynaXml setParameter(String key, boolean value) throws Exception {
        // The text becomes "true" or "false".
        return setParameter(key, String.valueOf(value));
    }

    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#setParameter(java.lang.String, java.lang.Object)
     */
    @Override
    public DynaXml setParameter(String key, Object value) throws Exception {
    	return setParameter(key, null, null, value);
    }

    /**
     * Sets a KVP in <code>attrs</code> on element specified by key.
     * 
     * If value is "1", key==p3elementName, and attrs = [myKey, "myValue"], the XML would be
     * "<p3elementName myKey="myValue">1</p3elementName>".
     */
    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#setParameter(java.lang.String, java.lang.String[], java.util.Map, java.lang.Object)
     */
    @Override
    public LightweightDynaXML setParameter(String key, String[] keyArgs, Map<String, String> attrs, Object value) throws Exception {

        ensureWritable();
        
        if (key == null) {
            key = NO_KEY;
        }

        xmlWriter.writeStartElement(key);
        if (attrs != null) {
            for (Map.Entry<String, String> entry:attrs.entrySet()) {
                // A failing attribute is printed and skipped, so the remaining attributes are
                // still written.
                try {
                    xmlWriter.writeAttribute(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // StAX attributes must come before child content, so hasKeyArgs is written before the
        // keyArg children; key "a", keyArgs ["x"] and value 1 give <a
        // hasKeyArgs="true"><keyArg>x</keyArg>1</a>.
        if (keyArgs != null && keyArgs.length > 0) {
            xmlWriter.writeAttribute(HAS_KEY_ARGS, Boolean.TRUE.toString());
            for (String arg : keyArgs){
                setParameter(KEY_ARG, arg);
            }
        }

        if (value != null) {
            // Text follows any keyArg children; a null value leaves the element empty.
            xmlWriter.writeCharacters(String.valueOf(value));
        }

        xmlWriter.writeEndElement();

        return this;
    }
    
    private void ensureWritable() throws Exception {
    	if (result != null) {
    		throw new Exception("getResult() has already been called.  Log is closed for writting.  Call reset() to restart the log.");
    	}
    }

    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#clearParameters()
     */
    @Override
    public DynaXml clearParameters() throws Exception {
        reset();

        return this;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.common.util.DynaXml#getResult()
     */
    @Override
    public String getResult() throws Exception {
    	// Only the first call closes and caches; later calls return the cached string without
    	// writing again.
    	if (result == null) {
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            xmlWriter.flush();

            buffer.flush();
            result = buffer.toString();
    	}

        return result;
    }

}
