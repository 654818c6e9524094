/*
 * Keeps one RemoteContentRepositoryPrivilegeAccessor, made when the class loads, and returns it to
 * every caller.
 */
package com.pelsavia.bo;

/**
 * Holds the ContentRepositoryPrivilegeAccessor in use, the remote one.
 */
public class ContentRepositoryPrivilegeAccessorFactory
{
    /**
     * Package-private, so same-package code can replace it.
     */
    static ContentRepositoryPrivilegeAccessor accessor = new RemoteContentRepositoryPrivilegeAccessor();

    private ContentRepositoryPrivilegeAccessorFactory()
    {
    }

    public static ContentRepositoryPrivilegeAccessor getContentRepositoryPrivilegeAccessor()
    {
        return accessor;
    }
}
