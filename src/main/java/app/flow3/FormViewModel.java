/*
 * Base view model for form screens that keeps a screen state of type S in a MutableStateFlow and
 * exposes it read-only as stateFlow. It also owns two rendezvous channels, events and commands,
 * exposed as flows. submit and launchRefresh start coroutines in viewModelScope and hand their
 * payload to continuation objects. validateFields runs each field's rules and writes the resulting
 * error, or null, back into the state through that field's errorUpdater. initialState is called
 * from the constructor, before a subclass's own fields are assigned, so an override must not read
 * them.
 */
package app.flow3;

import app.flow6.FlowUtilsKt;

import app.flow6.StringRes;

import app.permissions.Permission;

import app.sellers.update.SellerType;

import app.ui9.StringResources;

import app.validation.CustomRule;
import app.validation.IntegerValueRule;
import app.validation.MaxLengthRule;
import app.validation.MinValueRule;
import app.validation.PresetRule;
import app.validation.ValidationResult;
import app.validation.ValidationRule;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;


import seller.model.MarketInformation;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public abstract class FormViewModel<S> extends ViewModel {
	public final Flow commandFlow;
	public final Channel commands;
	public final Channel events;
	public final Flow eventFlow;
	public final MutableStateFlow<S> state;
	public final StateFlow<S> stateFlow;
	/** The scope of the view model's work (viewModelScope), cancelled when the view model is cleared. */
	public final CoroutineScope scope = ViewModelKt.getViewModelScope(this);

	public FormViewModel() {
		// Capacity 0 with SUSPEND makes a rendezvous channel: a send waits until a collector
		// receives it. receiveAsFlow hands each element to just one collector rather than to all
		// of them.
		Channel eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
		this.events = eventChannel;
		Flow eventSource = FlowKt.receiveAsFlow(eventChannel);
		Flow eventWrapper = eventSource;
		this.eventFlow = eventWrapper;
		// The command channel is built the same way, so the same single-receiver, waiting-send
		// rules apply to commandFlow.
		Channel commandChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
		this.commands = commandChannel;
		Flow commandSource = FlowKt.receiveAsFlow(commandChannel);
		Flow commandWrapper = commandSource;
		this.commandFlow = commandWrapper;
		// The state is seeded from initialState here, once, in the constructor.
		MutableStateFlow<S> initial = StateFlowKt.MutableStateFlow(initialState());
		this.state = initial;
		this.stateFlow = FlowKt.asStateFlow(initial);
	}

	/**
	 * Returns true when no market information is given at all. When a rights set is present, only
	 * membership counts, even for an administrator: an empty set gives false. Only when rights is
	 * null does the ADMINISTRATOR seller type grant access.
	 */
	public static boolean hasPermission(MarketInformation marketInformation, Permission permission) {
		Intrinsics.checkNotNullParameter(permission, "right");
		if (marketInformation == null) {
			return true;
		}
		Set<Permission> rights = marketInformation.rights;
		if (rights != null) {
			return rights.contains(permission);
		}
		if (marketInformation.sellerType == SellerType.ADMINISTRATOR) {
			return true;
		}
		return false;
	}

	public final StateFlow<S> getStateFlow() {
		return this.stateFlow;
	}

	public final MutableStateFlow<S> getState() {
		return this.state;
	}

	public abstract S initialState();

	/**
	 * Only DismissEvent triggers a refresh; any other common event is ignored.
	 */
	public final void onCommonEvent(CommonEvent commonEvent) {
		Intrinsics.checkNotNullParameter(commonEvent, "commonEvent");
		if (Intrinsics.areEqual(commonEvent, DismissEvent.instance)) {
			launchRefresh();
		}
	}

	/**
	 * Returns at once. The launched coroutine is cancelled along with the view model's scope.
	 */
	public final void launchRefresh() {
		BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitSecondContinuation(this, Dismiss.instance).invoke(continuation));
	}

	/**
	 * Like launchRefresh, but the caller's object goes to EmitFirstContinuation instead of the
	 * Dismiss singleton.
	 */
	public final void submit(Object obj) {
		BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EmitFirstContinuation(this, obj).invoke(continuation));
	}

	/**
	 * Every rule of every field is evaluated, with no stop at the first failure, so each field's
	 * error text is refreshed in one pass. Fields whose shouldValidate is false count as valid and
	 * leave the state untouched. With no arguments the method returns true.
	 */
	public final boolean validateFields(ValidatedField... validatedFieldArr) {
		boolean valid;
		ArrayList arrayList = new ArrayList(validatedFieldArr.length);
		for (ValidatedField validatedField : validatedFieldArr) {
			if (validatedField.shouldValidate) {
				ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(validatedField.rules, 10));
				Iterator it = validatedField.rules.iterator();
				while (it.hasNext()) {
					ValidationRule validationRule = (ValidationRule) it.next();
					ValidationResult result;
					// Required check: only an empty string fails; whitespace such as " " passes.
					if (Intrinsics.areEqual(validationRule, PresetRule.second)) {
						if (validatedField.value.length() == 0) {
							result = new ValidationResult(false, new StringRes(StringResources.validationErrorFieldRequired));
						} else {
							result = new ValidationResult();
						}
					} else if (Intrinsics.areEqual(validationRule, PresetRule.first)) {
						// Empty text or text that parseDouble rejects fails with the
						// must-be-a-double message.
						if (validatedField.value.length() == 0 || FlowUtilsKt.parseDouble(validatedField.value) == null) {
							result = new ValidationResult(false, new StringRes(StringResources.validationErrorMustBeADouble));
						} else {
							result = new ValidationResult();
						}
					} else if (Intrinsics.areEqual(validationRule, PresetRule.third)) {
						if (validatedField.value.length() == 0) {
							result = new ValidationResult();
						} else {
							Double parsed = StringsKt.toDoubleOrNull(validatedField.value);
							if (parsed == null || parsed.doubleValue() == 0.0d) {
								result = new ValidationResult(false, new StringRes(StringResources.validationErrorFieldRequired));
							} else {
								result = new ValidationResult();
							}
						}
					} else if (validationRule instanceof IntegerValueRule) {
						// Empty text, decimals such as "3.0", and values outside the int range all
						// fail toIntOrNull.
						if (StringsKt.toIntOrNull(validatedField.value) == null) {
							result = new ValidationResult(false, new StringRes(StringResources.validationErrorMustBeAnInteger));
						} else {
							result = new ValidationResult();
						}
					} else if (validationRule instanceof MaxLengthRule) {
						int maxLimit = ((MaxLengthRule) validationRule).limit;
						// maxLimit is the longest length allowed: maxLimit 10 allows 10 characters,
						// as the text fields' own limit does.
						if (validatedField.value.length() > maxLimit) {
							result = new ValidationResult(false, new StringRes(StringResources.validationErrorTooLongValue));
						} else {
							result = new ValidationResult();
						}
					} else if (validationRule instanceof MinValueRule) {
						// The value must parse and be strictly positive: "", "0" and "-1" fail,
						// "0.01" passes.
						Double parsed = StringsKt.toDoubleOrNull(validatedField.value);
						if (parsed == null || parsed.doubleValue() <= 0.0d) {
							result = new ValidationResult(false, new StringRes(StringResources.validationErrorMinValue));
						} else {
							result = new ValidationResult();
						}
					} else if (!(validationRule instanceof CustomRule)) {
						throw new NoWhenBranchMatchedException();
					} else if (((Boolean) ((CustomRule) validationRule).condition.invoke()).booleanValue()) {
						result = new ValidationResult();
					} else {
						result = new ValidationResult(false, ((CustomRule) validationRule).error);
					}
					results.add(result);
				}
				ArrayList arrayList2 = new ArrayList();
				ArrayList arrayList3 = new ArrayList();
				for (Object next : results) {
					if (((ValidationResult) next).successful) {
						arrayList2.add(next);
					} else {
						arrayList3.add(next);
					}
				}
				// Successful rules clear the error; the first failed rule sets it
				ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
				Iterator it2 = arrayList2.iterator();
				while (true) {
					if (!it2.hasNext()) {
						break;
					}
					ValidationResult validationResult = (ValidationResult) it2.next();
					MutableStateFlow mutableState = this.state;
					// Compare-and-set loop: it retries when the state changed between read and
					// write, so errorUpdater may run more than once per update.
					while (true) {
						Object value2 = mutableState.getValue();
						// Clears are written before the failure, so a field with one passing and
						// one failing rule ends with the failure's error rather than null.
						if (mutableState.compareAndSet(value2, validatedField.errorUpdater.invoke(value2, (Object) null))) {
							break;
						}
					}
					arrayList4.add(Unit.INSTANCE);
				}
				ValidationResult validationResult2 = (ValidationResult) CollectionsKt.firstOrNull(arrayList3);
				if (validationResult2 != null) {
					MutableStateFlow mutableState2 = this.state;
					while (true) {
						Object value3 = mutableState2.getValue();
						if (mutableState2.compareAndSet(value3, validatedField.errorUpdater.invoke(value3, validationResult2.error))) {
							break;
						}
					}
				}
				// A field with no rules is valid, and since nothing is written, any earlier error
				// stays in the state.
				valid = arrayList3.isEmpty();
			} else {
				valid = true;
			}
			arrayList.add(Boolean.valueOf(valid));
		}
		// Checked only after all fields were processed, so later fields still get their errors
		// updated when an earlier one fails.
		if (!arrayList.isEmpty()) {
			Iterator it3 = arrayList.iterator();
			while (it3.hasNext()) {
				if (!((Boolean) it3.next()).booleanValue()) {
					return false;
				}
			}
		}
		return true;
	}
}
