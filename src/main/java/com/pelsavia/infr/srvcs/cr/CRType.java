package com.pelsavia.infr.srvcs.cr;

/**
 * This enumeration models the different document types of Content Repository.
 */
public enum CRType {
    /**
     * A content repository node is either a Folder or a Document; there is no third kind.
     */
    Folder,
    Document,
}
