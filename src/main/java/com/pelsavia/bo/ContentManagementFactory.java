/*
 * Supplies one ContentManagement whose eight methods pass their arguments unchanged to the static
 * method of the same name on the queue-proxy ContentManagement class and return its result.
 * Nothing is stored or checked here, so nulls, failures and any ContentRepositoryException reach
 * the caller exactly as the proxy produces them.
 */
package com.pelsavia.bo;

import com.pelsavia.autovue.config.AutovueConfig;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.util.List;
import java.util.Map;

/**
 * Holds the ContentManagement in use: the server-side one, which hands every call to
 * com.pelsavia.bo.remotable.qproxy.ContentManagement.
 */
public class ContentManagementFactory
{
    /**
     * Package-private and not final, so same-package code may assign another implementation, which
     * getContentManagement then hands out.
     */
    static ContentManagement contentManagement = new ContentManagement()
    {
        public boolean isInitialized(CRSessionTO sessionTO)
        {
            // The proxy methods are static, so unlike AdminSupportFactory no proxy object is
            // created per call.
            return com.pelsavia.bo.remotable.qproxy.ContentManagement.isInitialized(sessionTO);
        }

        public void login(CRSessionTO sessionTO) throws ContentRepositoryException
        {
            com.pelsavia.bo.remotable.qproxy.ContentManagement.login(sessionTO);
        }

        public void delete(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException
        {
            com.pelsavia.bo.remotable.qproxy.ContentManagement.delete(sessionTO, crTO);
        }

        public List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId,
                Integer workgroupId, Map<Integer, List<String>> activityIdDocUuidMap) throws ContentRepositoryException
        {
            return com.pelsavia.bo.remotable.qproxy.ContentManagement.addActivityWorkgroupDocuments(crSession, projectId,
                    workgroupId, activityIdDocUuidMap);
        }

        public void deleteActivityWorkgroupDocuments(CRSessionTO crSession,
                Map<String, List<String>> repoIdActivityIdMap) throws ContentRepositoryException
        {
            com.pelsavia.bo.remotable.qproxy.ContentManagement.deleteActivityWorkgroupDocuments(crSession, repoIdActivityIdMap);
        }

        public boolean isUpdateSupportedForCheckedOutDocument(CRSessionTO crSession)
        {
            return com.pelsavia.bo.remotable.qproxy.ContentManagement.isUpdateSupportedForCheckedOutDocument(crSession);
        }

        public CRTO getDescription(CRSessionTO sessionTO, String path) throws ContentRepositoryException
        {
            return com.pelsavia.bo.remotable.qproxy.ContentManagement.getDescription(sessionTO, path);
        }

        public AutovueConfig getAutovueTO(CRSessionTO sessionTO)
        {
            return com.pelsavia.bo.remotable.qproxy.ContentManagement.getAutovueTO(sessionTO);
        }
    };

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static members.
     */
    private ContentManagementFactory()
    {
    }

    /**
     * Returns the same object to every caller until the field is reassigned.
     */
    public static ContentManagement getContentManagement()
    {
        return contentManagement;
    }
}
