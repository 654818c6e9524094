/*
 * Moves the content under "/ProjectManager" out of the repository as system view XML and later
 * reads that XML back in through a streaming SAX parse. The constructor turns the given session
 * transfer object into a UCR session and keeps both in one UpgradeSession; export uses it directly
 * and import hands it to UpgradeContentHandler. Before parsing, import builds session commands
 * from JRDetails and checks that the content repository is initialized. The handler then does all
 * per-node work as parse events arrive.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.PSessionCommandsAdapter;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;
import com.pelsavia.infr.srvcs.cr.TOConverter;
import com.pelsavia.ucr.UCRSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class does the actual export/import work of the upgrade.
 */
public class JackrabbitUpgrader {
    
    private JRDetails jrDetails;
    private UpgradeSession upgradeSession;
    private ContentRepositoryService repositoryService;
    
    /**
     * The session is converted once here, so exportXml and the handler built by importXml share
     * the same UCR session.
     */
    public JackrabbitUpgrader(JRDetails jrDetails, ContentRepositoryService repository, CRSessionTO crSessionTO) {
        this.jrDetails = jrDetails;
        this.repositoryService = repository;
        TOConverter toConverter = new TOConverter();        
        UCRSession ucrSession = toConverter.convert(crSessionTO);  
        upgradeSession = new UpgradeSession(ucrSession, crSessionTO);
    }
    
    /**
     * Exports the "/ProjectManager" tree as system view XML into the given file.
     */
    public void exportXml(File jackrabbitFile) throws Exception {
        UpgradeDriver.UPGRADE_LOGGER.info("Starting export...");

        UpgradeDriver.UPGRADE_LOGGER.info("Export file location: " + jackrabbitFile.getAbsolutePath());
        
        String absolutePath = "/ProjectManager";
        OutputStream out = new FileOutputStream(jackrabbitFile);

        // The export goes through the service given to the constructor, not the facade that
        // importXml looks up by DBID.
        repositoryService.getJackrabbitUpgradeService().exportSystemView(upgradeSession.getUcrSession(), absolutePath, out, true, false);

        UpgradeDriver.UPGRADE_LOGGER.info("Export completed.");
    }
    
    /**
     * Imports the documents and folders from the given exported XML file.
     */
    public void importXml(File jackrabbitFile) throws Exception {
        
        UpgradeDriver.UPGRADE_LOGGER.info("Starting import...");
        InputStream is = null;
        try {
            // Verify we are all set to process Imports
            PSessionCommands psessionCmds = createSessionCommands();
            BOAccessor boAccessor = new BOAccessorImpl(psessionCmds);

            // This local variable hides the field only inside the try block: the readiness check
            // uses this DBID lookup, while the handler and the finally block use the constructor's
            // service.
            ContentRepositoryService repositoryService = SubSystemFacadeFactory.getSubSystemFacade(jrDetails.getDBID());
            
            boolean initialized = repositoryService.isContentRepositoryInitialized();
            if(!initialized) {
                UpgradeDriver.UPGRADE_LOGGER.error("ImportDocumentsFailure: ContentRepository not initialized.");
                // Returning here skips the parse and the completion log, but the finally block
                // still runs.
                return;
            }
            
            //Now on to some XML stuff
            XMLReader reader = XMLReaderFactory.createXMLReader();
            // With both external entity features off, the parser does not fetch entities that the
            // export file references from outside it.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setErrorHandler(new UpgradeErrorHandler());
            // The handler gets the same session and session commands, so every folder and document
            // it creates uses the session converted in the constructor.
            UpgradeContentHandler importHandler = new UpgradeContentHandler(this.repositoryService, upgradeSession, psessionCmds, boAccessor);
            reader.setContentHandler(importHandler);
    
            is = new BufferedInputStream(new FileInputStream(jackrabbitFile));
            reader.parse(new InputSource(is));
        } finally {
            // This runs after a normal finish, an early return or an exception, so the
            // override-author-on-checkin setting is always false afterwards.
            repositoryService.getJackrabbitUpgradeService().setOverrideAuthorOnCheckin(false);
            IOCloserUtils.close(is);
        }
        
        UpgradeDriver.UPGRADE_LOGGER.info("Import completed.");
    }
    
    private PSessionCommands createSessionCommands() {
    	
    	// One request is built from the database ID and the session's user ID parsed into an
    	// ObjectId, with null as the third argument.
    	final PRequest prequest = new PRequest(jrDetails.getDBID(),
    				ObjectId.fromString(jrDetails.getSession().getUserId()), 
    				null);
        
        PSessionCommands psessionCmds = new PSessionCommandsAdapter() {
            
            @Override
            public CRSessionTO getCRSession() 
            {
                return jrDetails.getSession();
            }
            
            @Override
            public PRequest getRequest() 
            {
                return prequest;
            }
            
            public PRequest getRequest(PRequestOptions userOptions) {
                // This sets the options on the one shared request object, so the options from the
                // last call stay in place for every later getRequest caller.
                prequest.setRequestOptions(userOptions);
                return prequest;
            }
        };
        
        return psessionCmds;
    }

}
