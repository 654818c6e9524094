/*
 * Holds one column's name, generic type, declared size and value, keeping text in a String and
 * binary content in a byte array. setValue validates or normalizes text according to the current
 * type, so the type has to be set before the value; the typed setters (setInt, setDouble, setDate,
 * setBytes) set the type themselves. DATE values are stored as "yyyy-MM-dd HH:mm:ss" text and
 * rendered for XML in a compact T form. BLOB and IMAGE values go to XML as Base64.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.Base64;
import com.pelsavia.database.common.GenericDataTypes;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdom.Text;
import org.jdom.output.XMLOutputter;

/**
 * Class containing all information for a single column. Note that the class does not yet have the
 * notion of what it means to be NULL (versus an empty string).
 * 
 */
public class RowElement {

    /**
     * Storage format for DATE values: setValue stores every DATE in this form, and parseDate reads
     * it back.
     */
    static final DateFormat DATE_FORMAT_W_DASHES  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only when building the XML form, which convertToXMLSafeString turns into
     * yyyyMMddTHH:mm:ss000.
     */
    static final DateFormat DATE_FORMAT_WO_DASHES = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

    private GenericDataTypes m_type               = GenericDataTypes.STRING;
    private String           m_data               = "";
    private String           m_name               = "";
    /**
     * 0 means no declared size; getSize then reports the current data length.
     */
    private int              m_size               = 0;

    /**
     * Starts as an empty array, not null, so dataSize and getBase64 work before any bytes are set.
     */
    private byte[]           m_bytes              = new byte[0];

    public void setName(String name) {
        m_name = name;
    }

    /**
     * For BLOB this is a byte count; for every other type it is the String's character count.
     */
    private int dataSize() {
        if (getType() == GenericDataTypes.BLOB) {
            return m_bytes.length;
        } else {
            return m_data.length();
        }
    }

    public int getSize() {
        if (m_size == 0) {
            return dataSize();
        }
        return m_size;
    }

    public void setSize(int size) {
        m_size = size;
    }

    public String getName() {
        return m_name;
    }

    public void setType(GenericDataTypes type) {
        m_type = type;
    }

    public GenericDataTypes getType() {
        return m_type;
    }

