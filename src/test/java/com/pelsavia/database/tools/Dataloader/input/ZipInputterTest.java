/*
 * Checks that ZipInputter lists one table per file entry in a zip and none for a folder entry. The
 * table name is the file name upper-cased, without its .xml.
 */
package com.pelsavia.database.tools.Dataloader.input;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ZipInputterTest {
    @Test
    public void folderEntriesAreNoTables() throws Exception {
        File zip = File.createTempFile("load", ".zip");
        zip.deleteOnExit();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // An entry name ending in '/' marks a directory in ZipEntry, and it must not show up in
        // the table list.
        out.putNextEntry(new ZipEntry("data/"));
        out.putNextEntry(new ZipEntry("task.xml"));
        out.write("<TABLE/>".getBytes());
        out.close();
        ZipInputter in = new ZipInputter(zip.toURI().toURL());
        in.open();
        assertEquals("[TASK]", in.getTableList().toString());
    }
}
