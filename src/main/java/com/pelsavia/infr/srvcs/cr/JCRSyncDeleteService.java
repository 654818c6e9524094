package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;

import java.util.Map;

/**
 *
 * Sync-delete service that removes resources through the content repository service,
 * using a JackRabbit admin session built from the database settings.
 *
 */
public class JCRSyncDeleteService implements CRSyncDeleteService {

    private final String databaseId;
    private final ContentRepositoryService repositoryService;
    private final SettingsManager settingsManager;
    private PrimLogger logger;
    /**
     * Built lazily on first use and reused for all later deletes; it is never cleared or logged
     * out here.
     */
    private CRSessionTO adminSession; // hold the admin account information


    protected JCRSyncDeleteService(String databaseId, SettingsManager settingsManager, ContentRepositoryService repositoryService) {
        this.databaseId = databaseId;
        this.settingsManager = settingsManager;
        this.repositoryService = repositoryService;
        this.logger = LogMgrRegistry.getLogger2(JCRSyncDeleteService.class);
    }


    /**
     * Repository errors are logged and reported as false. Exceptions from building the admin
     * session propagate.
     */
    @Override
    public boolean delete(String uuid) throws Exception {
        CRFolderTO to;
        try {
            // A folder transfer object carries only the uuid; the repository delete acts on that
            // uuid whether the node is a folder or a document.
            to = new CRFolderTO();
            to.setUuid(uuid);
            repositoryService.delete(getAdminSession(), to);
        } catch (ContentRepositoryException e) {
            logger.error("An exception occurred in sync delete service: " + e.getMessage(), e);
            return false;
        }
        return true;
    }


    /**
     * Delete references to objects that are about to be deleted. This implementation does nothing.
     *
     */
    @Override
    public void deleteReferences(String uuid) throws Exception {

    }

    /**
     * Not synchronized: concurrent first calls may each log in and the last assignment wins.
     */
    @Override
    public CRSessionTO getAdminSession() throws Exception {
        if (this.adminSession == null) {
            // The admin credentials come from the JackRabbit subsection of this database's content
            // repository settings.
            Map<String, String> atts = settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance", "id", this.databaseId, "ContentRepository.JackRabbit");
            CRSessionTO session = new CRSessionTO();
            String adminSuperUserName = atts.get("AdminUserName");
            // The stored password is encrypted and is decrypted before login.
            String adminSuperUserPassword = PasswordCipher.decrypt(atts.get("AdminPassword"));

            session.setLoginName(adminSuperUserName);
            session.setPassword(adminSuperUserPassword);
            // The admin name serves as both login name and user name.
            session.setUserName(adminSuperUserName);
            session.setDbId(this.databaseId);
            // The session is cached only after login succeeds, so a failed login is retried on the
            // next call.
            repositoryService.login(session);

            this.adminSession = session;
        }
        return this.adminSession;
    }

}
