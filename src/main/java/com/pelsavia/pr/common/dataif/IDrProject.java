/*
 * Read-only project record: numeric id, two names, a URL and one flag.
 */
package com.pelsavia.pr.common.dataif;

public interface IDrProject {
    int getProjId();
    String getProjShortName();
    String getProjName();
    String getProjUrl();
    boolean getRsrcMultiAssignFlag();
}
