package com.pelsavia.xslt;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XsltMainTest {
    @Test
    public void transformsTheSourceFileIntoTheTargetWithTheNamedStylesheet() throws Exception {
        File dir = Files.createTempDirectory("xslt").toFile();
        File src = new File(dir, "p6.xml"), xsl = new File(dir, "t.xsl"), target = new File(dir, "msp.xml");
        Files.write(src.toPath(), "<Projects><Project Id='P1'/><Project Id='P2'/></Projects>".getBytes());
        Files.write(xsl.toPath(), ("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
            + "<xsl:output method='text'/><xsl:template match='/'>"
            + "<xsl:for-each select='//Project'><xsl:value-of select='@Id'/>;</xsl:for-each>"
            + "</xsl:template></xsl:stylesheet>").getBytes());
        Files.write(target.toPath(), "old".getBytes());
        System.setProperty("primavera.xslt.sourcexml", src.getPath());
        System.setProperty("importexport.filepath", target.getPath());
        try {
            XsltMain.main(new String[] {xsl.getPath()});
        } finally {
            System.clearProperty("primavera.xslt.sourcexml");
            System.clearProperty("importexport.filepath");
        }
        assertEquals("P1;P2;", new String(Files.readAllBytes(target.toPath())));
    }
}
