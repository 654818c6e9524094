/*
 * Checks end to end that CheckGroupCalc, given a root folder, reads the business object schemas
 * under pv/projects/BODef/conf/schema/bo alongside classes compiled into
 * pv/projects/BODef/classes. It should print one line for each field that has both a calc method
 * and a <GroupCalc> element.
 */
package com.pelsavia.tools.checkgroupcalc;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;

public class CheckGroupCalcTest {
    @Test
    public void reportsFieldsWithBothACalcMethodAndAGroupCalc() throws Exception {
        File root = Files.createTempDirectory("bodef").toFile();
        File schema = new File(root, "pv/projects/BODef/conf/schema/bo"), classes = new File(root, "pv/projects/BODef/classes");
        schema.mkdirs();
        classes.mkdirs();
        // There are three fields. Cost and Empty carry <GroupCalc>, and Work does not.
        Files.write(new File(schema, "Foo.xml").toPath(), ("<BO><Field><Name>Cost</Name><GroupCalc/></Field>"
            + "<Field><Name>Empty</Name><GroupCalc/></Field><Field><Name>Work</Name></Field></BO>").getBytes());
        File src = new File(root, "FooCE.java");
        // calc_Empty is void and takes no parameter. The single expected line below shows it is
        // not counted as a calc method, so of the two <GroupCalc> fields only Cost is reported.
        Files.write(src.toPath(), ("package com.pelsavia.bo.rules.calc; public class FooCE {"
            + " public int calc_Cost(int a) { return a + 1; } public void calc_Empty() {} public int calc_Work(int a) { return a; } }").getBytes());
        // This needs a JDK, since getSystemJavaCompiler gives null on a bare runtime. A result of
        // 0 means the class compiled into package folders under classes.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), src.getPath()));
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        // System.out is restored in finally so that a failing run does not leave later output
        // captured.
        try { CheckGroupCalc.main(new String[] {root.getPath()}); } finally { System.setOut(old); }
        assertEquals("CGC:==> Field com.pelsavia.bo.rules.calc.FooCE:Cost has a calc method and a <GroupCalc> element.", buf.toString().trim());
    }
}
