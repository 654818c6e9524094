package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.AbstractPriviledgedAccessProvider;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.network.NetworkException;

/**
 * Handler whose operations are mostly not supported and throw an
 * exception; the rest delegate to the base implementation.
 */
public final class UnsupportedOperationHandler extends AbstractPriviledgedAccessProvider
{
   /**
    * A single shared instance; the private constructor keeps callers from creating others.
    */
   private static UnsupportedOperationHandler INSTANCE =
      new UnsupportedOperationHandler();

   private UnsupportedOperationHandler()
   {
   }

   /**
    * Returns the shared instance, so identity comparisons against it hold for every caller.
    */
   public static UnsupportedOperationHandler getInstance()
   {
      return INSTANCE;
   }
   
   /**
    * Not supported; always throws an exception.
    */
   @Override
   public boolean isFieldProvided(
      BOBase bo,
      String sFieldName)
      throws InvalidFieldException,
         BusinessObjectException
   {
      //Forces us to throw an exception
      throw new BusinessObjectException(
         "Method not supported.");
   }

   /**
    * Default implementation that forces an exception to be thrown.
    */
   @Override
   public RemoteTXId beginTransaction(
      Session session)
      throws ServerException,
         NetworkException
   {
      //Forces us to throw an exception
      throw new ServerException(
         "Method not supported.");
   }

   /**
    * Default implementation that forces an exception to be thrown.
    */
   @Override
   public void commitTransaction(
      Session session,
      RemoteTXId txId)
      throws ServerException,
         NetworkException
   {
      //Forces us to throw an exception
      throw new ServerException(
         "Method not supported.");
   }

   /**
    * Default implementation that forces an exception to be thrown.
    */
   @Override
   public void rollbackTransaction(
      Session session,
      RemoteTXId txId)
      throws ServerException,
         NetworkException
   {
      //Forces us to throw an exception
      throw new ServerException(
         "Method not supported.");
   }

   /**
    * Default implementation that forces an exception to be thrown.
    */
   @Override
   public boolean isSuperUser(
      Session session,
      ObjectId userObjectId)
      throws ServerException,
         NetworkException
   {
      //Forces us to throw an exception
      throw new ServerException(
         "Method not supported.");
   }

   /**
    * Delegates to the base implementation.
    */
   @Override
   public int setProjectAccessLevel(
      Session session,
      ObjectId projectWbsObjectId,
      ProjectAccessLevel accessLevel)
      throws ServerException,
         NetworkException
   {
      // Project access queries are still supported and use the base behaviour.
      return super.setProjectAccessLevel(
         session,
         projectWbsObjectId,
         accessLevel);
   }

   /**
    * Delegates to the base implementation.
    */
   @Override
   public boolean isProjectLocked(
      Session session,
      ObjectId projectObjectId,
      boolean includeCurrentSession)
      throws ServerException,
         NetworkException
   {
      // Project-open checks are still supported and use the base behaviour.
      return super.isProjectLocked(
         session,
         projectObjectId,
         includeCurrentSession);
   }
}
