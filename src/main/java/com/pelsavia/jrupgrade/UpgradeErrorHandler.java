package com.pelsavia.jrupgrade;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler for Xerces.
 *
 */
public class UpgradeErrorHandler
    implements ErrorHandler
{
    /**
     * Line separator used in string manipulations below.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Report an error.
     */
    @Override
    public void error(SAXParseException ex)
        throws SAXException {
        // Recoverable errors are treated like fatal ones: rethrowing stops the parse, so the
        // import fails on the first error.
        logParseException(ex);
        // Throw exception to stop the parser
        throw ex;
    }

    /**
     * Report a fatal error.
     */
     @Override
     public void fatalError(SAXParseException ex)
        throws SAXException {
        // Fatal errors stop the parser, so we just rethrow the exception
        // after logging it.
        logParseException(ex);
        // Throw exception to stop the parser
        throw ex;
     }

    /**
     * Report a warning.
     */
     @Override
     public void warning(SAXParseException ex)
        throws SAXException {
        // Simply log the warning and continue parsing.
        UpgradeDriver.UPGRADE_LOGGER.info(ex.getMessage(), ex);
     }

     /**
      * Log the XML parsing exception.
      */
     private void logParseException(SAXParseException e)
     {
         // Line and column are -1 when the parser cannot tell where the error was.
         StringBuilder s = new StringBuilder(lineSeparator + "SAXParseException:")
                 .append(lineSeparator + "  File: " + e.getSystemId())
                 .append(lineSeparator + "  Line:" + e.getLineNumber())
                 .append(lineSeparator + "  Column:" + e.getColumnNumber())
                 .append(lineSeparator + "  Error message:" + e.getMessage());
         UpgradeDriver.UPGRADE_LOGGER.error("Upgrade failure while parsing XML file; " + s.toString(), e);
     }
 }
