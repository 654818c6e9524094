/*
 * Checks that help pages are split into two outputs: text inside TP tags goes only to the first
 * writer, text inside P3E tags only to the second, and shared text goes to both, with the marker
 * tags dropped. The directory distiller applies the same split to each .htm file of an input
 * folder and writes same-named files to the two output folders.
 */
package com.pelsavia.infr.help;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;

public class HelpDistillerTest {
    /**
     * The tags differ in case on opening and closing, so markers must match without regard to
     * case; the b tag inside a section is ordinary markup and stays.
     */
    static final String PAGE = "<p>Both <TP>team</tp><p3e>enterprise <b>only</b></P3E> end</p>";

    @Test
    public void markedSectionsGoToTheirOwnOutputOnly() throws Exception {
        StringWriter tp = new StringWriter(), p3e = new StringWriter();
        new Helper(new StringReader(PAGE), tp, p3e, false).processText();
        assertEquals("<p>Both team end</p>", tp.toString());
        assertEquals("<p>Both enterprise <b>only</b> end</p>", p3e.toString());
    }

    @Test
    public void groupDistillerSplitsEveryHtmFileOfADirectory() throws Exception {
        File in = Files.createTempDirectory("in").toFile(), tp = Files.createTempDirectory("tp").toFile(),
             p3e = Files.createTempDirectory("p3e").toFile();
        Files.write(new File(in, "a.htm").toPath(), PAGE.getBytes());
        Files.write(new File(in, "skip.txt").toPath(), PAGE.getBytes());
        // distill takes its folders from these static fields and is called through reflection with
        // access checks turned off.
        GroupHelpDistiller.inputDir = in;
        GroupHelpDistiller.tpDir = tp;
        GroupHelpDistiller.p3eDir = p3e;
        Method distill = GroupHelpDistiller.class.getDeclaredMethod("distill");
        distill.setAccessible(true);
        distill.invoke(null);
        assertEquals("<p>Both team end</p>", new String(Files.readAllBytes(new File(tp, "a.htm").toPath())));
        assertEquals("<p>Both enterprise <b>only</b> end</p>", new String(Files.readAllBytes(new File(p3e, "a.htm").toPath())));
        // The .txt file is passed over, so only .htm files are split.
        assertFalse(new File(tp, "skip.txt").exists());
    }
}
