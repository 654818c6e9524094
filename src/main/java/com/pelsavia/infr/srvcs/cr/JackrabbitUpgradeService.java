package com.pelsavia.infr.srvcs.cr;

import com.pelsavia.ucr.UCRSession;
import com.pelsavia.ucr.UCRVersion;

import java.io.OutputStream;
import java.util.List;

/**
 * The interface implemented by the JackRabbit specific service methods.
 *
 */
public interface JackrabbitUpgradeService {

    /**
     * Exports the system view of the node at the given path to the given stream.
     *
     * @param session The session that can be used for this request.
     *
     */
    void exportSystemView(UCRSession session, String absPath, OutputStream out, boolean skipBinary, boolean noRecurse) throws ContentRepositoryException;

    /**
     * Returns all versions of this node.
     *
     */
    List<UCRVersion> getVersions(UCRSession session, String uuid) throws ContentRepositoryException;

    /**
     * Sets whether the author is overridden on check-in.
     */
    void setOverrideAuthorOnCheckin(boolean isMigration);
}
