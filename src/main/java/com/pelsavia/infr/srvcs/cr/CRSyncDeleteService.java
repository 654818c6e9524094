/*
 * Deletes content and its references by deletion-job GUID and supplies an admin session.
 */
package com.pelsavia.infr.srvcs.cr;

public interface CRSyncDeleteService
{
    public boolean delete(String crDeletionJobGuid) throws Exception;
    public void deleteReferences(String crDeletionJobGuid) throws Exception;
    public CRSessionTO getAdminSession() throws Exception;
}
