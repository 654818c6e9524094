package com.pelsavia.admintool;

import com.pelsavia.infr.admin.form.GroupNode;

/** Provides a GroupNode user object. */
public interface UserObjectProvider
{
    /** Returns the user object. */
    GroupNode getUserObject();
}
