/*
 * A one-shot scheduler task that waits five minutes and then starts every service registered with
 * ServiceStarter, using the given name.
 */
package com.pelsavia.infr;

import com.pelsavia.infr.threadpool.Task;

class ServiceStartJob implements Task {

   private String serviceName;
   
   public ServiceStartJob(String serviceName) {
      this.serviceName = serviceName;
   }
   
   public long delay() {
      // 1000 * 60 * 5 evaluates to 300000, which is five minutes when read as milliseconds.
      return 1000 * 60 * 5;
   }
   
   public void execute() {
      ServiceStarter.startServices(serviceName);
   }
   
   public boolean reschedule() {
      // Returning false means the task runs once and is not put back on the scheduler.
      return false;
   }
}
