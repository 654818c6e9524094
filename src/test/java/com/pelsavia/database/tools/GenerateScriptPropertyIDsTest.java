/*
 * Runs GenerateScriptPropertyIDs into a temp folder and checks the Java interface it writes. The
 * checks cover its package line, one String constant per key in core_script.properties, and that
 * the file compiles.
 */
package com.pelsavia.database.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.junit.Test;

public class GenerateScriptPropertyIDsTest {
    @Test
    public void writesAnInterfaceWithOneConstantPerCoreScriptProperty() throws Exception {
        File root = Files.createTempDirectory("ids").toFile();
        // The gen folder is made first because the generated file goes to gen/ScriptIds.java,
        // following the package of gen.ScriptIds.
        new File(root, "gen").mkdir();
        GenerateScriptPropertyIDs.main(new String[] {root.getPath(), "gen.ScriptIds"});
        File src = new File(root, "gen/ScriptIds.java");
        String text = new String(Files.readAllBytes(src.toPath()));
        Properties core = new Properties();
        core.load(ClassLoader.getSystemResourceAsStream("com/pelsavia/database/tools/ScriptRunner/core_script.properties"));
        assertTrue(text, text.startsWith("package gen;") && text.contains("public interface ScriptIds"));
        // The key pm.or.public_user becomes an upper-case name with dots turned into underscores,
        // and the constant's value is the key itself.
        assertTrue(text, text.contains("  public static final String PM_OR_PUBLIC_USER = \"pm.or.public_user\";"));
        // Splitting on the declaration text yields one more piece than there are declarations,
        // hence the minus one.
        assertEquals(core.size(), text.split("public static final String").length - 1);
        // The system compiler returns 0 only when the generated source compiles, and it is
        // available only when the tests run on a JDK.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", root.getPath(), src.getPath()));
    }
}
