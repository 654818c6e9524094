/*
 * Checks the zip step of import/export. Mode 2 turns an exported XML file into a same-named zip in
 * place, removing the XML and the temp folder. Mode 1 extracts a zip into the ziptempdir folder
 * beside the log. A second test checks that an entry whose path leads out of that folder is not
 * written.
 */
package com.pelsavia.integration.app.importexport;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ImportExportZipperTest {
    @Test
    public void exportedFileIsZippedInPlaceAndUnzippedBesideTheLog() throws Exception {
        // the program gets Windows paths: the parts are split at backslashes
        String base = Files.createTempDirectory("zip").toFile().getPath() + "/w\\";
        File xml = new File(base + "p.xml");
        // The folder is created beforehand so the export can be shown to remove it.
        File temp = new File(base + "ziptempdir");
        temp.mkdirs();
        Files.write(xml.toPath(), "<APIBusinessObjects/>".getBytes());

        // Mode 2 packs p.xml into p.zip in the same folder.
        ImportExportZipper.processZipFile(xml.getPath(), base + "export.log", 2);
        assertFalse(xml.exists());
        assertFalse(temp.exists());
        assertTrue(new File(base + "p.zip").isFile());

        // Mode 1 unpacks p.zip into ziptempdir under the log's folder, creating that folder again
        // after the export removed it.
        ImportExportZipper.processZipFile(base + "p.zip", base + "import.log", 1);
        File out = new File(temp, "p.xml");
        assertEquals("<APIBusinessObjects/>", new String(Files.readAllBytes(out.toPath())));
    }

    @Test
    public void entriesLeadingOutOfTheTempFolderAreNotWritten() throws Exception {
        String base = Files.createTempDirectory("zip").toFile().getPath() + "/w\\";
        File temp = new File(base + "ziptempdir");
        temp.mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(base + "bad.zip"));
        // Joined to the folder unchecked, this name would land in the folder's parent.
        zip.putNextEntry(new ZipEntry("../evil.xml"));
        zip.write(1);
        zip.close();
        ImportExportZipper.processZipFile(base + "bad.zip", base + "import.log", 1);
        assertFalse(new File(temp.getParentFile(), "evil.xml").exists());
        // Nothing is extracted at all, not even inside the folder.
        assertEquals(0, temp.list().length);
    }
}
