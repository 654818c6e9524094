/*
 * Formats log records as XML whose head carries an xml-stylesheet instruction pointing at an XSL
 * file chosen by log type. getHead rebuilds the head produced by XMLFormatter line by line.
 * getDefaultXSL decides whether the href is a bare file name or a path under the application's log
 * location, depending on the networkLocation flag. That flag must be set before the head is
 * written to affect it.
 */
package com.pelsavia.integration.app.updatebaseline.util;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.util.logging.Handler;
import java.util.logging.XMLFormatter;

/**
 * UpdateBaselineXMLFormatter is an XMLFormatter class for use with the default
 * Logger object. This class inherits from java.util.logging.XMLFormatter and has been
 * extended to add methods to use an application specific XSL documents.
 * Application specific data types can be passed into the constructor of this
 * class in order to define which XSL to use within the output file.
 *
 */
public class UpdateBaselineXMLFormatter extends XMLFormatter {
    private static final String DTDExtension = ".dtd";
    private static final String CRLF = "\n";
    private static final String appLogXSLFileName= "ApplicationLog.xsl";
    private static final String updateBaselineLogXSLFileName= "UpdateBaselineLog.xsl";

    private boolean networkLocation = false;
    private String defaultXSLName;

    /**
     * Matching is case-insensitive; any other log type leaves defaultXSLName null, so the href and
     * getDefaultXSLName carry null.
     */
    public UpdateBaselineXMLFormatter(String logType) {
        if (logType.equalsIgnoreCase("application")) {
            defaultXSLName = appLogXSLFileName;
        }
        else if (logType.equalsIgnoreCase("updatebaseline")) {
            defaultXSLName = updateBaselineLogXSLFileName;
        }
    }

    public String getHead(Handler handler) {
        String header = super.getHead(handler);
        StringBuffer newHeader = new StringBuffer();


        // Take the standard head as an example: a declaration line, a DOCTYPE line naming
        // logger.dtd, then <log>. The first line is kept and the stylesheet line is inserted after
        // it. The DOCTYPE line is skipped because it contains .dtd, and the <log> line is
        // appended, giving declaration, stylesheet, <log>.
        int ndxCRLF = header.indexOf(CRLF);

        if (ndxCRLF > 0) {
            newHeader.append(header.substring(0, ndxCRLF));
            newHeader.append(CRLF + "<?xml-stylesheet type=\"text/xsl\" href=\""
                    + getDefaultXSL() + "\"?>" + CRLF);

            if (ndxCRLF < header.length()) {

                int ndxCRLF2 = header.indexOf(CRLF, (ndxCRLF + 1));

                while (ndxCRLF2 > 0) {
                    String docType = header.substring(ndxCRLF + 1, ndxCRLF2);
                    // When a line lacks .dtd, the whole rest of the head from that line on is
                    // appended, not only that line; the .dtd match is case-sensitive.
                    if ((docType != null) &&
                         (docType.indexOf(DTDExtension.toLowerCase()) < 0)) {
                          newHeader.append(header.substring(ndxCRLF + 1));
                    }

                        ndxCRLF = ndxCRLF2;

                    if (ndxCRLF < header.length()) {
                        ndxCRLF2 = header.indexOf(CRLF, (ndxCRLF + 1));
                    }
                    else {
                        break;
                    }

                }

            }
            
            return newHeader.toString();
        }

        // A head with no newline, or one whose first newline is at index 0, is returned unchanged.
        return header;
    }

    public static String getApplicationLoggerXSLFileName() {
        return appLogXSLFileName;
    }

    public static String getUpdateBaselineLoggerXSLFileName() {
        return updateBaselineLogXSLFileName;
    }

    /**
     * A network location yields just the file name, so the href resolves next to the log file;
     * otherwise the href is a path under the application's log location.
     */
    public String getDefaultXSL() {
        if (isNetworkLocation()) {
            return defaultXSLName;
        }

        return ApplicationContextFactory.getApplicationContext().getLogLocation() +
                System.getProperty("file.separator") +
                defaultXSLName;
    }

    public boolean isNetworkLocation() {
        return networkLocation;
    }

    public void setNetworkLocation(boolean netLocation) {
        this.networkLocation = netLocation;
    }

    public String getDefaultXSLName() {
        return defaultXSLName;
    }

}
