// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** The reviews started in a workspace. */
public class ReviewList {
    final Workspace workspace;
    final List<Review> reviews = new ArrayList<Review>();

    ReviewList(Workspace workspace) { this.workspace = workspace; }

    public Collection<Review> getAllReviews() throws WorkteamException { return new ArrayList<Review>(reviews); }
}
