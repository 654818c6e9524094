package com.pelsavia.common.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Class HttpParser -- Class to parse HTTP data (status line, headers and an
 * optional content) from an InputStream.
 */
public class HttpParser {

   /** The 1st line of the HTTP */
    String statusLine;

    /** Our store for all the Http header values */
    Map<String, Object> headers = new TreeMap<String, Object>();

    /** The HTTP content */
    byte[] content = null;

     /** On read a NON EOF should NOT be lost, it must be used first time in the next read */
    Byte lookahead = null;

    /**
     * Create an object to parse an incoming Http stream
     */
    public HttpParser(InputStream is) throws IOException, ParseException {
        BufferedInputStream bis = new BufferedInputStream(is);
        statusLine = readLine(bis);
        if (statusLine == null) {
            throw new ParseException("Http status line not found", 1);
        }
        // Line numbers are 1-based, with the status line as line 1, and are only used as the error
        // offset in ParseException.
        int lineNo = 2;
        String line = readLine(bis);
        // An empty line ends the headers; end of stream also ends them, leaving no content to
        // read.
        while ((line != null) && (line.length() > 0)) {
            parseHeaderLine(line, lineNo++);
            line = readLine(bis);
        }
        content = readContent(bis, lineNo);
    }

    /**
     * Create an object to parse an incoming Http stream
     *
     * @param   s   The Http data
     */
    public HttpParser(String s) throws IOException, ParseException {
        // The string is encoded as UTF-8, but readLine decodes header bytes with the platform
        // default charset, so non-ASCII headers may not round-trip.
        this(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Get the Http status line from the message.  i.e.
     * <pre>
     * "HTTP/1.0 200 OK"
     * </pre>
     */
    public String getStatusLine() {
        return statusLine;
    }

    /**
     * Get the value for a header. If there are multiple headers of the same name
     * only the first one will be returned.
     *
     * @param   key    The name of the header
     */
    public String getHeader(String key) {
        // Header names are matched case-sensitively because the TreeMap uses natural String order.
        Object val = headers.get(key);
        if (val == null) {
            return null;
        }
        else if (val instanceof List) {
            // A List value means the header appeared more than once; its elements are kept in
            // arrival order.
            return (String)((List)val).get(0);
        }
        else {
            return (String)val;
        }
    }

    /**
     * Get all the values for a header. This will include multiple headers of the same
     * name. If there are no headers of this name, then this will return an array of length 0.
     *
     * @param   key    The name of the header
     */
    public String[] getHeaders(String key) {
        Object val = headers.get(key);
        if (val == null) {
            return new String[0];
        }
        else if (val instanceof List) {
            return ((String[])(((List)val).toArray(new String[((List)val).size()])));
        }
        else {
            return new String[]{(String)val};
        }
    }

    /**
     * Get all the names of headers that are in this Http message
     */
    public String[] getHeaderNames() {
        Set keys = headers.keySet();
        return (String[])(keys.toArray(new String[keys.size()]));
    }

    /**
     * Get the content length.  This will be a literal length or zero.
     */
    public int getContentLength() {
        if (content == null) {
            return 0;
        }
        return content.length;
    }

    /**
     * Get a bulk copy of all the content there is in a Http message
     */
    public byte[] getContent() {
        if (content == null) {
            return new byte[0];
        }
        else {
            // This returns the internal array, so changes made by the caller are visible to this
            // parser.
            return content;
        }
    }

    /**
     * Get a copy of a chunk of content from within the message
     *
     * @param offset The offset into the content
     * @param len    The length to get
     */
    public byte[] getContent(int offset, int len) {
        int cLen = getContentLength();
        // A negative len passes this check when offset plus len stays within bounds, and then
        // fails in the array allocation instead.
        if ((offset < 0) || ((offset + len) > cLen)) {
             throw new ArrayIndexOutOfBoundsException(
                    "offset=" + offset + ", length=" + len + "       content size = "+cLen);
        }
        byte[] b = new byte[len];
        System.arraycopy(content, offset, b, 0, len);
        return b;
    }

    /**
     * Little routine to parse off a line at a time. Lower level buffered readers can do this but this is a general purpose
     * approach using only the InputStream here.
     */
    private String readLine(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i;
        // A byte held back by the previous call is consumed first so that no input is lost between
        // lines.
        if (lookahead!=null) {
            i = lookahead.intValue();
            lookahead = null;
        } else {
            i = is.read();
        }
        while ((i >= 0) && (i != '\n') && (i != '\r')) {
            baos.write((byte)i);
            i = is.read();
        }
        if (i>=0) {
            int oldi = i;
            // lookahead to see if there are 2 \n\n which indicate the end of
            // the http headers and commencement of the content.
            i = is.read(); // get the next char
            if (i>=0) { // if not EOF
                // keep the char for the next read, unless it is the \n of a \r\n pair
                if (oldi == i || i != '\n') {
                    lookahead = Byte.valueOf((byte)i);
                }
            }
        }
        // Null is returned only at end of stream with nothing read; an empty line returns "".
        if ((baos.size() <= 0) && (i<0)) {
            return null;
        } else {
            // Any bytes that follow a line ending are held in lookahead, so readContent must start
            // from that byte.
            return new String(baos.toByteArray());
        }
    }

    /**
     * Parse out a single line of the header
     */
    private void parseHeaderLine(String line, int lineNo) throws ParseException {

        int colonPos = line.indexOf(":");
        if (colonPos < 0) {
            throw new ParseException("Header line has no colon separator", lineNo);
        }

        String key = line.substring(0, colonPos).trim();
        String value = line.substring(colonPos + 1).trim();
        Object prevValue = headers.get(key);
        if (prevValue == null) {
            headers.put(key, value);
        }
        else if (prevValue instanceof List) {
            ((List)prevValue).add(value);
        }
        else {
            List l = new ArrayList();
            l.add(prevValue);
            l.add(value);
            headers.put(key, l);
        }
    }

    /**
     * Parse out the content of the message
     */
    private byte[] readContent(InputStream is, int lineNo) throws IOException, ParseException {
        String cl = null;
        for (String name : headers.keySet()) {
            if (name.equalsIgnoreCase("Content-Length")) {
                cl = getHeader(name);
                break;
            }
        }
        int contentLength = -1;
        if (cl != null) {
            try {
                // A negative Content-Length is accepted here and then handled as if the header
                // were missing, reading to end of stream.
                contentLength = Integer.parseInt(cl);
            }
            catch (NumberFormatException nfe) {
                ParseException pe = new ParseException("Content-Length was invalid", lineNo);
                pe.initCause(nfe);
                throw pe;
            }
        }

        byte[] customContent;

        if (contentLength >= 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(contentLength, 1024));
            int remaining = contentLength;
            // The lookahead byte belongs to the body because readLine held it back after the blank
            // line.
            if ((lookahead!=null) && (remaining > 0)) {
                baos.write(lookahead.byteValue());
                remaining--;
            }
            byte[] block = new byte[1024];
            while (remaining > 0) {
                int blockLen = is.read(block, 0, Math.min(block.length, remaining));
                // A stream that ends early yields fewer bytes than Content-Length, with no error.
                if (blockLen < 0) {
                    break;
                }
                baos.write(block, 0, blockLen);
                remaining -= blockLen;
            }
            customContent = baos.toByteArray();
        }
        else {
            if (lookahead!=null) 
                customContent = new byte[] { lookahead.byteValue() };
            else
                customContent = new byte[0];
            byte[] block = new byte[1024];
            int blockLen = is.read(block);
            while (blockLen >= 0) {
                // Each block reallocates and copies the whole buffer, so cost grows quadratically
                // with body size.
                byte[] newCustomContent = new byte[customContent.length + blockLen];
                System.arraycopy(customContent, 0, newCustomContent, 0, customContent.length);
                System.arraycopy(block, 0, newCustomContent, customContent.length, blockLen);
                customContent = newCustomContent;                
                blockLen = is.read(block);
            }
        }      
        
        return customContent;
    }
    
}
