/*
 * Declares permission checks that a controllable object answers about itself, mostly as
 * no-argument boolean queries, plus getCRTO for its CRTO.
 */
package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.srvcs.cr.CRTO;

/**
 * Interface for BOs that are CR Access controllable.
 */
public interface ICRAccessControllable
{
    boolean canView();

    boolean canUpdate();

    boolean canUpdateSecurityPolicy();

    boolean canCut();

    boolean canDelete();

    boolean canDelete(boolean goRecursive);

    boolean isAuthor();

    boolean isForPrivate();

    /**
     * canStartReview and canMakeProject are the only checks declared to throw PhoenixException, so
     * callers of these two must handle or declare it.
     */
    boolean canStartReview() throws PhoenixException;

    boolean isForProject();

    boolean isForWorkgroup();

    boolean isSuperUser();

    boolean canAddChildren();

    boolean canCheckin();

    boolean canCheckout();

    boolean canUndoCheckout();

    boolean canMakePrivate();

    boolean canMakeProject() throws PhoenixException;

    boolean canMakeWorkgroup();

    boolean canChangeToTemplate();

    CRTO getCRTO();
}
