/*
 * Checks that a binary field is read back as the exact original bytes, including bytes that are
 * not valid text. In the XML, the field's attribute value is the prefix b64 followed by Base64
 * text, and XMLRowGenerator passes each row to an XMLRowHandler callback that captures the field's
 * bytes.
 */
package com.pelsavia.database.common.container;

import static org.junit.Assert.*;

import com.pelsavia.database.common.Base64;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

public class RowDataHandlerTest {

    @Test
    public void aBase64BlobKeepsBytesThatAreNotText() throws Exception {
        // 0xFF, a lone 0x81 and a trailing 0xC3 are not valid UTF-8, so the bytes would not
        // survive a round trip through text decoding.
        final byte[] data = { (byte) 0xFF, 0x00, (byte) 0x81, (byte) 0xC3 };
        // This is a one-element array so the anonymous handler can hand the bytes back to the test
        // method.
        final byte[][] read = new byte[1][];
        XMLRowGenerator gen = new XMLRowGenerator();
        gen.setReader(new BufferedReader(new StringReader("<DATAPACKET><METADATA><FIELDS>"
                + "<FIELD attrname=\"DATA\" fieldtype=\"bin.hex\" SUBTYPE=\"Binary\"/></FIELDS></METADATA>"
                + "<ROWDATA><ROW DATA=\"b64" + Base64.encodeBytes(data) + "\"/></ROWDATA></DATAPACKET>")));
        gen.setRowhandler(new XMLRowHandler() {
            public void processMetaData(RowContainer rc) {}
            // The XML has one ROW, so this runs once and keeps that row's bytes.
            public void processRow(RowContainer rc, int row) { read[0] = rc.get("DATA").getBytes(); }
        });
        gen.run();
        assertArrayEquals(data, read[0]);
    }
}
