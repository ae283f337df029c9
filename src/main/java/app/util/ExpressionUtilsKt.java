/*
 * Static helpers for a UI node tree and an expression evaluator: classifying nodes by runtime
 * type, choosing interpolators and selected states, building evaluation error messages, walking a
 * linked segment list, and small collection checks. The node helpers dispatch through instanceof
 * chains and throw UnsupportedOrdinalException for any UiNode subtype they do not list, so a new
 * node type must be added to isEmptyNode, typeName and isContainer together. Every error helper
 * ends in throwEvaluationError, so checkOperands and throwFunctionError never return normally.
 */
package app.util;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.billingclient.api.y_2;

import app.rules.AnimationCurve;
import app.rules.ContainerNode;
import app.rules.CustomNode;
import app.rules.GalleryNode;
import app.rules.GifNode;
import app.rules.GridNode;
import app.rules.ImageNode;
import app.rules.IndicatorNode;
import app.rules.InputNode;
import app.rules.NodeBase;
import app.rules.PagerNode;
import app.rules.SelectNode;
import app.rules.SeparatorNode;
import app.rules.SliderNode;
import app.rules.StateEntry;
import app.rules.StateNode;
import app.rules.StateSpec;
import app.rules.TabsNode;
import app.rules.TextNode;
import app.rules.UiNode;
import app.rules.VideoNode;
import collections.CollectionsKt;
import collections.IterablesKt;
import errors.UnsupportedOrdinalException;
import evaluation.EvaluableType;
import evaluation.EvaluationException;
import expression.Expression;
import expression.ExpressionResolver;
import formatting.ArgumentFormatter;
import functions.Function2;
import interpolators.BezierInterpolator;
import interpolators.EaseInInterpolator;
import interpolators.EaseInOutInterpolator;
import interpolators.EaseOutInterpolator;
import interpolators.SpringInterpolator;
import pool.BufferPool;
import poolfactory.BufferPoolFactory;
import runtime.Intrinsics;
import segments.LinkedNode;
import segments.Segment;
import tokens.OperatorToken;
import values.ColorValue;
import values.DateTimeValue;

public abstract class ExpressionUtilsKt {
    /**
     * findSegment compares a segment's next pointer to this token by identity and returns it to
     * mean the list is closed.
     */
    public static final y_2 CLOSED_TOKEN = new y_2("CLOSED");

