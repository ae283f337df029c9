/*
 * Collects static helpers. The main one is a Compose day cell that picks its shape, text style,
 * size and click handling from a CalendarDateData and the selection mode. The others sum ints,
 * check arrays for nulls, test UTF-8 lead bytes, scale and filter bitmaps with blur and mirror,
 * build log contexts, round numbers and durations, and fill a RectF. DayCell drives a ComposerImpl
 * directly, so every group it starts must be ended in reverse order before endRestartGroup.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.j5_2;
import androidx.compose.material3.k5;
import androidx.compose.material3.m0;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.s9_2;
import androidx.compose.material3.t0_2;
import androidx.compose.ui.platform.k2_2;

import alignment.Alignments;
import app.calendar.CalendarDateData;
import app.calendar.CalendarSelection;
import app.calendar.RangeSelection;
import app.calendar.SingleSelection;
import app.factory.AppComponent;
import app.factory.ComponentApi;
import app.ui.compose2.DateCallbackRunnable;
import app.ui.compose2.DateNoOpBlock;
import app.ui6.Orientation;
import com.dalsadex.R;
import common.Asserts;
import composable.ComposableLambda;
import composehelpers.GroupHelpers;
import errors.UnsupportedOrdinalException;
import expressions.ExpressionResolver;
import failures.ComposeErrors;
import font.Weight;
import helpers.ComposeUtils;
import internal.Intrinsics;
import lambdas.Function1;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.RowPolicy;
import measure.LayoutPolicy;
import model.ActionModel;
import model.BlurFilter;
import model.BlurParams;
import model.ImageFilter;
import model.MirrorFilter;
import node.ConfigSetter;
import node.UiNode;
import node.UiNodeOps;
import resources.ResourceHelpers;
import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.NodeFactory;
import runtime.RestartScope;
import runtime.SkippableUpdater;
import shapes.CornerShape;
import shapes.FloatCornerSize;
import shapes.PercentCornerSize;
import shapes.RoundedShape;
import shapes.ShapeDefaults;
import text.TextAppearance;
import textstyle.TextAlign;
import ui.view.ActionLogContext;
import ui.view.LayoutChangeListener;
import ui.view.LoggingScope;
import uicore.Modifier;
import uicore.ModifierCompanion;
import uicore.NodeSetter;
import uicore.VerticalAlignment;
import unit.Density;
import unit.LayoutDirection;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public abstract class CalendarUtils {

    /**
     * Bits of defaults choose fallback arguments: bit 0x1 replaces modifier with the Modifier
     * companion, and bit 0x10 replaces callback with DateNoOpBlock. These resolved values, not the
     * raw arguments, are what the restart scope keeps at the end.
     */
    public static final void DayCell(
            Modifier modifier,
            Orientation orientation,
            CalendarDateData data,
            CalendarSelection selection,
            Function1 callback,
            Composer i,
            int $changed,
            int defaults
    ) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(selection, "selection");
        ComposerImpl composer = (ComposerImpl) i;
        composer.startRestartGroup(-459323586);
        Modifier companion = ModifierCompanion.INSTANCE;
        Modifier tempModifier;
        if ((defaults & 1) != 0) {
            tempModifier = companion;
        } else {
            tempModifier = modifier;
        }
        Function1 tempCallback;
        if ((defaults & 0x10) != 0) {
            tempCallback = DateNoOpBlock.INSTANCE;
        } else {
            tempCallback = callback;
        }
        // Today is read on every composition, and areEqual makes a null date simply not current.
        LocalDate today = LocalDate.now();
        LocalDate date = data.date;
        boolean stateCurrent = Intrinsics.areEqual(date, today);
        CornerShape shape;
        // Ordinals 0 and 1 read two different shapes from the same consumed composition local. Any
        // other ordinal closes the group it opened before throwing, so the group stack stays
        // balanced.
        switch (orientation.ordinal()) {
            case 0: {
                composer.startReplaceableGroup(-94589044);
                shape = ((j5_2)
                        composer.consume(k5.a)
                ).c;
                break;
            }
            case 1: {
                composer.startReplaceableGroup(-94588980);
                shape = ((j5_2)
                        composer.consume(k5.a)
                ).b;
                break;
            }
            default: {
                composer.startReplaceableGroup(-94591488);
                composer.end(false);
                throw new UnsupportedOrdinalException();
            }
        }
        composer.end(false);
        boolean isInRange = data.isInRange;
        // The shape depends on where the day sits within a selected range.
        CornerShape shape1;
        // A day flagged as both start and end takes the start branch, since start is tested first.
        // Start zeroes the second and third corner arguments and end zeroes the first and fourth,
        // each passing null for the rest. An inner range day gets all four corners at zero
        // percent.
        if (data.isRangeStart) {
            float zero = 0;
            shape1 = CornerShape.copy(shape, null, new FloatCornerSize(zero), new FloatCornerSize(zero), null, 9);
        } else if (!data.isRangeEnd) {
            if (isInRange) {
                RoundedShape roundedDefault = ShapeDefaults.ROUNDED;
                PercentCornerSize noCorner = new PercentCornerSize(0);
                shape1 = new RoundedShape(noCorner, noCorner, noCorner, noCorner);
            } else {
                shape1 = shape;
            }
        } else {
            float zero = 0;
            shape1 = CornerShape.copy(shape, new FloatCornerSize(zero), null, null, new FloatCornerSize(zero), 6);
        }
        // The group key changes with isInRange, but both branches read the same color, which only
        // feeds selectedModifier below.
        composer.startReplaceableGroup(isInRange ? -94588494 : -94588444);
        long color = ((s0_2)
                composer.consume(t0_2.a)
        ).q();
        composer.end(false);
        // All four candidate modifiers are built before the choice of cellModifier.
        // disabledModifier and clickableModifier use the orientation shape, while selectedModifier
        // uses the range shape shape1 and the color read above. Only the two carrying a
        // DateCallbackRunnable receive tempCallback, and they differ in its last argument.
        Modifier clippedModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.f(), shape);
        CompositionLocalKey colorsLocal = t0_2.a;
        Modifier disabledModifier = androidx.compose.foundation.a_2.e(clippedModifier,
                ((s0_2)
                        composer.consume(colorsLocal)
                ).w());
        Modifier selectedModifier = androidx.compose.foundation.a_2.k(
                androidx.compose.foundation.a_2.e(
                        androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.f(), shape1), color),
                false,
                new DateCallbackRunnable(data, tempCallback, 1),
                7);
        Modifier clickableModifier = androidx.compose.foundation.a_2.k(
                androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.f(), shape),
                false,
                new DateCallbackRunnable(data, tempCallback, 0),
                7);
        Modifier emptyModifier = androidx.compose.foundation.layout.a_2.f();
        boolean stateSelected = data.isSelected;
        boolean stateDisabled = data.isDisabled;
        // Style priority: a disabled day uses typography entry l as is. An unselected day outside
        // any range uses l, or for today entry n recoloured with q() and made bold. A selected or
        // in-range day uses l recoloured with i(). Each branch opens its own replaceable group,
        // and the single end after the branches closes whichever one was opened.
        TextAppearance textStyle;
        if (stateDisabled) {
            composer.startReplaceableGroup(-94587786);
            textStyle = ComposeUtils.typography(composer).l;
        } else if (!isInRange && !stateSelected) {
            if (!stateCurrent) {
                composer.startReplaceableGroup(-94587389);
                textStyle = ComposeUtils.typography(composer).l;
            } else {
                composer.startReplaceableGroup(-94587558);
                TextAppearance stateW0 = ComposeUtils.typography(composer).n;
                long color2 = ((s0_2)
                        composer.consume(colorsLocal)
                ).q();
                Weight fontBold = Weight.BOLD;
                textStyle = TextAppearance.copyWith(
                        stateW0,
                        color2,
                        0L,
                        fontBold,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        4194298
                );
            }
        } else {
            composer.startReplaceableGroup(-94587688);
            TextAppearance stateW = ComposeUtils.typography(composer).l;
            long color1 = ((s0_2)
                    composer.consume(colorsLocal)
            ).i();
            textStyle = TextAppearance.copyWith(
                    stateW,
                    color1,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    4194302
            );
        }

        composer.end(false);
        Modifier sizedModifier;
        // Both selection modes size the cell from the same dimension resource, but through
        // different modifier calls. Any other CalendarSelection subtype throws after closing its
        // group.
        if (selection instanceof SingleSelection) {
            composer.startReplaceableGroup(-94587278);
            sizedModifier = androidx.compose.foundation.layout.a_2.s(tempModifier,
                    ResourceHelpers.dimension(R.dimen.scd_small_25, composer));
            composer.end(false);
        } else {
            if (!(selection instanceof RangeSelection)) {
                composer.startReplaceableGroup(-94591488);
                composer.end(false);
                throw new UnsupportedOrdinalException();
            }
            composer.startReplaceableGroup(-94587083);
            sizedModifier = androidx.compose.foundation.layout.a_2.u(tempModifier, 0.0F,
                    ResourceHelpers.dimension(R.dimen.scd_small_25, composer), 1);
            composer.end(false);
        }
        boolean stateDimmed = data.isDimmed;
        boolean stateHidden = data.isHidden;
        // Precedence: a hidden or dimmed day gets the bare modifier with no callback, then a
        // disabled day, then an unselected day, which gets the orientation-shaped clickable
        // modifier. Only a visible, enabled, selected day keeps selectedModifier, so a selected
        // day that is also dimmed still gets emptyModifier.
        Modifier cellModifier = selectedModifier;
        if (!stateHidden && !stateDimmed) {
            if (stateDisabled) {
                cellModifier = disabledModifier;
            } else if (!stateSelected) {
                cellModifier = clickableModifier;
            }
        } else {
            cellModifier = emptyModifier;
        }
        // A dimmed day uses 0.3; this alpha is passed only into the modifier built for the text.
        float alpha = stateDimmed ? 0.3F : 1.0F;

        // Emits the outer Column node sized by sizedModifier, writing the measure policy, density,
        // layout direction and view configuration read from composition locals through the
        // UiNodeOps setters.
        composer.startReplaceableGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnPolicy.measurePolicy(Arrangements.TOP, Alignments.START, composer);
        composer.startReplaceableGroup(-1323940314);
        CompositionLocalKey densityLocal = androidx.compose.ui.platform.f1_2.e;
        Density stateConsume = (Density)
                composer.consume(densityLocal);
        CompositionLocalKey directionLocal = androidx.compose.ui.platform.f1_2.k;
        LayoutDirection stateConsume2 = (LayoutDirection)
                composer.consume(directionLocal);
        CompositionLocalKey configLocal = androidx.compose.ui.platform.f1_2.p;
        k2_2 stateConsume3 = (k2_2)
                composer.consume(configLocal);
        UiNode.COMPANION.getClass();
        NodeFactory factory = UiNodeOps.CONSTRUCTOR;
        ComposableLambda materializer = androidx.compose.ui.layout.a_2.m(sizedModifier);
        // The composer's applier must be an Applier before any node is emitted; the same result is
        // reused for the inner Row.
        boolean validApplier = composer.applier instanceof Applier;
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // On first composition a node is created from factory; on recomposition the node already
        // at this position is reused.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.reusing = false;
        NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
        ComposeUtils.update(composer, columnPolicy, setMeasurePolicy);
        NodeSetter setDensity = UiNodeOps.SET_DENSITY;
        ComposeUtils.update(composer, stateConsume, setDensity);
        NodeSetter setLayoutDirection = UiNodeOps.SET_LAYOUT_DIRECTION;
        ComposeUtils.update(composer, stateConsume2, setLayoutDirection);
        ConfigSetter setViewConfiguration = UiNodeOps.SET_VIEW_CONFIGURATION;
        ComposeUtils.update(composer, stateConsume3, setViewConfiguration);
        composer.enableReusing();
        SharedHelpers.materialize(0, materializer, new SkippableUpdater(composer), composer, 2058660585);

        // The inner Row carries cellModifier, so the callback and shape attach to the row holding
        // the text rather than to the outer column.
        VerticalAlignment rowAlignment = Alignments.TOP;
        HorizontalArrangement rowArrangement = Arrangements.START;
        composer.startReplaceableGroup(693286680);
        LayoutPolicy rowPolicy = RowPolicy.measurePolicy(rowArrangement, rowAlignment, composer);
        composer.startReplaceableGroup(-1323940314);
        Density stateConsume0 = (Density)
                composer.consume(densityLocal);
        LayoutDirection stateConsume1 = (LayoutDirection)
                composer.consume(directionLocal);
        k2_2 stateConsume4 = (k2_2)
                composer.consume(configLocal);
        ComposableLambda rowMaterializer = androidx.compose.ui.layout.a_2.m(cellModifier);
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.reusing = false;
        SharedHelpers.materialize(0, rowMaterializer,
                Asserts.updateNode(composer, rowPolicy, setMeasurePolicy, composer, stateConsume0, setDensity,
                        composer, stateConsume1, setLayoutDirection, composer, stateConsume4,
                        setViewConfiguration, composer),
                composer, 2058660585);
        if (!(1.0F > 0.0)) {
            String message = Asserts.concatFloat("invalid weight ", 1.0F, "; must be greater than zero");
            throw new IllegalArgumentException(message.toString());
        }
        LayoutWeightElement weight0 = new LayoutWeightElement(1.0F, true);
        companion.then(weight0);
        Modifier textModifier = androidx.compose.ui.draw.a_2.a(weight0, alpha);
        // The label is the day of month without padding, so the fifth day becomes "5". A hidden
        // day or a null date yields an empty string.
        String str;
        if (date != null) {
            String formatDateFormat = date.format(DateTimeFormatter.ofPattern("d"));
            if (formatDateFormat != null) {
                if (stateHidden) {
                    formatDateFormat = null;
                }

                if (formatDateFormat == null) {
                    formatDateFormat = "";
                }
                str = formatDateFormat;
            } else {
                str = "";
            }
        } else {
            str = "";
        }

        s9_2.b(str, textModifier, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null,
                textStyle, composer, 0, 0, 65020);
        // Closes, in reverse order, the groups and nodes opened for the Row and the Column; any
        // start added above needs a matching end here.
        GroupHelpers.endGroups(composer, false, true, false, false);
        composer.end(false);
        composer.end(true);
        composer.end(false);
        composer.end(false);
        // A non-null scope receives an m0 built from the resolved modifier and callback with the
        // original $changed and defaults.
        RestartScope startRestartGroup1 = composer.endRestartGroup();
        if (startRestartGroup1 != null) {
            startRestartGroup1.updateBlock = new m0(tempModifier, orientation, data, selection, tempCallback,
                    $changed, defaults, 4);
        }
    }

    public static final com.android.billingclient.api.y_2 NO_DECISION = new com.android.billingclient.api.y_2("NO_DECISION");

    /**
     * Adds with int arithmetic, so an overflowing sum wraps silently; an empty array yields 0 and
     * {1, 2, 3} yields 6.
     */
    public static int sumInts(int[] iArr) {
        int i = 0;
        for (int i2 : iArr) {
            i += i2;
        }
        return i;
    }

    /**
     * Only the first i slots are checked, and the first null found throws with its index in the
     * message. If i exceeds the array length and no null comes first, the read past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkNoNulls(int i, Object[] objArr) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException(Asserts.concatInt("at index ", i2));
            }
        }
    }

    /**
     * Bytes are signed and -65 is 0xBF, so this is false exactly for 0x80 to 0xBF, the UTF-8
     * continuation bytes. For example, 0x41 (65) and 0xC3 (-61) give true, while 0x80 (-128) gives
     * false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * onResult gets the bitmap unchanged when transformations is null. Once target has a size and
     * no layout pending, it gets the bitmap scaled and filtered at once. Otherwise every argument
     * is handed to a LayoutChangeListener on target and nothing is delivered now. An empty list
     * still scales the bitmap.
     */
    public static final void transformBitmapOnLayout(
            Bitmap bitmap,
            View target,
            ComponentApi component,
            ExpressionResolver resolver,
            List transformations,
            Function1 onResult) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        if (transformations == null) {
            onResult.invoke(bitmap);
        } else if (AppUtils.hasSize(target) && !target.isLayoutRequested()) {
            // The larger ratio makes the scaled bitmap cover target in both dimensions. A 100x100
            // bitmap on a 200x100 view gives ratios 1 and 2, so it becomes 200x200; the int casts
            // truncate fractional pixels.
            float max = Math.max(
                    ((float) target.getHeight()) / ((float) bitmap.getHeight()),
                    ((float) target.getWidth()) / ((float) bitmap.getWidth())

            );
            Bitmap mutBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (int) (((float) bitmap.getWidth()) * max),
                    (int) (max * ((float) bitmap.getHeight())),
                    false
            );
            Intrinsics.checkNotNullExpressionValue(mutBitmap, "createScaledBitmap(\n    \u2026          false\n        )");

            // Filters run in list order, each on the previous result. Mirroring happens only for
            // right-to-left targets, and other ImageFilter types are skipped.
            for (ImageFilter transformation : (List<ImageFilter>) transformations) {
                if (transformation instanceof BlurFilter) {
                    BlurParams blur = ((BlurFilter) transformation).blur;
                    DisplayMetrics displayMetrics = target.getResources().getDisplayMetrics();
                    Intrinsics.checkNotNullExpressionValue(displayMetrics, "it.resources.displayMetrics");
                    mutBitmap = CalendarUtils.blurBitmap(
                            mutBitmap,
                            blur,
                            component,
                            resolver,
                            displayMetrics
                    );
                } else if ((transformation instanceof MirrorFilter) && AppUtils.isRtl(target)) {
                    mutBitmap = CalendarUtils.mirrorBitmap(mutBitmap);
                }
            }

            onResult.invoke(mutBitmap);
        } else {
            target.addOnLayoutChangeListener(new LayoutChangeListener(bitmap, target, component, resolver, transformations, onResult));
        }
    }

    /**
     * The constructor receives the scope's log id, the scope's data tag id and the action's id, in
     * that order; the local named scopeId holds the action id.
     */
    public static final ActionLogContext createLogContext(LoggingScope scope, ActionModel action) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(action, "action");
        String id = scope.getLogId();
        String scopeId = action.getActionId();
        String id0 = scope.getDataTag().id;
        Intrinsics.checkNotNullExpressionValue(id0, "id");
        return new ActionLogContext(id, id0, scopeId);
    }

    /**
     * ScriptIntrinsicBlur accepts a radius of at most 25, so larger radii are approximated by
     * shrinking the bitmap first. A zero radius returns the input object unchanged. When no
     * shrinking is needed, the blurred pixels are copied back into the caller's own bitmap.
     */
    public static final Bitmap blurBitmap(
            Bitmap bitmap,
            BlurParams blurSettings,
            ComponentApi component,
            ExpressionResolver resolver,
            DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(blurSettings, "blur");
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        long blurRadius = ((Number) blurSettings.radius.evaluate(resolver)).longValue();
        // Clamps the long into int range: when the bits above bit 31 are not all copies of the
        // sign, the value saturates, so 3000000000 becomes Integer.MAX_VALUE.
        int blurRadiusInt = blurRadius >> 31 != 0 && blurRadius >> 31 != -1
                ? blurRadius > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE
                : (int) blurRadius;

        if (blurRadiusInt == 0) {
            return bitmap;
        }

        int requiredRadius = DimensionUtils.toPixels(
                blurRadiusInt,
                displayMetrics
        );
        int allowedRadius = 25;
        float scalingFactor = 1;

        // A required radius of 50 pixels gives scalingFactor 2, so a 400x300 bitmap is shrunk to
        // 200x150 and blurred at radius 25. The result is returned at that smaller size.
        if (requiredRadius > allowedRadius) {
            scalingFactor = (float) requiredRadius / allowedRadius;
        } else {
            allowedRadius = requiredRadius;
        }

        if (scalingFactor != 1) {
            float invokeValue = (float) bitmap.getWidth() / scalingFactor;
            float scaleRadiusAndCornerRadius = (float) bitmap.getHeight() / scalingFactor;
            Bitmap mutBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (int) invokeValue,
                    (int) scaleRadiusAndCornerRadius,
                    false
            );
            Intrinsics.checkNotNullExpressionValue(mutBitmap, "{\n        Bitmap.createS\u2026ng).toInt(), false)\n    }");
            bitmap = mutBitmap;
        }

        // component must be an AppComponent, since its provider supplies the RenderScript context.
        RenderScript script = (RenderScript) ((AppComponent) component).renderScriptProvider.get();
        Intrinsics.checkNotNullExpressionValue(script, "component.renderScript");
        // The output allocation takes the input's type, and the blur element has four 8-bit
        // channels. Both allocations and the script are destroyed after copyTo to release their
        // RenderScript resources.
        Allocation createFromBitmap = Allocation.createFromBitmap(script, bitmap);
        Allocation createTyped = Allocation.createTyped(script, createFromBitmap.getType());
        ScriptIntrinsicBlur invokeValue0 = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
        invokeValue0.setRadius(allowedRadius);
        invokeValue0.setInput(createFromBitmap);
        invokeValue0.forEach(createTyped);
        createTyped.copyTo(bitmap);
        createFromBitmap.destroy();
        createTyped.destroy();
        invokeValue0.destroy();
        return bitmap;
    }

    /**
     * preScale(-1, 1) negates x, so createBitmap over the full source area yields a horizontally
     * flipped bitmap.
     */
    public static final Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix mirrorMatrix = new Matrix();
        mirrorMatrix.preScale(-1, 1);
        Bitmap mirrorMatrix0 = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                mirrorMatrix,
                false
        );
        Intrinsics.checkNotNullExpressionValue(mirrorMatrix0, "createBitmap(this, 0, 0,\u2026t(), mirrorMatrix, false)");
        mirrorMatrix0.setDensity(160);
        return mirrorMatrix0;
    }

    /**
     * Rounds half away from zero by offsetting and then truncating toward zero: 2.5 gives 3, -2.5
     * gives -3 and -2.4 gives -2.
     */
    public static int roundToInt(float f) {
        return (int) (f + (f < 0.0F ? -0.5F : 0.5F));
    }

    /**
     * Floors a duration to a step that grows with its size: 20 below 100, 100 below 1000, 200
     * below 2000, 500 below 5000, 1000 below 10000, 2000 below 20000 and 5000 below 50000.
     * Negatives give 0 and anything from 50000 up gives 50000; for example, 1234 gives 1200 and
     * 4999 gives 4500.
     */
    public static final long roundDuration(long j) {
        long j2;
        if (j < 0) {
            return 0L;
        } else {
            if (j < 100) {
                j2 = 20;
            } else {
                if (j < 1000) {
                    j2 = 100;
                } else {
                    if (j < 2000) {
                        j2 = 200;
                    } else {
                        // i is -1, 0 or 1 as j is below, equal to or above 5000, so exactly 5000
                        // falls through to the 1000 step and stays 5000.
                        int i = (j > 5000 ? 1 : (j == 5000 ? 0 : -1));
                        if (i < 0) {
                            j2 = 500;
                        } else {
                            if (j < 10000) {
                                return 1000 * (j / 1000);
                            }
                            if (j < 20000) {
                                j2 = 2000;
                            } else {
                                return j < 50000 ? 5000 * (j / 5000) : 50000;
                            }
                        }
                    }
                }
            }
            return j2 * (j / j2);
        }
    }

    /**
     * Each Number is converted with floatValue, so integer and float arguments can be mixed; all
     * four must be non-null.
     */
    public static final void setRect(RectF rectF, Number left, Number top, Float right, Float bottom) {
        Intrinsics.checkNotNullParameter(rectF, "<this>");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(top, "top");
        Intrinsics.checkNotNullParameter(right, "right");
        Intrinsics.checkNotNullParameter(bottom, "bottom");
        rectF.set(left.floatValue(), top.floatValue(), right.floatValue(), bottom.floatValue());
    }
}
