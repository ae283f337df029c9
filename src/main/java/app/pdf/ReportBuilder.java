package app.pdf;

import android.content.Context;

import app.alarm.AlarmInitializer;
import app.entitlement.EntitlementService;
import app.printing.receipt.ReceiptBuilder;
import app.ui9.UiHelpers2;

import dev.icerock.moko.resources.StringResource;

import eq.b2_2;
import eq.c2_2;
import eq.c_2;
import eq.g2_2;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import app.util.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import y.StringFormatter;

import yp.l_2;
import yp.y_2;
import yp.z_2;

import yv.LocalizedString;

/**
 * Base for PDF reports. Its static helpers take a defaults bitmask where each set bit swaps one
 * argument for a fixed value, and bits a helper does not read have no effect.
 */
public abstract class ReportBuilder extends PdfExporter implements KoinComponent {

    public final Context context;
    public final Lazy fontLoader;
    /**
     * A file name, not a path; createFont resolves it under the app's files directory.
     */
    private static final String NORMAL_FONT = "unicode.ttf";

    public ReportBuilder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Created on first access under a lock; loadResource uses the value as an
        // EntitlementService.
        this.fontLoader = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new AlarmInitializer(this, 3)
        );
    }

    public static void addSpacer(yp.h_2 document) {
        Intrinsics.checkNotNullParameter(document, "<this>");
        y_2 spacer = new y_2(0);
        document.a(spacer);
    }

    public final void addLocalizedText(yp.h_2 document, LocalizedString text) {
        Intrinsics.checkNotNullParameter(document, "<this>");
        String str = UiHelpers2.resolveText(this.context, text);
        // n = 14 sets bits 2 and 4, so NORMAL_FONT at size 12 replace the null and 0 passed; bit 8
        // is not read.
        y_2 pdfText = createText(this, str, null, 0.0f, 14);
        document.a(pdfText);
    }

    public final void addSmallText(yp.h_2 document, LocalizedString text) {
        String str = UiHelpers2.resolveText(this.context, text);
        String fontPath = "arialnarrow.ttf";
        // n = 8 sets neither bit read by createText, so the narrow font and size 11 are used as
        // given.
        y_2 pdfText = createText(this, str, fontPath, 11.0f, 8);
        document.a(pdfText);
    }

    // Each set bit of defaults replaces the matching parameter with its default value.
    public static void addText(ReportBuilder builder,
                               g2_2 tableStyle,
                               StringResource stringRes,
                               String fontPath,
                               int defaults) {
        String font = (defaults & 2) != 0 ? NORMAL_FONT : fontPath;
        // No size argument here: 14 with bit 4, otherwise 0, which then passes through unchanged.
        float fontSize = (defaults & 4) != 0 ? 14.0f : 0.0f;
        int border = (defaults & 8) != 0 ? 15 : 0;
        boolean wrap = (defaults & 0x10) != 0;
        Intrinsics.checkNotNullParameter(font, "fontWeight");
        String str = UiHelpers2.resolveString(builder.context, stringRes);
        // 96 is 0x20 | 0x40, giving padding 4 and bottom 8; font, size, border and wrap pass
        // through as computed above.
        addTextBlock(builder, tableStyle, str, font, fontSize, border, wrap, 0.0f, 96);
    }

    public static void addTextBlock(ReportBuilder builder,
                                    g2_2 tableStyle,
                                    String text,
                                    String fontPath,
                                    float fontSize,
                                    int border,
                                    boolean wrap,
                                    float padding,
                                    int defaults) {
        if ((defaults & 2) != 0) {
            fontPath = NORMAL_FONT;
        }
        float size = (defaults & 4) != 0 ? 12.0f : fontSize;
        int cellBorder = (defaults & 8) != 0 ? 15 : border;
        boolean cellWrap = (defaults & 0x10) != 0 ? true : wrap;
        float cellPadding = (defaults & 0x20) != 0 ? 4.0f : padding;
        // bottom has no argument of its own: 8 with bit 0x40, otherwise 0.
        float bottom = (defaults & 0x40) != 0 ? 8.0f : 0.0f;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontPath, "fontWeight");
        y_2 pdfText = createText(builder, text, fontPath, size, 8);
        b2_2 cell = new b2_2(new z_2(pdfText));
        cell.t.g = 0;
        cell.u();
        cell.t(cellPadding);
        cell.w = bottom;
        cell.t.K = cellWrap;
        cell.h = cellBorder;
        tableStyle.c(cell);
    }

    public static void addStyledText(ReportBuilder builder,
                                     g2_2 tableStyle,
                                     String text,
                                     String fontPath,
                                     float fontSize,
                                     yp.d_2 bgColor,
                                     yp.d_2 color,
                                     int align,
                                     float padding0,
                                     float padding1,
                                     int defaults) {
        if ((defaults & 2) != 0) {
            fontPath = NORMAL_FONT;
        }
        if ((defaults & 4) != 0) {
            fontSize = 14.0f;
        }
        if ((defaults & 8) != 0) {
            bgColor = null;
        }
        if ((defaults & 0x10) != 0) {
            color = null;
        }
        int border = (defaults & 0x20) != 0 ? 15 : 0;
        if ((defaults & 0x40) != 0) {
            align = 0;
        }
        if ((defaults & 0x80) != 0) {
            padding0 = 8.0f;
        }
        // Read after padding0 takes its default, so with 0x80 and 0x100 both become 8.
        float bottom = (defaults & 0x100) != 0 ? padding0 : padding1;
        Intrinsics.checkNotNullParameter(text, "text");
        y_2 pdfText = builder.createStyledText(text, fontPath, fontSize, color);

        b2_2 cell = new b2_2(new z_2(pdfText));
        cell.t(padding0);
        cell.w = bottom;
        cell.t.g = align;
        cell.u();
        cell.g = bgColor;
        cell.t.K = true;
        cell.h = border;
        tableStyle.c(cell);
    }

    public static void addClickableText(ReceiptBuilder receiptBuilder,
                                        g2_2 tableStyle,
                                        StringResource stringRes,
                                        String str,
                                        BorderRenderer cellEvent,
                                        int defaults) {
        String font = (defaults & 2) != 0 ? NORMAL_FONT : str;
        float fontSize = (defaults & 4) != 0 ? 14.0f : 11.0f;
        BorderRenderer borderRenderer;
        if ((defaults & 0x10) != 0) {
            borderRenderer = new BorderRenderer(3);
        } else {
            borderRenderer = cellEvent;
        }
        boolean wrap = (defaults & 0x20) != 0;
        Intrinsics.checkNotNullParameter(borderRenderer, "cellEvent");
        String str2 = UiHelpers2.resolveString(receiptBuilder.context, stringRes);
        // 792 is 0x200 | 0x100 | 0x10 | 0x8: padding and bottom 3 and both colors null; font,
        // size, align 0, the renderer and wrap pass through.
        addEventText(
                receiptBuilder,
                tableStyle,
                str2,
                font,
                fontSize,
                null,
                null,
                0,
                borderRenderer,
                wrap,
                0.0f,
                0.0f,
                792);
    }

    public static void addEventText(ReceiptBuilder receiptBuilder, g2_2 tableStyle,
                                    String str, String fontPath,
                                    float fontSize,
                                    yp.d_2 bgColor,
                                    yp.d_2 color,
                                    int align,
                                    c2_2 cellEvent,
                                    boolean wrap,
                                    float padding0,
                                    float padding1,
                                    int defaults) {
        if ((defaults & 2) != 0) {
            fontPath = NORMAL_FONT;
        }
        if ((defaults & 4) != 0) {
            fontSize = 14.0f;
        }
        if ((defaults & 8) != 0) {
            bgColor = null;
        }
        if ((defaults & 0x10) != 0) {
            color = null;
        }
        if ((defaults & 0x20) != 0) {
            align = 0;
        }
        if ((defaults & 0x40) != 0) {
            cellEvent = new BorderRenderer(3);
        }
        boolean cellWrap = (defaults & 0x80) != 0 ? true : wrap;
        float padding = (defaults & 0x100) != 0 ? 3.0f : padding0;
        float bottom = (defaults & 0x200) != 0 ? 3.0f : padding1;
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(fontPath, "fontWeight");
        Intrinsics.checkNotNullParameter(cellEvent, "cellEvent");
        y_2 pdfText = receiptBuilder.createStyledText(str, fontPath, fontSize, color);
        b2_2 cell = new b2_2(new z_2(pdfText));
        cell.t(padding);
        cell.w = bottom;
        cell.t.g = align;
        cell.u();
        cell.g = bgColor;
        cell.h = 0;
        cell.t.K = cellWrap;

        // Chains events rather than replacing them: an existing composite gets the new event
        // appended, and any other single event is wrapped together with the new one in a fresh
        // composite.
        c2_2 cellEvent2 = cell.I;
        if (cellEvent2 == null) {
            cell.I = cellEvent;
        } else if (cellEvent2 instanceof iq.a_2) {
            ((iq.a_2) cellEvent2).a.add(cellEvent);
        } else {
            iq.a_2 compositeCellEvent = new iq.a_2();
            c2_2 cellEvent3 = cell.I;
            ArrayList events = compositeCellEvent.a;
            events.add(cellEvent3);
            events.add(cellEvent);
            cell.I = compositeCellEvent;
        }

        tableStyle.c(cell);
    }

    public static g2_2 createHeaderTable(
            ReportBuilder builder, int columnCount,
            float[] columnWidths,
            List<?> list,
            yp.d_2 bgColor,
            yp.d_2 color,
            int align,
            String str,
            boolean addEmptyRow,
            int defaults) {
        // With bit 4 the header list comes from ox.t_2.b instead of list.
        List<?> headers = (defaults & 4) != 0 ? ox.t_2.b : list;
        yp.d_2 textColor = null;
        yp.d_2 background = (defaults & 8) != 0 ? null : bgColor;
        if ((defaults & 0x10) == 0) {
            textColor = color;
        }
        int cellAlign = (defaults & 0x20) != 0 ? 0 : align;
        String font = (defaults & 0x40) != 0 ? NORMAL_FONT : str;
        // Size is 14 with bit 0x80, otherwise 0; the caller gives no size.
        float fontSize = (defaults & 0x80) != 0 ? 14.0f : 0.0f;
        boolean emptyRow = (defaults & 0x100) != 0 ? false : addEmptyRow;
        int headerBorder = (defaults & 0x200) != 0 ? 30 : 0;
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(font, "fontWeight");
        g2_2 tableStyle = new g2_2(columnCount);
        tableStyle.A(columnWidths);
        tableStyle.l = 100.0f;
        tableStyle.k = 1;
        tableStyle.g.u();
        b2_2 headerCell = tableStyle.g;
        headerCell.t.g = 0;
        headerCell.h = headerBorder;
        for (Object obj : headers) {
            String str2 = obj instanceof StringResource ? UiHelpers2.resolveString(builder.context, (StringResource) obj) : obj.toString();
            // 416 is 0x100 | 0x80 | 0x20: padding and bottom 8, border 15; font, size, colors and
            // align computed above are used as given.
            addStyledText(builder, tableStyle, str2, font, fontSize, background, textColor, cellAlign, 0.0f, 0.0f, 416);
        }
        if (emptyRow) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                // 126 sets bits 0x2 to 0x40, so the null font becomes NORMAL_FONT and each empty
                // cell gets size 12, border 15, wrap, padding 4 and bottom 8.
                addTextBlock(builder, tableStyle, "", null, 0.0f, 0, false, 0.0f, 126);
            }
        }
        return tableStyle;
    }

    public static g2_2 createTable(
            ReceiptBuilder receiptBuilder, int columnCount,
            int[] intArray,
            float[] fArray,
            List<?> list,
            int headerAlign,
            String fontPath,
            float fontSize,
            float padding,
            int defaults) {
        // Bits 4, 0x10, 0x20 and 0x200 are not read, so their arguments are always used as passed.
        int[] columns = (defaults & 2) != 0 ? null : intArray;
        List<?> headers = (defaults & 8) != 0 ? ox.t_2.b : list;
        if ((defaults & 0x40) != 0) {
            headerAlign = 0;
        }
        String font = (defaults & 0x80) != 0 ? NORMAL_FONT : fontPath;
        float size = (defaults & 0x100) != 0 ? 14.0f : fontSize;
        if ((defaults & 0x400) != 0) {
            padding = 3.0f;
        }
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(font, "fontWeight");
        g2_2 tableStyle = new g2_2(columnCount);
        tableStyle.A(fArray);
        tableStyle.l = 100.0f;
        tableStyle.k = 1;
        tableStyle.g.u();
        b2_2 headerCell = tableStyle.g;
        headerCell.t.g = headerAlign;
        headerCell.h = 3;
        int i = 0;
        for (Object obj : headers) {
            int next = i + 1;
            if (i < 0) {
                tl.w9_2.u();
                throw null;
            }
            String str = obj instanceof StringResource
                    ? UiHelpers2.resolveString(receiptBuilder.context, (StringResource) obj)
                    : obj.toString();
            // Without a columns array every header gets align 2; otherwise the check on columns
            // chooses between headerAlign and 2.
            boolean keepAlign = columns != null && !ox.o_2.C(columns, i);
            int align = keepAlign ? headerAlign : 2;
            // The third header gets 2 more bottom; for example, padding 3 gives 5.
            float bottom = i == 2 ? 2 + padding : padding;
            // 192 is 0x80 | 0x40: the null cellEvent becomes BorderRenderer(3) and wrap is forced
            // on; everything else passes through.
            addEventText(
                    receiptBuilder, tableStyle, str, font, size, null, null,
                    align,
                    null, false,
                    padding,
                    bottom,
                    192);
            i = next;
        }
        return tableStyle;
    }

    /**
     * The font file must exist under the files directory; for example, unicode.ttf resolves to
     * filesDir/unicode.ttf. Identity-H is the PDF identity encoding, so text is not limited to a
     * single-byte character set.
     */
    public final l_2 createFont(String name, float size, yp.d_2 color) {
        String filesPath = this.context.getFilesDir().getPath();
        String str = StringFormatter.join(filesPath, "/", name);
        c_2 font = c_2.d(str, "Identity-H", true, false);
        return new l_2(font, size, -1, color);
    }

    public final void addLink(yp.h_2 document) {
        y_2 text = new y_2();
        yp.b_2 link = new yp.b_2(createFont(NORMAL_FONT, 12.0f, new yp.d_2(0, 102, 204)));
        link.e = "https://taplink.cc/example-author";
        text.E(link);
        text.e = 2;
        text.j = 10.0f;
        document.a(text);
    }

    /**
     * Bit 2 forces NORMAL_FONT and bit 4 forces size 12; with bit 2 clear, fontPath must be a
     * usable file name.
     */
    public static y_2 createText(ReportBuilder builder, String str, String fontPath, float fontSize, int n) {
        boolean normal = (n & 2) != 0;
        boolean dflt = (n & 4) != 0;
        y_2 text;
        if (normal) fontPath = NORMAL_FONT;
        if (dflt) fontSize = 12.0f;
        text = builder.createStyledText(str, fontPath, fontSize, null);
        return text;
    }

    /**
     * Reads no defaults bits: fontPath and fontSize are used exactly as given.
     */
    public static y_2 createPlainText(ReceiptBuilder receiptBuilder, String text, String fontPath, float fontSize) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new y_2(text, receiptBuilder.createFont(fontPath, fontSize, null));
    }

    public final y_2 createStyledText(String text, String fontWeight, float fontSize, yp.d_2 color) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        l_2 createFont = createFont(fontWeight, fontSize, color);
        return new y_2(text, createFont);
    }

    @Override
    public final Koin getKoin() {
        return sm.g_2.t();
    }

    /**
     * The first call creates the lazy value; the result is whatever the entitlement check returns
     * for this continuation.
     */
    public final Object loadResource(Continuation continuation) {
        Object value = this.fontLoader.getValue();
        return ((EntitlementService) value).check(continuation);
    }
}
