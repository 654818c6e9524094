/*
 * Reads an XML configuration file with a SAX parser whose content handler, a ConfigHandler, is
 * given the destination directory and produces the exported output there. main checks that both
 * paths exist before setting them; run then requires both to be set before parsing and prints the
 * parse time in seconds.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.PrimaveraDatabaseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Parses a configuration file with a ConfigHandler that writes its output to a
 * destination directory.
 */
public class SampleDataExporter {
    private String configFile;

    private String destDir;

    public static void main(String[] args) {
        // Both the config file and the destination must already exist; otherwise usage is printed
        // and nothing runs.
        if (args.length < 2 || !new File(args[0]).exists() || !new File(args[1]).exists()) {
            System.out.println("usage SampleDataExport <config.xml> <dest directory>");
            return;
        } else {
            System.out.println("Config File=>" + args[0]);
            System.out.println("Path=>" + args[1]);
        }
        SampleDataExporter sde = new SampleDataExporter();

        try {
            sde.setConfigFile(args[0]);
            sde.setDestDir(args[1]);
            sde.run();
        } catch (PrimaveraDatabaseException ex) {
            ex.printStackTrace();
            return;
        }
        System.out.println("Process Complete");

    }

    public void run() throws PrimaveraDatabaseException {
        // Guards callers that use the class without main, since parseConfig would otherwise open a
        // null path.
        if (configFile == null || destDir == null)
            throw new PrimaveraDatabaseException("Must specify config file and destination directory");
        parseConfig();
    }

    private void parseConfig() throws PrimaveraDatabaseException {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // do not resolve external entities in the config file
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser sp = spf.newSAXParser();
            XMLReader r = sp.getXMLReader();
            ConfigHandler handler = new ConfigHandler();
            // The handler must get the destination before parsing starts, as it writes output
            // while parse events arrive.
            handler.setPath(destDir);
            r.setContentHandler(handler);

            Reader fileR = new BufferedReader(new FileReader(getConfigFile()));
            long start = System.currentTimeMillis();
            r.parse(new InputSource(fileR));
            long end = System.currentTimeMillis();
            // Milliseconds are scaled by 0.001, so 2500 ms prints "2.5 secs".
            System.out.println(String.valueOf((end - start) * 0.001) + " secs");
        } catch (Exception ex) {
            // Any parser, I/O or handler exception becomes a PrimaveraDatabaseException that
            // carries only the original message.
            throw new PrimaveraDatabaseException(ex.getMessage());
        }
    }

    // ------- Getters & Setters ------//

    public String getConfigFile() {
        return configFile;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

}
