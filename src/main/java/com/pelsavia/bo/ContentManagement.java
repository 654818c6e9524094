/*
 * Declares the repository calls made with a session transfer object: session checks and login,
 * deleting an item, adding and removing activity documents of a workgroup, reading an item by path
 * and reading viewer settings.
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
 * The content repository operations the business rules use.
 */
public interface ContentManagement
{
    /**
     * Declares no checked exception, like isUpdateSupportedForCheckedOutDocument and getAutovueTO;
     * the other five methods may throw ContentRepositoryException.
     */
    public boolean isInitialized(CRSessionTO sessionTO);

    public void login(CRSessionTO sessionTO) throws ContentRepositoryException;

    public void delete(CRSessionTO sessionTO, CRTO crTO) throws ContentRepositoryException;

    public List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO crSession, Integer projectId,
            Integer workgroupId, Map<Integer, List<String>> activityIdDocUuidMap) throws ContentRepositoryException;

    /**
     * Its map has String keys with lists of strings, while addActivityWorkgroupDocuments keys its
     * map by Integer.
     */
    public void deleteActivityWorkgroupDocuments(CRSessionTO crSession,
            Map<String, List<String>> repoIdActivityIdMap) throws ContentRepositoryException;

    public boolean isUpdateSupportedForCheckedOutDocument(CRSessionTO crSession);

    public CRTO getDescription(CRSessionTO sessionTO, String path) throws ContentRepositoryException;

    public AutovueConfig getAutovueTO(CRSessionTO sessionTO);
}
