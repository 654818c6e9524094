/*
 * Builds a sample_data.zip holding two custom-column rows in GCDF.xml and an empty CSDF.xml, then
 * runs CustomColumnUtil.main on it. It checks the ALTER TABLE scripts written to the or_ and ss_
 * files.
 */
package com.pelsavia.database.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import com.pelsavia.database.tools.ScriptRunner.ScriptFile;

public class CustomColumnUtilTest {
    @Test
    public void sampleDataColumnsBecomeAlterTableScriptsForBothServers() throws Exception {
        File dir = Files.createTempDirectory("ccu").toFile();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "sample_data.zip")));
        zip.putNextEntry(new ZipEntry("GCDF.xml"));
        // The NUMBER row with length 10 should come out as NUMBER(10), while the DATE row with
        // length 0 gets no size.
        zip.write(("<TABLE><ROW CDI_TABLE='PROJECT' CDI_NAME='UDF_COST' CDI_TYPE='NUMBER' CDI_LENGTH='10'/>"
            + "<ROW CDI_TABLE='TASK' CDI_NAME='UDF_DUE' CDI_TYPE='DATE' CDI_LENGTH='0'/></TABLE>").getBytes());
        zip.putNextEntry(new ZipEntry("CSDF.xml"));
        zip.write("<TABLE/>".getBytes());
        zip.close();
        // The XSL folder is the parent folder of the generator stylesheet as found on the test
        // class path.
        String xslDir = new File(getClass().getResource("/" + CustomColumnUtil.DDL_GENERATOR_XSL).toURI()).getParent();
        // Passes the temp folder twice, then the XSL folder, so the zip is read from and the
        // scripts are written to the same place.
        CustomColumnUtil.main(new String[] {dir.getPath(), dir.getPath(), xslDir});
        ScriptFile or = new ScriptFile(new File(dir, "or_gcdf.sql").getPath());
        // ScriptFile parses the written or_gcdf.sql back into statements, one per custom column
        // row.
        assertEquals(2, or.getCount());
        assertEquals("ALTER TABLE PROJECT ADD UDF_COST NUMBER(10)", or.getNext().getString());
        assertEquals("ALTER TABLE TASK ADD UDF_DUE DATE", or.getNext().getString());
        // In the ss_ script each statement is followed by a GO line.
        assertTrue(new String(Files.readAllBytes(new File(dir, "ss_gcdf.sql").toPath())).contains("UDF_DUE DATE\nGO\n"));
        // The empty CSDF.xml still produces an orexp_csdf.sql file.
        assertTrue(new File(dir, "orexp_csdf.sql").exists());
    }
}
