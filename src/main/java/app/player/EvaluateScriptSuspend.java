/*
 * Coroutine body that sends a player command to a web page as script and then wakes the state
 * machine. create copies the three captured values into a fresh instance. invoke builds that
 * instance and runs invokeSuspend once, returning Unit. invokeSuspend formats the command's value
 * into a javascript: URL string, launches an EvaluateScriptBlock on the navigator's own scope, and
 * resumes any continuation the state machine is holding.
 */
package app.player;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import playerapi.PlayerCommand;

import app.util.CoroutineBuilders;

import web.CategoryRepository;
import web.EvaluateScriptBlock;

import xv.a_2;

public final class EvaluateScriptSuspend extends SuspendLambda implements Function2 {
   public final PlayerCommand $command;
   public final CategoryRepository $navigator;
   public final PlayerStateMachine $stateMachine;

   public EvaluateScriptSuspend(PlayerCommand command, CategoryRepository navigator, PlayerStateMachine stateMachine, Continuation completion) {
      super(2, completion);
      this.$command = command;
      this.$navigator = navigator;
      this.$stateMachine = stateMachine;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PlayerCommand command = this.$command;
      CategoryRepository navigator = this.$navigator;
      return new EvaluateScriptSuspend(command, navigator, this.$stateMachine, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      EvaluateScriptSuspend lambda = (EvaluateScriptSuspend)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      rw.g_2.O(result);
      Unit unit = Unit.INSTANCE;
      PlayerCommand command = this.$command;
      // A null command skips everything, including the resume, so a waiting continuation stays
      // parked.
      if (command != null) {
         CategoryRepository navigator = this.$navigator;
         a_2.m(navigator, "navigator");
         // The value is substituted into "javascript:%s"; for example, a command value of
         // playVideo() becomes the string javascript:playVideo().
         String script = h4_2.o(new Object[]{command.getValue()}, 1, "javascript:%s", "format(...)");
         EvaluateScriptBlock block = new EvaluateScriptBlock(navigator, script, ox.u_2.b, (Continuation) null);
         // The launch does not wait for the block to finish, so the state machine is resumed right
         // after the script is queued, not after it runs.
         CoroutineBuilders.launch(navigator.scope, null, 0, block, 3);
         // The continuation is read when this line runs; if nothing is waiting it is null and no
         // resume happens.
         Continuation continuation = this.$stateMachine.continuation;
         if (continuation != null) {
            continuation.resumeWith(unit);
         }
      }

      return unit;
   }
}
