/*
 * One form input as FormViewModel.validateFields consumes it. It holds the current text, a flag
 * saying whether to check it, the list of rules, and errorUpdater. errorUpdater is called with the
 * current state and an error or null, and must return the new state. equals, hashCode and toString
 * cover all four fields.
 */
package app.flow3;

import kotlin.jvm.functions.Function2;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatedField {
	public final Function2 errorUpdater;
	public final List rules;
	public final boolean shouldValidate;
	public final String value;

	/**
	 * Bit 1 of mask replaces str with "", and bit 2 sets shouldValidate. For example, mask 3 gives
	 * value "" with validation on, and mask 0 keeps str with validation off, so its rules are
	 * skipped.
	 */
	public ValidatedField(String str, List list, Function2 function2, int mask) {
		this((mask & 1) != 0 ? "" : str, (mask & 2) != 0, list, function2);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ValidatedField)) {
			return false;
		}
		ValidatedField validatedField = (ValidatedField) obj;
		return Intrinsics.areEqual(this.value, validatedField.value) && this.shouldValidate == validatedField.shouldValidate && Intrinsics.areEqual(this.rules, validatedField.rules) && Intrinsics.areEqual(this.errorUpdater, validatedField.errorUpdater);
	}

	/**
	 * Combines value, the flag as 0 or 1, rules and errorUpdater with multiplier 31, using the
	 * same fields as equals.
	 */
	public int hashCode() {
		int hashCode = this.value.hashCode() * 31;
		boolean validate = this.shouldValidate;
		int flag = 0;
		if (validate) {
			flag = 1;
		}
		return this.errorUpdater.hashCode() + (this.rules.hashCode() + ((hashCode + flag) * 31) + 0) * 31;
	}

	public String toString() {
		String str = this.value;
		boolean validate = this.shouldValidate;
		List list = this.rules;
		Function2 function2 = this.errorUpdater;
		StringBuilder sb = new StringBuilder("Field(value=");
		sb.append(str);
		sb.append(", shouldValidate=");
		sb.append(validate);
		sb.append(", rules=");
		sb.append(list);
		sb.append(", errorUpdater=");
		sb.append(function2);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * value must not be null; the check throws before any field is set.
	 */
	public ValidatedField(String str, boolean validate, List list, Function2 function2) {
		Intrinsics.checkNotNullParameter(str, "value");
		this.value = str;
		this.shouldValidate = validate;
		this.rules = list;
		this.errorUpdater = function2;
	}
}
