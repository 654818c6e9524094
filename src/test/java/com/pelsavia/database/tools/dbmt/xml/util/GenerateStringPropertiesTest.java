/*
 * Writes a small action descriptor into a temporary directory, runs GenerateStringProperties on it
 * in a child JVM, and checks keys in the properties file it writes. Expected keys follow the
 * nesting: action, the simple name of the context type, the actionset id and the action id. They
 * then add dlg for the dialog, fld plus the id for each field, and value plus the id for enum
 * values.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class GenerateStringPropertiesTest {
    @Test
    public void actionXmlGivesTheStringsOfActionsDialogsAndFields() throws Exception {
        File dir = Files.createTempDirectory("gsp").toFile();
        File xml = new File(dir, "actions.xml"), props = new File(dir, "Strings.properties");
        FileWriter w = new FileWriter(xml);
        w.write("<context type='java.lang.String'><actionset id='srv'><action id='add' title='Add Server' desc='Adds one'>"
            + "<dialog title='Server'><string id='host' title='Host' desc='Host name' mnemonic='o'/>"
            + "<enum id='type' title='Type' desc='Kind'><value id='OR' title='Oracle' desc='Oracle server'/></enum>"
            + "</dialog></action></actionset></context>");
        w.close();
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), GenerateStringProperties.class.getName(), xml.getPath(), props.getPath())
            .redirectErrorStream(true).start();
        // The child's output is drained before waitFor so that a full pipe cannot stall it.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        Properties s = new Properties();
        s.load(new FileInputStream(props));
        assertEquals("Add Server", s.getProperty("action.String.srv.add.name"));
        // The action has no mnemonic attribute, yet A is expected, which matches the first letter
        // of its title.
        assertEquals("A", s.getProperty("action.String.srv.add.mnemonic"));
        assertEquals("Server", s.getProperty("action.String.srv.add.dlg.name"));
        assertEquals("Host name", s.getProperty("action.String.srv.add.dlg.fld.host.desc"));
        // The field's own mnemonic attribute is kept as given.
        assertEquals("o", s.getProperty("action.String.srv.add.dlg.fld.host.mnemonic"));
        assertEquals("Oracle", s.getProperty("action.String.srv.add.dlg.fld.type.value.OR.name"));
    }
}
