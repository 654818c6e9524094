/*
 * Generates a Java interface of string constants, one for each key in core_script.properties
 * loaded from the classpath. main loads the keys, derives the output path from a source root and a
 * qualified class name, and turns each key into a constant declaration. It then writes the
 * interface source to that path. Property values are ignored; only keys matter.
 */
package com.pelsavia.database.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Utility which generates the proper name for each property that an
 * script module needs.
 */
public class GenerateScriptPropertyIDs
{
    /**
     * Main method.
     * @param	args	command line arguments, must be 2.
     */
    public static void main(String[] args)
    {
        // Any other count prints the usage and exits with status 1 before anything is read or
        // written.
        if(args.length != 2) {
            System.err.println("Exactly 2 argument requireds, but " + args.length + " provided");
            System.err.println("Syntax: " + GenerateScriptPropertyIDs.class.getSimpleName() +
                               " <source_root_directory> <qualified_class_name>");
            System.exit(1);
        }

        InputStream input = ClassLoader.getSystemClassLoader().getResourceAsStream(
                    "com/pelsavia/database/tools/ScriptRunner/core_script.properties");
        Properties defaultProperties = new Properties();
        
		try {
			defaultProperties.load(input);
		} catch (IOException e) {
            System.err.println("Error generating properties file" + e);
            System.exit(1);
		}

        // Identify the target file.
        File outputFile = createFileName(args[0], args[1]);

        // Create the assignments to write out.
        Set<String> assignments = new HashSet<String>();
        // Keys are collected into a HashSet, so the constants in the generated file follow hash
        // order, not the order of the properties file.
        for (Object key : defaultProperties.keySet()) {
        	assignments.add(createAssignmentFromId(key.toString()));
        }

        // Write out the properties.
        try {
            writePropertyDefs(args[1], outputFile, assignments);
        } catch (Exception e) {
            System.err.println("Error creating output file" + e);
            e.toString();
            System.exit(1);
        }
    }

    /**
     * Maps a qualified name to a source path: root "src" and "com.x.Props" give
     * src/com/x/Props.java. Without a dot, the file goes directly under the root.
     */
    private static File createFileName(String rootDirName, String pkgName) {

        File rootDir = new File(rootDirName);

        int lastDot = pkgName.lastIndexOf(".");
        String fileName = pkgName + ".java";
        String pkgDirSuffix = File.separator;
        if (lastDot >= 0) {
            pkgDirSuffix = "/" + pkgName.substring(0, lastDot).replace(".", File.separator);
            fileName = pkgName.substring(lastDot + 1) + ".java";
        }

        File newFile = new File(rootDir + pkgDirSuffix + File.separator + fileName);
        return newFile;
    }


    /**
     * Generate the code.
     */
    private static void writePropertyDefs(String qualifiedClassName, File outputFile, Set<String> assignments)
        throws Exception
    {
        // createNewFile does not make missing package directories, so they must already exist; an
        // existing file is kept here and truncated by the stream opened below.
        outputFile.createNewFile();
        String packageDeclaration = null;
        String className = qualifiedClassName;

        int lastDot = qualifiedClassName.lastIndexOf(".");
        if (lastDot >= 0) {
            // A trailing dot would leave an empty class name, so it is rejected.
            if (lastDot == qualifiedClassName.length() - 1) {
                throw new Exception("Invalid qualified class name" + qualifiedClassName);
            }
            packageDeclaration = qualifiedClassName.substring(0, lastDot);
            className = qualifiedClassName.substring(lastDot + 1);
        }
        System.out.println("Attempting to create file " + outputFile.getName());
        PrintStream output = new PrintStream(new FileOutputStream(outputFile, false));
        try {
            writeJavaFile(output, packageDeclaration, className, assignments);
        } finally {
            output.close();
        }
    }

    /**
     * Writes the package line only when the name had a package, then the interface body with each
     * assignment indented and ended by a semicolon.
     */
    private static void writeJavaFile(PrintStream output, String packageDeclaration, String className,
            Set<String> assignments)
    {

        if (packageDeclaration!=null) {
            output.println("package " + packageDeclaration + ";");
            output.println();
        }

        output.println("public interface " + className);
        output.println("{");

        for(String assignment : assignments) {
            output.println("  " + assignment + ";");
        }

        output.println("}");
    }

	/**
	 * The key "script.run delay" yields public static final String SCRIPT_RUN_DELAY = "script.run
	 * delay".
	 */
	private static String createAssignmentFromId(String propName)
    {
		String javaId = getJavaIdFromPropName(propName);
		return "public static final String " + javaId + " = \"" + propName + "\"";
    }

	/**
	 * Translates a property name into a valid Java identifier.
	 * The algorithm is as follows:
	 * 1. Upper Case the string.
	 * 2. Translate any spaces or periods (".") into underscores ("_").
	 * @param propName
	 * @return string indicating a valid Java id
	 */
	private static String getJavaIdFromPropName(String propName)
    {
		// Only spaces and periods are replaced; any other character in the key is copied
		// unchanged.
		return propName.toUpperCase().replace(' ', '_').replace('.', '_');
    }
}
