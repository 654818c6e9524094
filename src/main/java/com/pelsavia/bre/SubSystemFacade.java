/*
 * Combines many infrastructure service interfaces into one type, so a single object implementing
 * it offers all of their operations: events, LDAP, indexing, search, licensing, next keys,
 * timestamps, scheduling, summarizing, content repository, import/export and workflow. It declares
 * no methods of its own; SubSystemFacadeFactory stores and looks up implementations by id.
 */
package com.pelsavia.bre;

import com.pelsavia.infr.aia.AIAService;
import com.pelsavia.infr.events.BusinessEventPublisher;
import com.pelsavia.infr.events.JobEventsMonitorService;
import com.pelsavia.infr.events.service.EventingService;
import com.pelsavia.infr.ldap.LDAPService;
import com.pelsavia.infr.srvcs.IndexerService;
import com.pelsavia.infr.srvcs.LicenseService;
import com.pelsavia.infr.srvcs.NextKeyService;
import com.pelsavia.infr.srvcs.SearchService;
import com.pelsavia.infr.srvcs.TimestampService;
import com.pelsavia.infr.srvcs.asap.AsapScheduler;
import com.pelsavia.infr.srvcs.asap.AsapSummarizer;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryService;
import com.pelsavia.infr.srvcs.impexp.ImportExportService;
import com.pelsavia.infr.srvcs.workflow.WorkflowService;

public interface SubSystemFacade extends AIAService, BusinessEventPublisher,
      JobEventsMonitorService, EventingService, LDAPService,
      IndexerService, LicenseService, NextKeyService, SearchService,
      TimestampService, AsapScheduler, AsapSummarizer,
      ContentRepositoryService, ImportExportService, WorkflowService {
}
