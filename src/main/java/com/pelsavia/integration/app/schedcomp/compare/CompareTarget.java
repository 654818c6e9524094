/*
 * Groups a project and a business object into one plain holder with package-level fields and no
 * behavior.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.object.Project;

class CompareTarget {
   Project project;
   BusinessObject businessObject;
}
