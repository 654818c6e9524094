/*
 * Supplies a ZipOutputStream that writes to a file given by a directory and a file name, either
 * the system temp directory with a fixed default name or a path split into its parent and name,
 * which subclasses may replace before the stream is opened.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.tools.DatabaseToolException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

public class FileZipOutputProvider implements ZipOutputStreamProvider {

    private static final String DEFAULT_ZIP_FILE_NAME = "prmdatabase.zip";

    private String m_zipPath;

    private String m_zipName;

    public FileZipOutputProvider() {
        m_zipPath = System.getProperty("java.io.tmpdir");
        m_zipName = DEFAULT_ZIP_FILE_NAME;
    }

    /**
     * The path is split, so "exports/out.zip" gives directory "exports" and name "out.zip"; a bare
     * "out.zip" leaves the directory null, and new File(null, name) then resolves the name against
     * the working directory.
     */
    public FileZipOutputProvider(String path) {
        File file = new File(path);
        m_zipName = file.getName();
        m_zipPath = file.getParent();
    }

    @Override
    public ZipOutputStream getOutputStream() throws DatabaseToolException {
        ZipOutputStream output;
        try {
            // Each call opens a new stream, which replaces any existing file, and the caller must
            // close it.
            output = new ZipOutputStream(new FileOutputStream(new File(m_zipPath, m_zipName)));
        } catch (FileNotFoundException e) {
            throw new DatabaseToolException("Unable to open the file " + m_zipName + " in " + m_zipPath + " for writing output", e);
        }
        return output;
    }

    protected final String getZipName() {
        return m_zipName;
    }

    protected final void setZipName(String zipName) {
        m_zipName = zipName;
    }

    protected final String getZipPath() {
        return m_zipPath;
    }

    protected final void setZipPath(String zipPath) {
        m_zipPath = zipPath;
    }
}
