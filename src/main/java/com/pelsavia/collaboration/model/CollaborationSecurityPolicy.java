package com.pelsavia.collaboration.model;

import com.pelsavia.PhoenixException;

/** A named security policy of the document server. */
public interface CollaborationSecurityPolicy {
    /** Rights a trustee holds on an object, from none to full control. */
    enum AccessLevel { NO_ACCESS, VIEW, MODIFY, DELETE, FULL_CONTROL }

    /**
     * Even reading the id may throw the checked PhoenixException.
     */
    String getId() throws PhoenixException;
}
