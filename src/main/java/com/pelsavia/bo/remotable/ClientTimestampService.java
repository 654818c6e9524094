/*
 * Keeps one service per database ID that listens for timestamp changes on subscribed tables,
 * buffers them as events and hands them in batches to waiting queued jobs.
 * initClientTimestampService subscribes the tables. getTimestampEvents parks the current job on
 * the shared listener and returns null, because the result reaches the job later. Timestamp
 * changes and parked jobs both lead to one execute run two seconds later, with the scheduled flag
 * held under the events lock.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.bo.common.ClientTimestampEvent;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.srvcs.TimestampListener;
import com.pelsavia.infr.threadpool.Executable;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*	Services the CTS events
*/
public class ClientTimestampService {

	/**
	 * Guarded by synchronizing on the map itself in getInstance, so concurrent callers for one
	 * dbID share one service.
	 */
	private static Map<String, ClientTimestampService>  
		instances = new HashMap<String,ClientTimestampService>();

	private Map<String,CTSListener> listeners = 
		new HashMap<String,CTSListener>();

	private String dbID;
	/**
	 * Shared buffer whose lock also guards the listener's pendingQpos and scheduled flag.
	 */
	ArrayList<ClientTimestampEvent> events = 
		new ArrayList<ClientTimestampEvent>();
	
	private CTSListener listener = new CTSListener();
  
	private ClientTimestampService(String dbID) {
		this.dbID = dbID;
	}

	/**
	*	Registers the listener for each of the supplied tables
	*/	
	public static void initClientTimestampService( String dbID, String[] tableNames ) {
	    ClientTimestampService cts = ClientTimestampService.getInstance( dbID );
		for ( int i = 0; i < tableNames.length; i++ ) {
            cts.subscribeTable( tableNames[i] );
		}	
	}
	
	public static List<ClientTimestampEvent> getTimestampEvents(String dbID, AsyncQ asyncFlag) {
        QProxyObject qpo = (QProxyObject) 
           SystemFacadeFactory.getSystemFacade().getCurrentJob();

	    ClientTimestampService cts = ClientTimestampService.getInstance( dbID );
        if (asyncFlag.equals(AsyncQ.ASYNC)) {
            qpo.setAsynchronous(true);
        }

		// The job's result is set later by execute, which is why null is returned here.
		cts.listener.setQPO( qpo );
        return null;
	}
	
	private void subscribeTable(String tableName) {
		synchronized (listeners) {
	 		// Every table maps to the same listener, so all tables of one dbID feed a single event
	 		// buffer.
	 		listeners.put( tableName, this.listener );		
			SubSystemFacadeFactory.getSubSystemFacade( dbID ).addTimestampListener(tableName, listener);
		}	
	}	

	//only one instance of the cts for each dbID
	private static ClientTimestampService getInstance(String dbID){
      ClientTimestampService cts = null;
      
		synchronized (instances) {
			cts = instances.get( dbID );
			if ( cts == null  ) {
				cts = new ClientTimestampService(dbID);
				instances.put( dbID, cts );
			}
		}
		return cts;
	}
      

    private class CTSListener implements TimestampListener, Executable {  
		private List<QProxyObject> pendingQpos = new ArrayList<QProxyObject>();
		private boolean scheduled = false;

		public void setQPO( QProxyObject qpo ) {
			synchronized(events) {
				pendingQpos.add(qpo);
				// With no buffered events, no run is scheduled here; the job waits until the next
				// timestampChanged schedules one.
				if (!events.isEmpty() && !scheduled) {
					scheduled = true;
					SystemFacadeFactory.getSystemFacade().schedule(this,2000);
				}
			}
		}
		
		public void timestampChanged(String dbID, String tableName,
		  Integer projectID, int timestampType, Timestamp refreshStartPoint) {

            synchronized (events) {						
			  events.add(new ClientTimestampEvent(tableName, 
			          projectID, timestampType, refreshStartPoint));
 			  // Three changes within two seconds produce one run, which delivers all three events
 			  // to every waiting job.
 			  if(!scheduled) {
						scheduled = true;
				        //batch the events and deliver them after two seconds
			            SystemFacadeFactory.getSystemFacade().schedule(this,2000);
 			  }
		    }
		}

		public void execute() {
			synchronized (events) {
			  // A copy is taken so that clearing the buffer does not empty the list already handed
			  // to jobs.
			  List<ClientTimestampEvent> result = (List<ClientTimestampEvent>) events.clone();
			  // With no job waiting, events stay buffered for the next caller.
			  if (!this.pendingQpos.isEmpty()) {
				events.clear();
				for (QProxyObject pendingQpo : this.pendingQpos) {
				    pendingQpo.setResult(result);
				    pendingQpo.qpush(pendingQpo);
				}
					this.pendingQpos.clear();
				}
				// Reset so the next change or waiting job can schedule another run.
				scheduled = false;
		    }
		}

		public boolean reschedule() {
			return false;
		}
		
		public long delay() {
			return 0;
		}
	}  
}
