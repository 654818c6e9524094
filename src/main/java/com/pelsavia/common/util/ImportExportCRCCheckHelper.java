package com.pelsavia.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

/**
 * Marks an exported XML file with a CRC32 hex code, held in an attribute of its root element, so
 * that an import can tell whether the file was changed after export.
 */
public class ImportExportCRCCheckHelper
{
    /**
     * The leading space separates the attribute from the root element's name.
     */
    private static final byte[] ATTR = " CRCHexCode=\"".getBytes(StandardCharsets.US_ASCII);

    private ImportExportCRCCheckHelper()
    {
    }

    /** Adds the hex code of the file's content to its root element. A file with no root element is left as is. */
    public static void addHexCodeToXML(String path) throws IOException
    {
        File file = new File(path);
        byte[] b = Files.readAllBytes(file.toPath());
        int pos = rootNameEnd(b);
        if (pos < 0)
            return;
        OutputStream os = new FileOutputStream(file);
        try
        {
            os.write(b, 0, pos);
            os.write(ATTR);
            // The CRC covers the original bytes, which equal the written file without the inserted
            // attribute.
            os.write((crc(b, pos, 0) + "\"").getBytes(StandardCharsets.US_ASCII));
            os.write(b, pos, b.length - pos);
        }
        finally
        {
            IOCloserUtils.close(os);
        }
    }

    /**
     * Returns true if the file holds a hex code that no longer matches its content. A file without
     * a hex code gives false.
     */
    public static boolean validateCustomAttribute(String path) throws IOException
    {
        byte[] b = Files.readAllBytes(new File(path).toPath());
        int pos = rootNameEnd(b);
        // The attribute prefix is 13 bytes, followed by 8 hex digits and a closing quote, which
        // makes 22 bytes.
        int len = ATTR.length + 9;
        if (pos < 0 || pos + len > b.length)
            return false;
        for (int i = 0; i < ATTR.length; i++)
            if (b[pos + i] != ATTR[i])
                return false;
        String code = new String(b, pos + ATTR.length, 8, StandardCharsets.US_ASCII);
        // The CRC leaves out those 22 bytes, so it covers exactly what addHexCodeToXML hashed. A
        // missing closing quote counts as a mismatch.
        return b[pos + len - 1] != '"' || !code.equals(crc(b, pos, len));
    }

    /** CRC32 of the bytes, leaving out len bytes at pos, as 8 upper case hex digits. */
    private static String crc(byte[] b, int pos, int len)
    {
        CRC32 crc = new CRC32();
        crc.update(b, 0, pos);
        crc.update(b, pos + len, b.length - pos - len);
        // %08X pads to 8 digits, so 0x1A2B gives 00001A2B and the length is always fixed.
        return String.format("%08X", crc.getValue());
    }

    /** Offset just past the root element's name, or -1. */
    private static int rootNameEnd(byte[] b)
    {
        for (int i = 0; i < b.length - 1; i++)
        {
            if (b[i] != '<')
                continue;
            byte c = b[i + 1];
            // Skips the XML declaration, processing instructions, comments and DOCTYPE.
            if (c == '?' || c == '!')
                continue;
            int j = i + 1;
            while (j < b.length && b[j] != '>' && b[j] != '/' && b[j] > ' ')
                j++;
            // Gives -1 when the name is empty or runs to the end of the data.
            return j > i + 1 && j < b.length ? j : -1;
        }
        return -1;
    }
}