    /**
     * Accepts only digits and the characters E, -, comma and dot, in any order. So "1-2" passes
     * while "+5" and "1e5" fail, and an empty string passes because the loop never runs.
     */
    private boolean isNumeric(String s) {
        for (int i = 0; i < s.length(); ++i) {
            if (!Character.isDigit(s.charAt(i)) && s.charAt(i) != 'E' && s.charAt(i) != '-'
                    && s.charAt(i) != ',' && s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles three shapes: text containing T is read as the compact XML form, exactly 8
     * characters are read as yyyyMMdd at midnight, and anything else is parsed with dashes as it
     * stands.
     */
    private Date parseDate(String s) throws ParseException {
        // xmlgregoriancalendar when set comes out like this--format back to usual format
        if (s.contains("T")) {
            // In the T form, characters 0-3, 4-5 and 6-7 are year, month and day, and 9-16 are
            // HH:mm:ss, so the trailing "000" is dropped; the string needs at least 17 characters.
            s = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                    + s.substring(9, 17);
        } else if (s.length() == 8) {
            s = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " 0:0:0";
        }
        return DATE_FORMAT_W_DASHES.parse(s);
    }

    private String convertToString(Date d) {
        return DATE_FORMAT_W_DASHES.format(d);
    }

    private String convertToXMLSafeString(Date d) {
        String ds = DATE_FORMAT_WO_DASHES.format(d);
        // The formatter gives "yyyyMMdd HH:mm:ss"; the space becomes T and "000" is appended,
        // which is the shape the T branch of parseDate reads back.
        return ds.replace(" ", "T") + "000";
    }

    public void setValue(String val) throws Exception {
        // Numbers are only checked character by character, not parsed, so getInt or getDouble can
        // still fail later. DATE values are normalized to the storage format. BLOB, IMAGE and
        // BINARY values also fill m_bytes.
        if (m_type == GenericDataTypes.INTEGER || m_type == GenericDataTypes.NUMBER) {
            if (!isNumeric(val)) {
                throw new Exception("Value not of a valid numeric type (" + val + ") for element "
                        + m_name);
            }
        } else if (m_type == GenericDataTypes.DATE) {
            try {
                // The parse-and-format round trip stores an 8-character "yyyyMMdd" input as
                // "yyyy-MM-dd 00:00:00", so all stored dates share one format.
                val = convertToString(parseDate(val));
            } catch (ParseException ex) {
                throw new Exception(
                        "Value not of a valid date string.  Type is YYYY-MM-DD HH:mm:ss.s");
            }
        } else if (m_type == GenericDataTypes.BLOB || m_type == GenericDataTypes.IMAGE) {
            // BLOB and IMAGE use the platform default charset, while BINARY below uses UTF-8.
            m_bytes = val.getBytes();
        } else if (m_type == GenericDataTypes.BINARY) {
            m_bytes = val.getBytes(Charset.forName("UTF-8"));
        }
        // The text is kept for every type, including the byte-backed ones.
        m_data = val;
        if (m_data != null) {
            // Any size given earlier through setSize is replaced here by the value's length.
            m_size = m_data.length();
        } else {
            m_size = 0;
        }
    }

    public String getValue() {
        // A BLOB is read from its bytes using the default charset, so values set with setBytes
        // also come back as text; other types return m_data, with null mapped to an empty string.
        if (m_type == GenericDataTypes.BLOB) {
            return new String(m_bytes);
        }
        if (m_data == null) {
            return new String();
        }
        return m_data;
    }

    private String xmlSafeString(String s) {
        XMLOutputter xout = new XMLOutputter();
        // A single NUL character is returned as an empty string.
        if (s.length() == 1) {
            byte[] bytes = s.getBytes();
            if (bytes[0] == 0) {
                return "";
            }
        }
        Text t = new Text(s);
        // XMLOutputter escapes &, < and > in text; double quotes are replaced afterwards so the
        // result can also be placed inside an attribute value.
        return xout.outputString(t).replaceAll("\"", "&quot;");
    }

    /**
     * Return a valid xml string
     */
    public String getXMLSafeValue() throws Exception {
        // STRING, MEMO and XMLTYPE are escaped, BLOB and IMAGE become Base64, and DATE becomes the
        // compact T form; every other type is returned as stored.
        if (m_type == GenericDataTypes.STRING
                || m_type == GenericDataTypes.MEMO
                || m_type == GenericDataTypes.XMLTYPE) {
            return xmlSafeString(m_data);
        } else if (m_type == GenericDataTypes.BLOB || m_type == GenericDataTypes.IMAGE) {
            return getBase64();
        } else if (m_type == GenericDataTypes.DATE) {
            try {
                return convertToXMLSafeString(parseDate(m_data));
            } catch (ParseException ex) {
                throw new Exception(ex.getMessage());
            }
        }
        return m_data;
    }

    public void setInt(int val) throws Exception {
        setType(GenericDataTypes.INTEGER);
        setValue(String.valueOf(val));
    }

    public int getInt() {
        // Parses the stored text, so a value that passed isNumeric, such as "1.5" or "1,000",
        // still throws NumberFormatException here.
        return Integer.parseInt(m_data);
    }

    public void setDouble(double val) throws Exception {
        setType(GenericDataTypes.NUMBER);
        setValue(String.valueOf(val));
    }

    public double getDouble() {
        return Double.parseDouble(m_data);
    }

    public void setDate(Date val) throws Exception {
        setType(GenericDataTypes.DATE);
        // setValue parses this text again and formats it with the same pattern, so the stored text
        // is unchanged.
        setValue(convertToString(val));
    }

    public Date getDate() throws Exception {
        try {
            return parseDate(m_data);
        } catch (ParseException ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public void setBytes(byte[] bytes) {
        setType(GenericDataTypes.BLOB);
        m_bytes = bytes;
        // Unlike setValue, this leaves m_data as it was; BLOB readers such as getValue and
        // getBase64 use the bytes instead.
        m_size = bytes.length;
    }

    public byte[] getBytes() {
        return m_bytes;
    }

    public String getBase64() {
        // Byte-backed types encode m_bytes; other types, BINARY included, encode the text's
        // default-charset bytes.
        if (m_type == GenericDataTypes.BLOB || m_type == GenericDataTypes.IMAGE) {
            return Base64.encodeBytes(m_bytes);
        } else {
            return Base64.encodeBytes(m_data.getBytes());
        }
    }

    /**
     * The parameter tells you whether you want this to be handled as Oracle or not. For instance,
     * if the string is empty and the returned value is passed off to something that doesn't treat
     * empty as null and it goes into a non-nullable field, it's going to fail.
     * 
     * @param treatEmptyStringAsNull whether an empty value counts as null
     */
    public boolean isNull(boolean treatEmptyStringAsNull) {
        // For byte-backed types only the array counts; an empty array counts as null only when
        // empty strings are treated as null.
        if (m_type == GenericDataTypes.BLOB || m_type == GenericDataTypes.IMAGE || m_type == GenericDataTypes.BINARY) {
            if (m_bytes == null) {
                return true;
            }
            return treatEmptyStringAsNull && m_bytes.length == 0;
        }
        // Example: with m_data "", the result is true when treatEmptyStringAsNull is true and
        // false when it is false.
        if (m_data == null) {
            return true;
        }
        if (treatEmptyStringAsNull) {
            if (m_data.length() == 0) {
                return true;
            }
        }
        return false;
    }

    public void setEmpty() {
        // Name and type are kept so the element can be refilled for the next row; m_size goes back
        // to 0, so getSize falls back to the data length.
        m_data = "";
        m_bytes = new byte[0];
        m_size = 0;
    }
}
