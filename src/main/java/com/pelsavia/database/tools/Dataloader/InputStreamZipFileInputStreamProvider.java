/*
 * Wraps a caller-supplied InputStream as a zip input source; each getInputStream call wraps that
 * same stream again rather than reopening it, so only one read through its entries is possible,
 * and location() gives an empty string because no path is known.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.tools.DatabaseToolException;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class InputStreamZipFileInputStreamProvider implements ZipInputStreamProvider {

    private final InputStream m_input;

    public InputStreamZipFileInputStreamProvider(InputStream input) {
        super();
        m_input = input;
    }

    @Override
    public ZipInputStream getInputStream() throws DatabaseToolException {
        return new ZipInputStream(m_input);
    }

    @Override
    public String location() throws DatabaseToolException {
        return "";
    }

}
