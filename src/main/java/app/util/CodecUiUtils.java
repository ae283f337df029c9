/*
 * Holds static helpers for three separate jobs. The first is decoding tagged binary fields:
 * varints, little-endian fixed-width numbers, length-prefixed payloads, nested groups and repeated
 * entries. These readers share one b6_2 object. They leave the decoded long in its a field, the
 * int in b and the object in c, and each returns the index just past what it consumed, so a caller
 * chains them by feeding each returned index into the next read. The second job is two Compose
 * functions that emit a date picker and a labeled row through a SlotComposer. The third is small
 * standalone helpers for strings, sets, fonts, a component dependency cycle check and a PDF name
 * tree.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.dalsadex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import alignments.AlignmentDefaults;
import callbacks.Action;
import callbacks.ValueAction;
import checks.NullChecks;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.e0_2;
import com.google.android.gms.internal.play_billing.i1;
import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.l1_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.t_2;
import components.ComponentInfo;
import components.ComponentNode;
import components.CycleError;
import components.Edge;
import components.ProvideKey;
import components.TypeKey;
import composeerrors.ComposeErrors;
import composer.ComposerApi;
import composer.ComposerHandle;
import composer.NodeApplier;
import composer.NodeFactory;
import composer.RestartScope;
import composer.SlotComposer;
import content.ContentLambda;
import defaults.ComposerDefaults;
import fonts.FontAdjustment;
import fonts.FontWeightValue;
import fonts.TypefaceLoader;
import groups.GroupHelpers;
import app.ui10.DispatchLambda;
import marker.EmptyMarker;
import mathutil.IntMath;
import measure.LayoutPolicy;
import modifiers.EmptyModifier;
import modifiers.UiModifier;
import modifiers.VerticalAlignment;
import nodes.NodeUpdater;
import parsing.ErrorType;
import parsing.ParseError;
import pdf.PdfDict;
import pdf.PdfList;
import pdf.PdfNames;
import pdf.PdfObjectStore;
import pdf.PdfRef;
import pdf.PdfText;
import pdf.PdfValue;
import picker.EndAnchor;
import picker.PickerBlock;
import picker.PickerColors;
import picker.PickerState;
import picker.StartAnchor;
import ranges.IntRangeIterator;
import resolve.Resolver;
import resources.ResourceHelpers;
import rowlayout.Arrangements;
import rowlayout.HorizontalArrangement;
import rowlayout.RowPolicies;
import rules.RuleMode;
import rules.RuleValue;
import app.ui2.StringComposable;
import textalign.TextAlignment;
import textstyle.TextLook;
import uinode.UiNode;
import uinode.UiNodeSetters;
import units.Direction;
import units.ScreenDensity;
import utilities.RangeFactory;
import utilities.ResourceFontSource;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a namespace.
 */
public abstract class CodecUiUtils {
    /**
     * Reads a length prefix at position, checks it against limit, then passes the bytes from start
     * to end, together with target, to schema.h. It returns end, the index after the payload. For
     * example, if buffer[position] is 3, start is position+1 and the method returns position+4.
     */
    public static int parseLengthDelimited(Object target, i1 schema, byte[] buffer, int position, int limit,
            b6_2 registers) throws k0_2 {
        int start = position + 1;
        int length = buffer[position];
        // A negative first byte has its high bit set, so the length continues into later bytes and
        // the slow decoder rebuilds it into registers.b.
        if (length < 0) {
            start = readVarint32Slow(length, buffer, start, registers);
            length = registers.b;
        }
        // Comparing against limit - start rather than adding start + length avoids int overflow. A
        // negative or oversized length falls through to the throw.
        if (length >= 0 && length <= limit - start) {
            int end = length + start;
            schema.h(target, buffer, start, end, registers);
            // The filled target is returned through registers.c, while the return value carries
            // the position.
            registers.c = target;
            return end;
        }
        throw k0_2.d();
    }

    /**
     * Assembles eight bytes with the first byte lowest. Masking each byte with 0xffL stops sign
     * extension, so a byte such as -1 adds 0xff and not a run of ones. For example, bytes 01 02 00
     * 00 00 00 00 00 give 513.
     */
    public static long readLongLittleEndian(int position, byte[] buffer) {
        return buffer[position] & 0xffL | (buffer[position + 1] & 0xffL) << 8 | (buffer[position + 2] & 0xffL) << 16
                | (buffer[position + 3] & 0xffL) << 24 | (buffer[position + 4] & 0xffL) << 32
                | (buffer[position + 5] & 0xffL) << 40 | (buffer[position + 6] & 0xffL) << 48
                | (buffer[position + 7] & 0xffL) << 56;
    }