    /**
     * True when every list is null or empty, and also true for zero arguments; for example (null,
     * [], [x]) stops at the third list and returns false.
     */
    public static final boolean areAllEmpty(List... listArr) {
        int length = listArr.length;
        boolean z;
        int i = 0;
        while (true) {
            if (i >= length) {
                z = true;
                break;
            }
            Collection element = listArr[i];
            if (element != null && !element.isEmpty()) {
                z = false;
                break;
            }
            i++;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the node sets any of its three transitions, or, for ContainerNode and
     * GridNode only, when some child does so recursively; every other listed type returns false
     * without looking at its children.
     */
    public static final boolean isEmptyNode(UiNode node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        NodeBase base = node.getBase();
        if (base.getTransitionIn() != null || base.getTransitionOut() != null || base.getTransitionChange() != null) {
            return true;
        }
        ArrayList list;
        Iterable<UiNode> iterable;
        if (node instanceof ContainerNode) {
            iterable = (Iterable) SelectionComposables.getEntries(((ContainerNode) node).items);
            // Every child is evaluated before the contains check, so the whole subtree is walked
            // even after a true result.
            list = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
            for (UiNode child : iterable) {
                list.add(Boolean.valueOf(isEmptyNode(child)));
            }
        } else if (node instanceof GridNode) {
            iterable = (Iterable) ((GridNode) node).data.items;
            list = new ArrayList(IterablesKt.collectionSizeOrDefault(iterable, 10));
            for (UiNode child : iterable) {
                list.add(Boolean.valueOf(isEmptyNode(child)));
            }
        } else if (!(node instanceof TextNode) && !(node instanceof ImageNode) && !(node instanceof GifNode) && !(node instanceof SeparatorNode) && !(node instanceof IndicatorNode) && !(node instanceof StateNode) && !(node instanceof GalleryNode) && !(node instanceof PagerNode) && !(node instanceof TabsNode) && !(node instanceof CustomNode) && !(node instanceof SelectNode) && !(node instanceof SliderNode) && !(node instanceof VideoNode) && !(node instanceof InputNode)) {
            throw new UnsupportedOrdinalException();
        } else {
            return false;
        }
        return list.contains(Boolean.TRUE);
    }

    // Walks forward to the first live segment whose id is at least the requested one,
    // creating and linking missing segments on the way.
    public static final Object findSegment(Segment segment, long id, Function2 factory) {
        // The walk stops at the first segment that is not removed and whose id is at least the
        // requested one.
        while (segment.id < id || segment.isRemoved()) {
            Object next = LinkedNode.NEXT_UPDATER.get(segment);
            y_2 closed = CLOSED_TOKEN;
            // Callers must expect the closed token in place of a segment.
            if (next == closed) {
                return closed;
            }
            Segment nextSegment = (Segment) (LinkedNode) next;
            if (nextSegment == null) {
                // The new segment gets the id after the current one and receives the current
                // segment as its second argument.
                nextSegment = (Segment) factory.invoke(Long.valueOf(segment.id + 1), segment);
                boolean linked;
                while (true) {
                    AtomicReferenceFieldUpdater updater = LinkedNode.NEXT_UPDATER;
                    // The link is set only while next is still null; if another thread links
                    // first, the segment just created is dropped and the outer loop re-reads next.
                    if (updater.compareAndSet(segment, null, nextSegment)) {
                        linked = true;
                        break;
                    }
                    if (updater.get(segment) != null) {
                        linked = false;
                        break;
                    }
                }
                if (!linked) {
                    continue;
                }
                // A segment already marked removed gets remove() called once it has a successor.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }
        return segment;
    }

    public static final String formatCall(String str, List list) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(list, "args");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("(");
        // The name and "(" form the prefix and ")" the suffix, and ArgumentFormatter.TO_STRING
        // renders each argument, so "max" with arguments 1 and 2 produces max( followed by the
        // arguments and ).
        return CollectionsKt.joinToString(list, null, stringBuilder.toString(), ")", ArgumentFormatter.TO_STRING, 25);
    }

    public static final Interpolator toInterpolator(AnimationCurve curve) {
        Intrinsics.checkNotNullParameter(curve, "<this>");
        // The mapping depends on declaration order: ordinal 0 is linear and ordinal 5 is Bezier,
        // so reordering AnimationCurve constants changes the result.
        switch (curve.ordinal()) {
            case 0:
                return new LinearInterpolator();
            case 1:
                return new EaseInInterpolator();
            case 2:
                return new EaseOutInterpolator();
            case 3:
                return new EaseInOutInterpolator();
            case 4:
                return new SpringInterpolator();
            case 5:
                return new BezierInterpolator();
            default:
                throw new UnsupportedOrdinalException();
        }
    }

    /**
     * Returns the first state whose stateId equals the evaluated selectedStateId, and falls back
     * to the first state when there is no expression or no match; an empty states list makes
     * get(0) fail.
     */
    public static final StateEntry resolveState(StateSpec spec, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(spec, "<this>");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        List states = spec.states;
        Expression expression = spec.selectedStateId;
        if (expression != null) {
            for (Object entry : states) {
                // The expression is evaluated again for each entry rather than once before the
                // loop.
                if (Intrinsics.areEqual(((StateEntry) entry).stateId, expression.evaluate(resolver))) {
                    return (StateEntry) entry;
                }
            }
        }
        return (StateEntry) states.get(0);
    }

    public static final String typeName(UiNode node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        if (node instanceof TextNode) {
            return "text";
        }
        if (node instanceof ImageNode) {
            return "image";
        }
        if (node instanceof GifNode) {
            return "gif";
        }
        if (node instanceof ContainerNode) {
            return "container";
        }
        if (node instanceof GridNode) {
            return "grid";
        }
        if (node instanceof StateNode) {
            return "state";
        }
        if (node instanceof GalleryNode) {
            return "gallery";
        }
        if (node instanceof PagerNode) {
            return "pager";
        }
        if (node instanceof TabsNode) {
            return "tabs";
        }
        if (node instanceof SeparatorNode) {
            return "separator";
        }
        if (node instanceof IndicatorNode) {
            return "indicator";
        }
        if (node instanceof InputNode) {
            return "input";
        }
        if (node instanceof SelectNode) {
            return "select";
        }
        if (node instanceof SliderNode) {
            return "slider";
        }
        if (node instanceof VideoNode) {
            return "video";
        }
        if (node instanceof CustomNode) {
            return "custom";
        }
        throw new UnsupportedOrdinalException();
    }

    /**
     * True for the types that hold children, false for leaf types, and unlisted subtypes throw.
     */
    public static final boolean isContainer(UiNode node) {
        Intrinsics.checkNotNullParameter(node, "<this>");
        if (node instanceof TextNode || node instanceof ImageNode || node instanceof GifNode || node instanceof SeparatorNode || node instanceof IndicatorNode || node instanceof SliderNode || node instanceof InputNode || node instanceof CustomNode || node instanceof SelectNode || node instanceof VideoNode) {
            return false;
        }
        if (node instanceof ContainerNode || node instanceof GridNode || node instanceof GalleryNode || node instanceof PagerNode || node instanceof TabsNode || node instanceof StateNode) {
            return true;
        }
        throw new UnsupportedOrdinalException();
    }

	public static final void checkOperands(OperatorToken operator, Object left, Object right) {
		Intrinsics.checkNotNullParameter(operator, "operator");
		Intrinsics.checkNotNullParameter(left, "left");
		Intrinsics.checkNotNullParameter(right, "right");
		// describeValue is used for the quoted expression text, so a left operand 1 and a right
		// operand "a" with + read as 1 + 'a'.
		String op = ExpressionUtilsKt.describeValue(left) + ' ' + operator + ' ' + ExpressionUtilsKt.describeValue(right);
		// Sameness is judged by Java class, not by EvaluableType, and only the left operand's type
		// is named when the classes match.
		boolean sameType = Intrinsics.areEqual(left.getClass(), right.getClass());
		String expected = sameType
				? describeType(left).typeName + " type"
				: "different types: " + describeType(left).typeName + " and " + describeType(right).typeName;

		throwEvaluationError(null, op, "Operator '" + operator + "' cannot be applied to " + expected + ".");
	}

// 식 문자열 기반(throwEvaluationError / throwFunctionError)

	public static final void throwEvaluationError(Exception exception, String expression, String detail) {
		Intrinsics.checkNotNullParameter(expression, "expression");
		Intrinsics.checkNotNullParameter(detail, "reason");
		throw new EvaluationException("Failed to evaluate [" + expression + "]. " + detail, exception);
	}

	public static final void throwFunctionError(
			String name,
			List args,
			String detail,
			Exception exception
	) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(args, "args");
		Intrinsics.checkNotNullParameter(detail, "reason");
		// The expression text is the rendered call, such as name(args), from formatCall.
		throwEvaluationError(exception, formatCall(name, args), detail);
	}


	public static final BufferPool newPool() {
        BufferPoolFactory ArrayPool = BufferPool.FACTORY;
        return ArrayPool.withCapacity(10);
    }

    /**
     * A JSONArray prints as <array>, a String is single-quoted so "abc" becomes 'abc', and
     * anything else uses toString.
     */
    public static final String describeValue(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        if (obj instanceof JSONArray) {
            return "<array>";
        }
        if (obj instanceof String) {
            return "\'" + obj + '\'';
        }
        return obj.toString();
    }

	/**
	 * Only the eight listed classes map to a type; any other class, such as Integer or Float,
	 * raises EvaluationException naming that class.
	 */
	private static EvaluableType describeType(Object value) {
		return switch (value) {
			case Long l -> EvaluableType.INTEGER;
			case Double v -> EvaluableType.NUMBER;
			case Boolean b -> EvaluableType.BOOLEAN;
			case String s -> EvaluableType.STRING;
			case DateTimeValue dateTime -> EvaluableType.DATETIME;
			case ColorValue color -> EvaluableType.COLOR;
			case JSONObject jsonObject -> EvaluableType.DICT;
			case JSONArray jsonArray -> EvaluableType.ARRAY;
			case null, default -> throw new EvaluationException("Unable to find type for " + value.getClass().getName());
		};
	}

    /**
     * A null element throws from requireNonNull, and a repeat such as {a, b, a} throws "duplicate
     * element: a"; the result is an unmodifiable view of the HashSet.
     */
    public static Set uniqueSet(Object[] objArr) {
        HashSet hashSet = new HashSet(objArr.length);
        for (Object obj : objArr) {
            if (!hashSet.add(Objects.requireNonNull(obj))) {
                throw new IllegalArgumentException("duplicate element: " + obj);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
