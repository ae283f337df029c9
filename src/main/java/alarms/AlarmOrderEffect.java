/*
 * Handles one-shot actions from the debt details screen as a coroutine block. invoke copies the
 * captured navigation controller, alarm scheduler and view model into a fresh instance via create,
 * stores the action there, and runs invokeSuspend once without suspending. invokeSuspend picks a
 * branch by the action's runtime type. It navigates to the orders list or full-size image route,
 * cancels a customer's alarm, or schedules an alarm and reports the resulting Instant back to the
 * view model. Actions of any other type fall through and do nothing.
 */
package alarms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function2;

import com.dalsadex.android.core.alarm.AlarmReceiver;


import app.alarm.AlarmScheduler;

import kotlinx.datetime.Instant;

import app.debt.details.CancelAlarm;
import app.debt.details.DebtDetailsAction;
import app.debt.details.CalbeBexViewModel;
import app.debt.details.NavigateToFullSizeImageScreen;
import app.debt.details.NavigateToOrderListScreen;
import app.debt.details.OnScheduleAlarmSucceeded;
import app.debt.details.ScheduleAlarm;

import java.util.UUID;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui9.WithArgumentsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class AlarmOrderEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to DebtDetailsAction before choosing a branch.
     */
    public Object action;

    public final NavHostController navController;

    public final AlarmScheduler alarmScheduler;

    public final CalbeBexViewModel calbeBexViewModel;

    /**
     * The 2 passed to super is the block's arity: an action plus the continuation.
     */
    public AlarmOrderEffect(NavHostController navigationController, AlarmScheduler alarmScheduler, CalbeBexViewModel calbeBexViewModel, Continuation continuation) {
        super(2, continuation);
        this.navController = navigationController;
        this.alarmScheduler = alarmScheduler;
        this.calbeBexViewModel = calbeBexViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance built by create, so this instance's action field is
        // never overwritten.
        AlarmOrderEffect effect = (AlarmOrderEffect) create((DebtDetailsAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlarmOrderEffect alarmOrderEffect = new AlarmOrderEffect(this.navController, this.alarmScheduler, this.calbeBexViewModel, continuation);
        alarmOrderEffect.action = obj;
        return alarmOrderEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DebtDetailsAction debtDetailsAction = (DebtDetailsAction) this.action;
        if (debtDetailsAction instanceof NavigateToOrderListScreen) {
            String customerName = ((NavigateToOrderListScreen) debtDetailsAction).customerName;
            Object[] args = new Object[1];
            // The customer name passes through encodeBase64Url before it is placed into the orders
            // list route.
            args[0] = WithArgumentsKt.encodeBase64Url(customerName);
            String route = WithArgumentsKt.withArguments("orders_list_screen", args);
            this.navController.navigate(route, null, null);
        } else if (debtDetailsAction instanceof NavigateToFullSizeImageScreen) {
            String photoUri = ((NavigateToFullSizeImageScreen) debtDetailsAction).photoUri;
            // Unlike the customer name above, the photo URI goes into the route exactly as it
            // arrives, with no encoding step.
            String route2 = WithArgumentsKt.withArguments("full_size_image_screen", photoUri);
            this.navController.navigate(route2, null, null);
        } else if (debtDetailsAction instanceof CancelAlarm) {
            UUID customerId = ((CancelAlarm) debtDetailsAction).customerId;
            // the alarm's request code is the customer id's hash
            int requestCode = customerId.hashCode();
            Context context = this.alarmScheduler.context;
            // AlarmManager.cancel removes only alarms whose PendingIntent matches this one,
            // meaning the same request code and an Intent aimed at AlarmReceiver.
            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent rather than creating a
            // separate one.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            this.alarmScheduler.alarmManager.cancel(broadcast);
        } else if (debtDetailsAction instanceof ScheduleAlarm) {
            Object scheduled = this.alarmScheduler.scheduleAlarm(((ScheduleAlarm) debtDetailsAction).item);
            // scheduleAlarm returns a boxed Kotlin Result. On failure nothing is reported;
            // otherwise the value is an Instant, which goes to the view model wrapped in
            // OnScheduleAlarmSucceeded.
            if (!(scheduled instanceof kotlin.Result.Failure)) {
                this.calbeBexViewModel.onEvent(new OnScheduleAlarmSucceeded((Instant) scheduled));
            }
        }
        return Unit.INSTANCE;
    }
}