    /**
     * Composable entry point that resolves omitted arguments to defaults and forwards them to
     * PickerLayout.show. It records a PickerBlock so the call can rerun with the same arguments.
     * defaultFlags has one bit per optional parameter, set when the caller omitted it.
     * changedFlags carries the caller's knowledge of which arguments changed.
     */
    public static final void PickerBox(PickerState state, UiModifier modifier, boolean showYear, PickerColors colors,
            Action resetOnClose, Action changeCurrentOnClose, ComposerApi composer, int changedFlags,
            int defaultFlags) {
        NullChecks.checkParameterNotNull(state, "state");
        SlotComposer slotComposer = (SlotComposer) composer;
        slotComposer.startRestartGroup(-58575994);
        int flags;
        // For each parameter, an omitted argument gets its field set without asking the composer.
        // If the caller left the field empty, the composer compares the argument with the stored
        // value: 4 means changed and 2 means unchanged.
        if ((defaultFlags & 1) != 0) {
            flags = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            flags = (slotComposer.changed(state) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        UiModifier modifier2 = modifier;
        if ((defaultFlags & 2) != 0) {
            flags |= 48;
        } else if ((changedFlags & 112) == 0) {
            flags |= slotComposer.changed(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            flags |= 384;
        } else if ((changedFlags & 896) == 0) {
            flags |= slotComposer.changedFlag(showYear) ? 256 : 128;
        }
        PickerColors pickerColors = colors;
        // Colors has no omitted-argument shortcut. When its default bit is set, it is simply
        // counted as unchanged, because its default is computed later.
        if ((changedFlags & 7168) == 0) {
            boolean colorsChanged = (defaultFlags & 8) == 0 && slotComposer.changed(colors);
            flags |= colorsChanged ? 2048 : 1024;
        }
        Action action = resetOnClose;
        if ((defaultFlags & 16) != 0) {
            flags |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            flags |= slotComposer.changedInstance(resetOnClose) ? 16384 : 8192;
        }
        Action action2 = changeCurrentOnClose;
        if ((defaultFlags & 32) != 0) {
            flags |= 196608;
        } else if ((changedFlags & 458752) == 0) {
            flags |= slotComposer.changedInstance(changeCurrentOnClose) ? 131072 : 65536;
        }
        // The body is skipped only when every forwarded field reads unchanged and the composer
        // allows skipping. The restart scope below is still registered in that case.
        if ((374491 & flags) == 74898 && slotComposer.isSkipping()) {
            slotComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved between startDefaults and endDefaults. On a first run, or when
            // stored defaults are invalid, they are recomputed. Otherwise the defaults group is
            // skipped and the passed values are kept.
            slotComposer.startDefaults();
            if ((changedFlags & 1) == 0 || slotComposer.isDefaultsInvalid()) {
                if ((defaultFlags & 2) != 0) {
                    modifier2 = EmptyModifier.INSTANCE;
                }
                if ((defaultFlags & 4) != 0) {
                    showYear = true;
                }
                if ((defaultFlags & 8) != 0) {
                    pickerColors = CalendarHelpers.rememberYearState(slotComposer);
                    // Clears the colors bits (7168) because the value now comes from
                    // rememberYearState instead of the caller, so the earlier comparison no longer
                    // describes it.
                    flags &= -7169;
                }
                if ((defaultFlags & 16) != 0) {
                    action = StartAnchor.DEFAULT;
                }
                if ((defaultFlags & 32) != 0) {
                    action2 = EndAnchor.DEFAULT;
                }
            } else {
                slotComposer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    flags &= -7169;
                }
            }
            slotComposer.endDefaults();
            // Each close action is wrapped in a remembered k0_2. The wrapper is rebuilt only when
            // the action instance changes or nothing is stored yet, so PickerLayout receives the
            // same ValueAction object across recompositions.
            slotComposer.startReplaceableGroup(-1975516092);
            boolean actionChanged = slotComposer.changedInstance(action);
            Object rememberedValue = slotComposer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (actionChanged || rememberedValue == empty) {
                rememberedValue = new androidx.compose.foundation.lazy.layout.k0_2(10, action);
                slotComposer.updateRememberedValue(rememberedValue);
            }
            ValueAction function1 = (ValueAction) rememberedValue;
            slotComposer.endGroup(false);
            slotComposer.startReplaceableGroup(-1975516050);
            boolean action2Changed = slotComposer.changedInstance(action2);
            Object rememberedValue2 = slotComposer.rememberedValue();
            if (action2Changed || rememberedValue2 == empty) {
                rememberedValue2 = new androidx.compose.foundation.lazy.layout.k0_2(11, action2);
                slotComposer.updateRememberedValue(rememberedValue2);
            }
            ValueAction function12 = (ValueAction) rememberedValue2;
            slotComposer.endGroup(false);
            // Only the four fields for state, modifier, showYear and colors are forwarded from
            // flags. The remembered wrappers are new arguments for PickerLayout.
            PickerLayout.show(state, modifier2, showYear, pickerColors, function1, function12, null, null, null,
                    slotComposer, flags & 14 | flags & 112 | flags & 896 | flags & 7168, 448);
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the PickerBlock
        // captures the resolved values plus the original flags so a recomposition calls PickerBox
        // again.
        RestartScope endRestartGroup = slotComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new PickerBlock(state, modifier2, showYear, pickerColors, action, action2,
                    changedFlags, defaultFlags, 1);
        }
    }

    /**
     * Composable that emits a horizontal row with padding and a themed modifier, holding one text
     * element showing label. It follows the same changed-flag and restart pattern as PickerBox,
     * with label as its only tracked argument.
     */
    public static final void LabeledBox(int changedFlags, ComposerApi composer, String label) {
        NullChecks.checkParameterNotNull(label, "label");
        SlotComposer slotComposer = (SlotComposer) composer;
        slotComposer.startRestartGroup(1376579902);
        int flags;
        if ((changedFlags & 14) == 0) {
            flags = (slotComposer.changed(label) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // The whole row is skipped only when the label field reads unchanged and the composer is
        // skipping.
        if ((flags & 11) == 2 && slotComposer.isSkipping()) {
            slotComposer.skipToGroupEnd();
        } else {
            UiModifier modifier = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.a_2.f(),
                            ResourceHelpers.dimensionResource(R.dimen.scd_small_50, slotComposer)),
                    ((androidx.compose.material3.j5_2) slotComposer.consume(androidx.compose.material3.k5.a)).a);
            VerticalAlignment alignment = AlignmentDefaults.ROW_VERTICAL;
            HorizontalArrangement arrangement = Arrangements.ROW_DEFAULT;
            slotComposer.startReplaceableGroup(693286680);
            LayoutPolicy policy = RowPolicies.rowPolicy(arrangement, alignment, slotComposer);
            slotComposer.startReplaceableGroup(-1323940314);
            ScreenDensity density = (ScreenDensity) slotComposer.consume(androidx.compose.ui.platform.f1_2.e);
            Direction layoutDirection = (Direction) slotComposer.consume(androidx.compose.ui.platform.f1_2.k);
            androidx.compose.ui.platform.k2_2 viewConfiguration =
                    (androidx.compose.ui.platform.k2_2) slotComposer.consume(androidx.compose.ui.platform.f1_2.p);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            ContentLambda content = androidx.compose.ui.layout.a_2.m(modifier);
            // Building the row's node needs the composer's applier to be a NodeApplier; any other
            // applier ends the method here.
            if (!(slotComposer.applier instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            slotComposer.startNode();
            // While inserting, a fresh node is made from the factory. On recomposition the node
            // already in the slot table is reused, and the setters below update it.
            if (slotComposer.inserting) {
                slotComposer.createNode(factory);
            } else {
                slotComposer.useNode();
            }
            slotComposer.reusing = false;
            // copy the row's measure policy and the ambient values onto the new node
            NodeUpdater.set(slotComposer, policy, UiNodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(slotComposer, density, UiNodeSetters.SET_DENSITY);
            NodeUpdater.set(slotComposer, layoutDirection, UiNodeSetters.SET_LAYOUT_DIRECTION);
            NodeUpdater.set(slotComposer, viewConfiguration, UiNodeSetters.SET_VIEW_CONFIGURATION);
            slotComposer.endNode();
            // Runs the modifier's content lambda for the new node before the text child is emitted
            // inside the row.
            SharedUtils2.invokeSkippable(0, content, new ComposerHandle(slotComposer), slotComposer, 2058660585);
            TextLook textStyle = ((androidx.compose.material3.u9_2) slotComposer.consume(androidx.compose.material3.v9_2.a)).l;
            long textColor = ((androidx.compose.material3.s0_2) slotComposer.consume(androidx.compose.material3.t0_2.a)).m();
            TextAlignment textAlign = new TextAlignment(3);
            // The label is drawn with the theme's text style and color. Only the label's flag
            // field is forwarded.
            androidx.compose.material3.s9_2.b(label, null, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0,
                    false, 0, 0, null, textStyle, slotComposer, flags & 14, 0, 65018);
            // Closes the groups opened for the row and its node, which must balance the start
            // calls above.
            GroupHelpers.endRow(slotComposer, false, true, false, false);
        }
        RestartScope endRestartGroup = slotComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new StringComposable(label, changedFlags, 5);
        }
    }

    /**
     * Puts the raw bits of h in the high 32 bits and v in the low 32 bits. The mask keeps a
     * negative v's bits from sign-extending over h. For example, packFloats(1f, 2f) gives
     * 0x3F80000040000000.
     */
    public static final long packFloats(float h, float v) {
        return ((long) Float.floatToIntBits(h) << 32) | (Float.floatToIntBits(v) & 4294967295L);
    }

    /**
     * Repeats sourceString cyclically until length characters are built, using index %
     * sourceString.length(). For example, length 5 and "ab" give "ababa".
     */
    public static final String padString(int length, String sourceString, DispatchLambda warn) {
        String padded;
        if (sourceString.length() != 0 && length > 0) {
            StringBuilder builder = new StringBuilder(length);
            IntRangeIterator it = RangeFactory.until(0, length).iterator();
            while (it.hasNext) {
                builder.append(sourceString.charAt(it.nextInt() % sourceString.length()));
            }
            padded = builder.toString();
            NullChecks.checkValueNotNull(padded, "stringBuilder.toString()");
        } else {
            // Only an empty source triggers the warning. A zero or negative length with a
            // non-empty source returns "" silently.
            if (sourceString.length() == 0) {
                warn.invoke((Object) "String for padding is empty.");
            }
            padded = "";
        }
        return padded;
    }

    /**
     * Joins the message of t and of each cause below it with newlines, outermost first. For
     * example, "a" caused by "b" gives "a\nb". A null message is appended by StringBuilder as the
     * text "null". The loop ends at the first null cause.
     */
    public static final String causeChainMessages(Throwable t) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            builder.append(t.getMessage());
            t = t.getCause();
            if (t == null) {
                break;
            }
            builder.append('\n');
        }
        String result = builder.toString();
        NullChecks.checkValueNotNull(result, "result.toString()");
        return result;
    }

    /**
     * True for exactly three ParseError types: MISSING_VARIABLE, INVALID_VALUE and TYPE_MISMATCH.
     * Every other type counts as not an error state.
     */
    public static final boolean isErrorState(ParseError error) {
        ErrorType missing = ErrorType.MISSING_VARIABLE;
        ErrorType type = error.type;
        return type == missing || type == ErrorType.INVALID_VALUE || type == ErrorType.TYPE_MISMATCH;
    }

    /**
     * Evaluates the rule's mode against resolver and accepts it only when the resulting RuleMode
     * has ordinal 1 or 3.
     */
    public static final boolean isResolvedEnabled(RuleValue ruleValue, Resolver resolver) {
        NullChecks.checkParameterNotNull(ruleValue, "<this>");
        NullChecks.checkParameterNotNull(resolver, "resolver");
        RuleMode ruleMode = (RuleMode) ruleValue.mode.evaluate(resolver);
        NullChecks.checkParameterNotNull(ruleMode, "<this>");
        // The test depends on RuleMode's declaration order, so reordering that enum changes the
        // result.
        int ordinal = ruleMode.ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    /**
     * Clamps value into [min, 1073741823], where the upper bound is 2^30 - 1. For example,
     * clampSize(5, 10) is 10, and clampSize(Integer.MAX_VALUE, 0) is 1073741823. A min above the
     * bound throws IllegalArgumentException.
     */
    public static int clampSize(int value, int min) {
        if (!(min <= 1073741823)) {
            throw new IllegalArgumentException(CalendarHelpers.format("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Pairs a resource-backed font source with the system font weight adjustment.
     */
    public static final TypefaceLoader createFontLoader(Context context) {
        ResourceFontSource resourceFontSource = new ResourceFontSource(context);
        // Configuration.fontWeightAdjustment exists only from API level 31. Earlier devices get an
        // adjustment of 0.
        int weightAdjustment = Build.VERSION.SDK_INT >= 31
                ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        FontAdjustment fontAdjustment = new FontAdjustment(weightAdjustment);
        return new TypefaceLoader(resourceFontSource, fontAdjustment);
    }

    /**
     * Checks that the components form no dependency cycle, and returns normally if so. It first
     * maps each (type, set-or-not) key to its providing nodes. It then links each node to the
     * providers of its direct dependencies. Finally it repeatedly removes nodes that nobody
     * depends on, as in Kahn's algorithm. The dependents sets are emptied as a side effect.
     */
    public static void sortComponentGraph(ArrayList componentInfos) {
        int size = componentInfos.size();
        HashMap hashMap = new HashMap<>(size);
        Iterator iterator = componentInfos.iterator();
        while (iterator.hasNext()) {
            ComponentInfo componentInfo = (ComponentInfo) iterator.next();
            ComponentNode componentNode = new ComponentNode(componentInfo);
            for (TypeKey typeKey : (Set<TypeKey>) componentInfo.provides) {
                // A nonzero flag marks a contribution to a set binding, which may have many
                // providers. Any other key allows only one provider.
                boolean isSet = !(componentInfo.flag == 0);
                ProvideKey provideKey = new ProvideKey(typeKey, isSet);
                if (!hashMap.containsKey(provideKey)) {
                    hashMap.put(provideKey, new HashSet<>());
                }
                Set providers = (Set) hashMap.get(provideKey);
                // A second provider for a non-set key throws immediately, naming the type.
                if (!providers.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", typeKey));
                }
                providers.add(componentNode);
            }
        }
        // link every node to the providers of its direct dependencies
        Iterator providerSets = hashMap.values().iterator();
        while (providerSets.hasNext()) {
            for (ComponentNode componentNode : (Set<ComponentNode>) providerSets.next()) {
                for (Edge edge : (Set<Edge>) componentNode.info.edges) {
                    // Edges with a nonzero injection value are left out of the graph, so they can
                    // never cause a cycle error.
                    if (edge.injection != 0) {
                        continue;
                    }
                    // Edge kind 2 looks up the set-binding key. Other kinds look up the
                    // single-provider key. Targets with no provider are ignored.
                    boolean isSet = edge.kind == 2;
                    Set providers = (Set) hashMap.get(new ProvideKey(edge.target, isSet));
                    if (providers == null) {
                        continue;
                    }
                    for (ComponentNode provider : (Set<ComponentNode>) providers) {
                        componentNode.dependencies.add(provider);
                        provider.dependents.add(componentNode);
                    }
                }
            }
        }
        // A component that provides several types sits in several provider sets. Collecting into a
        // HashSet counts it once.
        HashSet allNodes = new HashSet<>();
        for (Set providers : (Collection<Set>) hashMap.values()) {
            allNodes.addAll(providers);
        }
        HashSet roots = new HashSet<>();
        for (ComponentNode componentNode : (HashSet<ComponentNode>) allNodes) {
            if (componentNode.dependents.isEmpty()) {
                roots.add(componentNode);
            }
        }
        // Each removed root releases its dependencies. A dependency becomes a root once its last
        // dependent is removed. Nodes on a cycle never reach zero dependents, so they are never
        // visited.
        int visited = 0;
        while (!roots.isEmpty()) {
            ComponentNode next = (ComponentNode) roots.iterator().next();
            roots.remove(next);
            visited++;
            for (ComponentNode dependency : (HashSet<ComponentNode>) next.dependencies) {
                dependency.dependents.remove(next);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Every component was removed, so there is no cycle.
        if (visited == componentInfos.size()) {
            return;
        }
        // Reports the nodes still holding both dependents and dependencies, which are the ones
        // left on or between cycles.
        ArrayList cycle = new ArrayList<>();
        for (ComponentNode componentNode : (HashSet<ComponentNode>) allNodes) {
            if (!componentNode.dependents.isEmpty() && !componentNode.dependencies.isEmpty()) {
                cycle.add(componentNode.info);
            }
        }
        throw new CycleError(cycle);
    }

    /**
     * Packs weight and style into two bits: 1 for bold, meaning at least
     * FontWeightValue.REFERENCE, and 2 for italic, meaning style 1. For example, a bold italic
     * request gives 3 and a light normal one gives 0.
     */
    public static final int fontWeightFlags(FontWeightValue fontWeight, int style) {
        NullChecks.checkParameterNotNull(fontWeight, "fontWeight");
        boolean bold = fontWeight.compareWeight(FontWeightValue.REFERENCE) >= 0;
        boolean italic = style == 1;
        int result = 0;
        if (italic && bold) {
            result = 3;
        } else if (bold) {
            result = 1;
        } else if (italic) {
            result = 2;
        }
        return result;
    }

    // Builds a name tree: leaves hold up to 64 sorted key/value pairs, inner nodes up to 64 kids.
    public static PdfDict buildSortedTree(HashMap map, PdfObjectStore store) {
        // An empty map yields null instead of an empty tree.
        if (map.isEmpty()) {
            return null;
        }
        String[] strArr = new String[map.size()];
        String[] array = (String[]) map.keySet().toArray(strArr);
        Arrays.sort(array);
        // Small maps fit in a single node holding only the alternating key and value list, with no
        // Limits and no Kids.
        if (array.length <= 64) {
            PdfDict node = new PdfDict();
            PdfList names = new PdfList();
            for (int index = 0; index < array.length; index++) {
                names.add(new PdfText(array[index], null));
                names.add((PdfValue) map.get(array[index]));
            }
            node.put(PdfNames.NAMES, names);
            return node;
        }
        // count is the number of leaves. Each leaf takes the next 64 sorted keys, and Math.min
        // shortens the last leaf to the keys remaining.
        int count = IntMath.divideRoundUp(array.length, 64, -1, 64);
        PdfRef[] refs = new PdfRef[count];
        for (int leafIndex = 0; leafIndex < count; leafIndex++) {
            int start = leafIndex * 64;
            int end = Math.min(start + 64, array.length);
            PdfDict leaf = new PdfDict();
            PdfList limits = new PdfList();
            limits.add(new PdfText(array[start], null));
            limits.add(new PdfText(array[end - 1], null));
            // Limits holds the first and last key of the leaf, so a reader can choose a branch
            // without opening it.
            leaf.put(PdfNames.LIMITS, limits);
            PdfList names = new PdfList();
            for (; start < end; start++) {
                names.add(new PdfText(array[start], null));
                names.add((PdfValue) map.get(array[start]));
            }
            leaf.put(PdfNames.NAMES, names);
            // Leaves are registered in the store and referred to by reference. Only the root is
            // returned unregistered.
            refs[leafIndex] = store.register(leaf).reference();
        }
        int span = 64;
        int nextCount;
        // Each pass groups up to 64 references into an inner node and multiplies span by 64. It
        // stops once 64 or fewer nodes remain, so they fit directly in the root.
        for (; count > 64; count = nextCount) {
            span *= 64;
            nextCount = IntMath.divideRoundUp(array.length, span, -1, span);
            int next;
            for (int nodeIndex = 0; nodeIndex < nextCount; nodeIndex = next) {
                int childIndex = nodeIndex * 64;
                int end = Math.min(childIndex + 64, count);
                PdfDict inner = new PdfDict();
                PdfList limits = new PdfList();
                // An inner node covering keys [nodeIndex*span, (nodeIndex+1)*span) takes its
                // limits from the sorted array, clipped to the array's end.
                limits.add(new PdfText(array[nodeIndex * span], null));
                next = nodeIndex + 1;
                limits.add(new PdfText(array[Math.min(next * span, array.length) - 1], null));
                inner.put(PdfNames.LIMITS, limits);
                PdfList kids = new PdfList();
                for (; childIndex < end; childIndex++) {
                    kids.add(refs[childIndex]);
                }
                inner.put(PdfNames.KIDS, kids);
                // Writing back into refs is safe: node nodeIndex reads children from index
                // nodeIndex*64 upward, which is never below nodeIndex, so no unread child is
                // overwritten.
                refs[nodeIndex] = store.register(inner).reference();
            }
        }
        PdfList kids = new PdfList();
        for (int index = 0; index < count; index++) {
            kids.add(refs[index]);
        }
        // The root carries only Kids and no Limits.
        PdfDict root = new PdfDict();
        root.put(PdfNames.KIDS, kids);
        return root;
    }

    /**
     * Sums element hashes, with null counting as 0, which is the hash defined for java.util.Set.
     * The result is independent of order and wraps silently on overflow.
     */
    public static int setHashCode(Set set) {
        int hash = 0;
        for (Object next : set) {
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Reads a varint length and then that many bytes. It leaves t_2.c in registers.c for zero
     * length, or t_2.s of the slice otherwise, and returns the index after the bytes. A negative
     * length and a length past the end of buffer throw different k0_2 values.
     */
    public static int readBytesField(byte[] buffer, int position, b6_2 registers) throws k0_2 {
        int start = readVarint32(buffer, position, registers);
        int length = registers.b;
        if (length < 0) {
            throw k0_2.b();
        }
        if (length > buffer.length - start) {
            throw k0_2.d();
        }
        if (length == 0) {
            registers.c = t_2.c;
            return start;
        }
        registers.c = t_2.s(start, length, buffer);
        return start + length;
    }

    /**
     * Little-endian four-byte read. & 255 stops sign extension of each byte, so bytes 01 00 00 00
     * give 1.
     */
    public static int readIntLittleEndian(int position, byte[] buffer) {
        return (buffer[position] & 255) | ((buffer[position + 1] & 255) << 8) | ((buffer[position + 2] & 255) << 16) | ((buffer[position + 3] & 255) << 24);
    }

    /**
     * Equal when b is the same object, or a Set of equal size that a fully contains. Elements that
     * make containsAll throw NullPointerException or ClassCastException turn the answer into false
     * instead of failing.
     */
    public static boolean setEquals(Set a, Object b) {
        if (a == b) {
            return true;
        }
        if (b instanceof Set) {
            Set other = (Set) b;
            try {
                if (a.size() == other.size() && a.containsAll(other)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
                // elements that cannot be compared make the sets unequal
            }
        }
        return false;
    }

    /**
     * Creates a fresh object with schema.k(), fills it through parseWithParser, then calls
     * schema.b on it before handing it back in registers.c.
     */
    public static int parseMessage(i1 schema, byte[] buffer, int position, int limit, int delimiter,
            b6_2 registers) {
        e0_2 message = schema.k();
        int end = parseWithParser(message, schema, buffer, position, limit, delimiter, registers);
        schema.b(message);
        registers.c = message;
        return end;
    }

    /**
     * Removes from self every element of elements and reports whether anything was removed.
     */
    public static boolean removeAllFrom(Set self, Collection elements) {
        // getClass() throws on a null collection before self is touched.
        elements.getClass();
        if (elements instanceof WrappedCollection) {
            elements = ((WrappedCollection) elements).unwrap();
        }
        boolean result = false;
        // When elements is a Set larger than self, the method walks self and asks elements about
        // each item, so the work follows the smaller size. Otherwise it removes each element of
        // elements one by one.
        if (elements instanceof Set && elements.size() > self.size()) {
            Iterator it = self.iterator();
            while (it.hasNext()) {
                if (elements.contains(it.next())) {
                    it.remove();
                    result = true;
                }
            }
            return result;
        }
        for (Object element : elements) {
            result |= self.remove(element);
        }
        return result;
    }

    /**
     * Reads one length-delimited entry, then keeps reading while the next tag equals tag, adding
     * each parsed object to list.
     */
    public static int parseRepeatedField(i1 schema, int tag, byte[] buffer, int position, int limit, p_2 list,
            b6_2 registers) throws k0_2 {
        e0_2 message = schema.k();
        int readValue = parseLengthDelimited(message, schema, buffer, position, limit, registers);
        schema.b(message);
        registers.c = message;
        while (true) {
            list.add(registers.c);
            // Reaching limit ends the field cleanly after the last entry.
            if (readValue >= limit) {
                return readValue;
            }
            int next = readVarint32(buffer, readValue, registers);
            // A different tag stops the loop. The method returns readValue, the index before that
            // tag, so the caller reads the tag again itself.
            if (tag != registers.b) {
                break;
            }
            e0_2 nextMessage = schema.k();
            readValue = parseLengthDelimited(nextMessage, schema, buffer, next, limit, registers);
            schema.b(nextMessage);
            registers.c = nextMessage;
        }
        return readValue;
    }

    public static int parseMapField(byte[] buffer, int position, p_2 list, b6_2 registers) {
        SharedUtils2.requireList(list);
        throw null;
    }

    /**
     * Stores a field that the schema did not claim into unknownFields, keyed by its full tag, and
     * returns the index after it.
     */
    public static int parseUnknownField(int tag, byte[] buffer, int position, int limit, l1_2 unknownFields,
            b6_2 registers) throws k0_2 {
        // Field number 0, the bits above the low three, is rejected.
        if ((tag >>> 3) == 0) {
            throw new k0_2("Protocol message contained an invalid tag (zero).");
        }
        // The low three bits select how many bytes follow: a varint for 0, eight bytes for 1, a
        // length prefix for 2, a nested group for 3, and four bytes for 5.
        int wireType = tag & 7;
        switch (wireType) {
            case 0: {
                int end = readVarint64(buffer, position, registers);
                unknownFields.c(tag, registers.a);
                return end;
            }
            case 1:
                unknownFields.c(tag, readLongLittleEndian(position, buffer));
                return position + 8;
            case 2: {
                int start = readVarint32(buffer, position, registers);
                int length = registers.b;
                if (length < 0) {
                    throw k0_2.b();
                }
                if (length > buffer.length - start) {
                    throw k0_2.d();
                }
                unknownFields.c(tag, length == 0 ? t_2.c : t_2.s(start, length, buffer));
                return start + length;
            }
            case 3: {
                // a group runs until the matching end-group tag
                int endTag = tag & ~7 | 4;
                // The end tag keeps the field number and swaps in wire type 4. For example, tag 11
                // (field 1, wire type 3) ends at tag 12.
                l1_2 group = l1_2.b();
                int currentTag = 0;
                while (position < limit) {
                    position = readVarint32(buffer, position, registers);
                    currentTag = registers.b;
                    if (currentTag == endTag) {
                        break;
                    }
                    // Nested fields are parsed recursively into the group's own store, so groups
                    // can nest to any depth the buffer holds.
                    position = parseUnknownField(currentTag, buffer, position, limit, group, registers);
                }
                // Running past limit, or leaving the loop without seeing the end tag, means the
                // group was never closed and throws.
                if (position > limit || currentTag != endTag) {
                    throw k0_2.c();
                }
                unknownFields.c(tag, group);
                return position;
            }
            case 5:
                unknownFields.c(tag, readIntLittleEndian(position, buffer));
                return position + 4;
            default:
                throw new k0_2("Protocol message contained an invalid tag (zero).");
        }
    }

    /**
     * A byte with its high bit clear is a complete value. For example, 0x05 gives 5 in registers.b
     * at the cost of one byte. Anything longer goes to readVarint32Slow.
     */
    public static int readVarint32(byte[] buffer, int position, b6_2 registers) {
        int next = position + 1;
        byte first = buffer[position];
        if (first >= 0) {
            registers.b = first;
            return next;
        }
        return readVarint32Slow(first, buffer, next, registers);
    }

    /**
     * Continues a varint whose first byte, firstByte, had its high bit set. Each further byte adds
     * 7 bits above the ones already read, until a byte with a clear high bit ends the value. For
     * example, 0xAC 0x02 gives 0x2C | 2<<7 = 300 and returns the index after 0x02.
     */
    public static int readVarint32Slow(int firstByte, byte[] buffer, int position, b6_2 registers) {
        byte second = buffer[position];
        int next = position + 1;
        int value = firstByte & 0x7f;
        int shifted;
        // The byte that ends the value is non-negative, so it is shifted into place without
        // masking. Only continuation bytes need & 0x7f.
        if (second < 0) {
            int partial = value | (second & 0x7f) << 7;
            int after = next + 1;
            byte third = buffer[next];
            if (third >= 0) {
                registers.b = partial | third << 14;
                return after;
            }
            value = partial | (third & 0x7f) << 14;
            next = after + 1;
            byte fourth = buffer[after];
            if (fourth < 0) {
                partial = value | (fourth & 0x7f) << 21;
                after = next + 1;
                byte fifth = buffer[next];
                if (fifth < 0) {
                    // After five bytes all 32 bits are filled. Any further continuation bytes can
                    // only affect higher bits, so they are read past and dropped.
                    int result = partial | (fifth & 0x7f) << 28;
                    // skip the remaining bytes of an over-long varint
                    int end;
                    while (true) {
                        end = after + 1;
                        if (buffer[after] >= 0) {
                            break;
                        }
                        after = end;
                    }
                    registers.b = result;
                    return end;
                }
                registers.b = partial | fifth << 28;
                return after;
            }
            shifted = fourth << 21;
        } else {
            shifted = second << 7;
        }
        registers.b = value | shifted;
        return next;
    }

    public static void parseGroupField(byte[] buffer, int position, p_2 list, b6_2 registers) {
        SharedUtils2.requireList(list);
        throw null;
    }

    /**
     * The 64-bit form of the varint read, leaving the result in registers.a. For example, 0x96
     * 0x01 gives 0x16 | 1<<7 = 150.
     */
    public static int readVarint64(byte[] buffer, int position, b6_2 registers) {
        long first = buffer[position];
        int next = position + 1;
        if (first >= 0L) {
            registers.a = first;
            return next;
        }
        int end = next + 1;
        byte current = buffer[next];
        // The first two bytes are combined before the loop. Later bytes are added 7 bits higher
        // each time until one has its high bit clear.
        long value = first & 0x7fL | (long) (current & 0x7f) << 7;
        int shift = 7;
        while (current < 0) {
            current = buffer[end];
            shift += 7;
            value |= (long) (current & 0x7f) << shift;
            end++;
        }
        registers.a = value;
        return end;
    }

    /**
     * Casts schema to b1_2 and lets its v method fill target from data between position and limit,
     * with delimiter passed through. It then returns target in registers.c and the end index from
     * v.
     */
    public static int parseWithParser(Object target, i1 schema, byte[] data, int position, int limit, int delimiter,
            b6_2 registers) {
        int end = ((b1_2) schema).v(target, data, position, limit, delimiter, registers);
        registers.c = target;
        return end;
    }
}
