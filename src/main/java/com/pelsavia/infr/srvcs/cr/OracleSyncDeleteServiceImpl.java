/*
 * Implements sync deletion by passing the repository service a folder transfer object that carries
 * only the given uuid, with a new empty session object on each call.
 */
package com.pelsavia.infr.srvcs.cr;

public class OracleSyncDeleteServiceImpl implements CRSyncDeleteService
{
    private final ContentRepositoryService repositoryService;
    
    public OracleSyncDeleteServiceImpl(ContentRepositoryService crServiceImpl) {
        this.repositoryService = crServiceImpl;
    }
    
    @Override
    public boolean delete(final String uuid) {
        try {
            CRSessionTO crSessionTO = new CRSessionTO();
            CRFolderTO parent = new CRFolderTO();
            parent.setUuid(uuid);
            repositoryService.delete(crSessionTO, parent);
        }
        catch (ContentRepositoryException cre) {
            // Only ContentRepositoryException is turned into a false result; other runtime
            // exceptions still propagate to the caller.
            return false;
        }
        return true;
    }
    
    @Override
    public void deleteReferences(final String uuid) {
    }
    
    @Override
    public CRSessionTO getAdminSession() throws Exception {
        // A fresh, empty session object, not one built from any user session.
        return new CRSessionTO();
    }
}
