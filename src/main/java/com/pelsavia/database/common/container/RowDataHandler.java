/*
 * Turns a row-oriented XML document into a single reused RowContainer and passes it to an
 * XMLRowHandler. Each FIELD element adds a named, typed RowElement to the container. The first ROW
 * after a run of FIELD elements calls processMetaData once. Every ROW then clears all elements,
 * fills them from the attributes named after each element, and calls processRow with a 1-based row
 * count. The rowhandler must be set before the parser reaches a ROW, and the same container and
 * elements are overwritten on each row.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.Base64;
import com.pelsavia.database.common.GenericDataTypes;

import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class RowDataHandler extends DefaultHandler {

    /**
     * Starts true, so the first ROW triggers processMetaData even if no FIELD came before it; a
     * FIELD after rows sets it again and appends further elements.
     */
    private boolean     loadingMetaData = true;
    /**
     * Incremented before processRow, so the first row is reported as 1.
     */
    private int         row             = 0;
    XMLRowHandler       rowhandler      = null;
    RowContainer        rc              = null;

    public RowDataHandler() {
        rc = new RowContainer();
    }

    public void setRowhandler(XMLRowHandler rowhandler) {
        this.rowhandler = rowhandler;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {

        if (qName.equalsIgnoreCase("FIELD")) {
            // the loading metadata flag indicates when a new row happens right after the metadata.
            loadingMetaData = true;
            RowElement re = new RowElement();
            re.setName(atts.getValue("attrname"));
            // The type is set before any value, so the later setValue calls validate values
            // against it.
            re.setType(XMLRowGenerator.GenericDataTypeFromFieldType(atts.getValue("fieldtype"),
                    atts.getValue("SUBTYPE")));
            // WIDTH is optional; when present it must parse as an int, or parseInt throws
            // NumberFormatException, which this method does not catch.
            if (atts.getValue("WIDTH") != null) {
                int width = Integer.parseInt(atts.getValue("WIDTH"));
                re.setSize(width);
            }            
            rc.addElement(re);
        } else if (qName.equalsIgnoreCase("ROW")) {
            // once the row tag happens, the metadata is processed/loaded
            if (loadingMetaData) {
                loadingMetaData = false;
                rowhandler.processMetaData(rc);
            }
            Iterator<RowElement> i = rc.iterator();
            String value = null;
            while (i.hasNext()) {
                RowElement ire = i.next();
                // Clearing first means an attribute missing from this ROW leaves the element empty
                // instead of keeping the previous row's value.
                ire.setEmpty();
                try {
                    if (atts.getValue(ire.getName()) != null) {
                        String prelimValue = atts.getValue(ire.getName());
                        // A "b64" prefix is stripped and decoded only for LOB types; on other
                        // types the prefix stays in the value. BLOB keeps the decoded bytes as
                        // they are, since a String would replace bytes that are not valid text.
                        if (XMLRowGenerator.isLobType(ire.getType())
                                && prelimValue.startsWith("b64")) {
                            byte[] decoded = Base64.decode(prelimValue.substring("b64".length()));
                            if (ire.getType() == GenericDataTypes.BLOB) {
                                ire.setBytes(decoded);
                                continue;
                            }
                            // LOB values other than BLOB are turned back into text with the
                            // platform default charset.
                            value = new String(decoded);
                        } else {
                            value = prelimValue;
                        }
                        // setValue checks the value against the element's type; a failure, such as
                        // non-numeric text for an INTEGER, is rethrown below as a SAXException
                        // carrying only the message, which stops the parse.
                        ire.setValue(value);
                    }
                } catch (Exception e) {
                    throw new SAXException(e.getMessage());
                }
            }
            row++;
            // processRow always receives the same container, so any values it needs after this
            // call have to be read before the next ROW overwrites them.
            rowhandler.processRow(rc, row);
        } else if (qName.equalsIgnoreCase("VALUE")) {
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        if (localName.equalsIgnoreCase("ROW")) {
        }
    }
}
