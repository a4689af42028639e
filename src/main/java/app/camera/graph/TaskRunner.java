/*
 * Runs one of several deferred jobs chosen by taskId: three forward stored arguments to
 * BillingSession dispatch methods, one creates a camera session under a shared lock and then
 * notifies a listener, and the default runs a callable task and posts its result to an Android
 * Handler. The untyped owner, payload and handler fields carry each job's arguments and must match
 * the casts of its branch.
 */
package app.camera.graph;

import android.os.Handler;

import app.callback.ResultListener;
import app.core.ConfigProvider;
import app.core.MultiCallback;
import app.dispatch.ResultRunnable;
import app.result.ResultHandler;
import app.session.CameraSessionFactory;
import app.session.CameraSessionRequest;
import app.task.CallableTask;

public final class TaskRunner implements Runnable {
   public final int taskId;
   public Object owner;
   public Object payload;
   public Object handler;

   /**
    * taskId 4 reaches the default branch, so owner, payload and handler must be set to a
    * CallableTask, a ResultHandler and a Handler before run().
    */
   public TaskRunner() {
      this.taskId = 4;
   }

   @Override
   public final void run() {
      switch(this.taskId) {
         case 0:
            BillingSession.dispatchResult(
               (BillingSession)this.owner, (ResultCallback)this.payload, (MultiCallback)this.handler
            );
            break;
         case 1:
            BillingSession.dispatchSessionUpdate(
               (BillingSession)this.owner, (SessionCallback)this.payload, (ConfigProvider)this.handler
            );
            break;
         case 2:
            BillingSession.dispatchSessionResult(
               (BillingSession)this.owner, (SessionCallback)this.payload, (ConfigProvider)this.handler
            );
            break;
         case 3:
            // Session creation holds CameraSessionFactory.LOCK, but the listener is called after
            // the lock is released, with a null result.
            synchronized(CameraSessionFactory.LOCK) {
               CameraSessionFactory.createSession((CameraSessionFactory)this.handler, (CameraSessionRequest)this.owner);
            }

            ((ResultListener)this.payload).onResult(null);
            break;
         default:
            Object value;
            try {
               value = ((CallableTask)this.owner).call();
            } catch (Exception e) {
               // a failed task still posts, with a null result
               value = null;
            }

            // The result, null on failure, is wrapped with the fixed id 23 and posted through the
            // handler's message queue instead of being delivered on the thread running this task.
            ResultRunnable resultRunnable = new ResultRunnable(23, (ResultHandler)this.payload, value);
            ((Handler)this.handler).post(resultRunnable);
      }
   }

   /**
    * Used for the billing cases 0 to 2; the arguments land in owner, payload and handler to match
    * the casts run() applies for the given taskId.
    */
   public TaskRunner(BillingSession session, Object payload, Object handler, int taskId) {
      this.taskId = taskId;
      this.owner = session;
      this.payload = payload;
      this.handler = handler;
   }

   /**
    * The factory goes to handler and the request to owner, matching the casts in case 3.
    */
   public TaskRunner(CameraSessionFactory factory, CameraSessionRequest request, ResultListener listener) {
      this.taskId = 3;
      this.handler = factory;
      this.owner = request;
      this.payload = listener;
   }
}
