package com.pelsavia.integration.client.xml.xmlimporter;

import java.util.logging.Logger;

/** 
 * Default logger for the Importer.
 * 
 * Provides default methods from the Logger implementation.
 *
 */
public class ImportLogger extends Logger {

    /**
     * Default Constructor.
     */
    public ImportLogger() {
        // A null name and null resource bundle make this an anonymous logger that is not
        // registered with the LogManager, so each import gets its own handler list.
        super(null, null);
    }
}
