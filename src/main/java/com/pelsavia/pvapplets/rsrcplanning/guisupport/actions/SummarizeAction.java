/*
 * Asks the server to auto-summarize by sending a new portfolio model, marked only with the
 * AUTO_SUMMARIZE action type, to the servlet URL from the context. Any failure is printed and
 * shown to the user as a localized message, so errors stay inside execute once both setters have
 * run.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.actions;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplication;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.to.treetable.data.ActionType;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridUtil;

public class SummarizeAction
{
   /**
    * Localizer key for the message shown when the summarize request fails.
    */
   static public final String SUMMARIZE_ERROR_MSG_KEY =
      "resourcePlanning.error.summarize";

   public void setRsrcPlanApplication(RsrcPlanApplication application)
   {
      m_application = application;
   }

   public void setLocalizer(StringLocalizer localizer)
   {
      m_localizer = localizer;
   }

   public void execute()
   {
      try
      {
         RPGridModel dummy = new RPGridPortfolio();
         dummy.setActionType(ActionType.AUTO_SUMMARIZE);

         RPGridUtil util = RPGridUtil.getInstance();
         util.serializeToUrlAndUpdate(
            RsrcPlanContext.getInstance().getServletUrl(), dummy);
      }
      catch(Exception e)
      {
         e.printStackTrace();

         m_application.showMessage(
            m_localizer.getLocalString(SUMMARIZE_ERROR_MSG_KEY));
      }
   }

   private RsrcPlanApplication m_application;
   private StringLocalizer m_localizer;
}
