/*
 * Implements sync deletion against the content repository service for a fixed UCR session given at
 * construction. Each delete converts that session to a transfer session through TOConverter and
 * asks the repository to delete a folder object carrying only the given id. The admin session is
 * produced by the same conversion.
 */
package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.infr.log.PrimLogger;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.ucr.UCRSession;

public class SharePointSyncDeleteService implements CRSyncDeleteService
{
    private final ContentRepositoryService contentRepository;
    private final PrimLogger logger;
    private final UCRSession session;
    private final TOConverter converter;
    
    public SharePointSyncDeleteService(final ContentRepositoryService contentRepository, final UCRSession ucrSession) {
        this.contentRepository = contentRepository;
        this.logger = LogMgrRegistry.getLogger2(SharePointSyncDeleteService.class);
        this.session = ucrSession;
        // Each service gets its own converter; its constructor also registers the Integer
        // conversion with ConvertUtils, which is global.
        this.converter = new TOConverter();
    }
    
    @Override
    public boolean delete(final String objectId) throws Exception {
        final CRFolderTO folder = new CRFolderTO();
        folder.setUuid(objectId);
        // Converted on every call, so changes made to the shared UCRSession, such as a new token,
        // are picked up at delete time.
        final CRSessionTO crSession = this.converter.convert(this.session);
        try {
            this.contentRepository.delete(crSession, folder);
        }
        catch (ContentRepositoryException ex) {
            // Repository failures are logged with their cause and reported as false; other
            // exceptions propagate.
            this.logger.error("An exception occurred in sync delete service: " + ex.getMessage(), ex);
            return false;
        }
        return true;
    }
    
    @Override
    public void deleteReferences(final String parentId) throws Exception {
    }
    
    @Override
    public CRSessionTO getAdminSession() throws Exception {
        return this.converter.convert(this.session);
    }
}
