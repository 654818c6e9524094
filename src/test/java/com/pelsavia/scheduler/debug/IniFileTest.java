/*
 * Writes INI text to temporary files and checks how IniFile parses sections and keys, and which
 * malformed lines make it throw an IOException with the Invalid Ini file format prefix.
 */
package com.pelsavia.scheduler.debug;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class IniFileTest {
    /**
     * Writes text with the platform default charset to a temp file deleted when the JVM exits.
     */
    static File write(String text) throws IOException {
        File f = File.createTempFile("ini", ".ini");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    @Test
    public void readsSectionsAndKeys() throws IOException {
        // Covers a comment line, a section header with surrounding spaces, spaces around the
        // equals sign, and a value that itself contains an equals sign.
        IniFile ini = new IniFile(write("; comment\n [Scheduler] \nDebugOutputDirectory = /tmp/out\nx=a=b\n[Other]\nk=v\n"));
        assertEquals("/tmp/out", ini.getSection("Scheduler").get("DebugOutputDirectory"));
        // Only the first equals sign splits key from value, so x=a=b gives a=b.
        assertEquals("a=b", ini.getSection("Scheduler").get("x"));
        assertEquals("v", ini.getSection("Other").get("k"));
        // An unknown section returns null instead of throwing.
        assertNull(ini.getSection("Missing"));
    }

    @Test
    public void rejectsKeysOutsideASectionAndLinesWithoutEquals() throws IOException {
        // A key before any section header, and a line inside a section that has no equals sign.
        for (String bad : new String[] {"k=v\n", "[S]\nnoequals\n"}) {
            try {
                new IniFile(write(bad));
                fail(bad);
            } catch (IOException e) {
                assertTrue(e.getMessage().startsWith("Invalid Ini file format [Line: "));
            }
        }
    }
}
