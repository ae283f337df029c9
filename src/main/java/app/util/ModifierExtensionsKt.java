/*
 * Modifier helpers that wrap a modifier with a composed element plus inspector info, expand
 * composed elements against a Composer, and join a list into a string.
 */
package app.util;

import com.google.android.gms.internal.ads.dq0;

import java.util.List;

import elements.ElementPredicates;
import functions.ComposeFunction3;
import functions.Function1;
import intrinsics.Intrinsics;
import lambdas.ComposerLambda;
import platform.InspectableValues;
import runtime.Composer;
import runtime.GroupComposer;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.UiModifier;

public abstract class ModifierExtensionsKt {
    public static final dq0 inspectableFactory = new dq0(2);

    /**
     * Appends a ComposedModifier after the receiver through then; function1 is null-checked, while
     * composeFunction3 is passed through unchecked.
     */
    public static final UiModifier composeInspectable(UiModifier modifier, Function1 function1, ComposeFunction3 composeFunction3) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(function1, "inspectorInfo");
        return modifier.then(new ComposedModifier(function1, composeFunction3));
    }

    public static UiModifier composeWithDefaultInspector(UiModifier modifier, ComposeFunction3 composeFunction3) {
        return composeInspectable(modifier, InspectableValues.NO_INSPECTOR_INFO, composeFunction3);
    }

    /**
     * Places str before every element except the first, with an empty prefix and suffix, so an
     * empty list gives an empty string; nulls are appended as "null" by StringBuilder, Characters
     * as a char, and other objects through String.valueOf, so [a, null, 3] joined with ", " gives
     * "a, null, 3".
     */
    public static String joinToString(List list, String str) {
        String affix = "";
        Intrinsics.checkNotNullParameter(list, "<this>");
        StringBuilder sb = new StringBuilder();
        sb.append(affix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            if (count > 1) {
                sb.append(str);
            }
            if (obj == null || obj instanceof CharSequence) {
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                sb.append(((Character) obj).charValue());
            } else {
                sb.append(String.valueOf(obj));
            }
        }
        sb.append(affix);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
        return result;
    }

    public static final UiModifier materialize(Composer composer, UiModifier modifier) {
        Intrinsics.checkNotNullParameter(composer, "<this>");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // When no element is composed, the modifier is returned unchanged and no group is opened.
        if (modifier.all(ElementPredicates.NOT_COMPOSED)) {
            return modifier;
        }
        GroupComposer groupComposer = (GroupComposer) composer;
        // The fold runs inside this group, and endGroup must follow it so the composer's group
        // nesting stays balanced.
        groupComposer.startGroup(1219399079);
        int i = UiModifier.marker;
        // The fold starts from EmptyModifier and builds the result element by element through the
        // ComposerLambda bound to this composer.
        UiModifier composed = (UiModifier) modifier.foldIn(EmptyModifier.INSTANCE, new ComposerLambda(5, composer));
        groupComposer.endGroup(false);
        return composed;
    }
}
