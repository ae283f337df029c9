/*
 * Builds PDF report content: paragraphs, and PdfPTable objects filled with styled cells. Text
 * fonts come from createFont, called directly or through createStyledText, which loads a font file
 * by name from the app's files directory. The static helpers take a defaults bitmask whose set
 * bits swap parameters for fixed values. They call one another with constant masks, so a cell's
 * font, size, padding and border depend on those constants as much as on the arguments. Koin
 * supplies an EntitlementUseCase lazily for loadResource.
 */
package app.pdf;

import android.content.Context;

import app.entitlement.EntitlementUseCase;

import com.lowagie.text.Anchor;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPCellEvent;
import com.lowagie.text.pdf.PdfPTable;

import dev.icerock.moko.resources.StringResource;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import java.awt.Color;
import java.io.IOException;
import java.util.List;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.mp.KoinPlatformTools;

public abstract class ReportBuilder extends PdfExporter implements KoinComponent {

    public final Context context;
    /**
     * Resolved from Koin on the first getValue only, under a synchronized lazy, so concurrent
     * first calls share one EntitlementUseCase.
     */
    public final Lazy fontLoader;
    /**
     * Font file name relative to the app's files directory, used whenever a helper's font default
     * bit is set.
     */
    private static final String NORMAL_FONT = "unicode.ttf";

    public ReportBuilder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fontLoader = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                () -> getKoin().get(JvmClassMappingKt.getKotlinClass(EntitlementUseCase.class), null, null)
        );
    }

    public static void addSpacer(Document document) {
        Intrinsics.checkNotNullParameter(document, "<this>");
        // Paragraph(0) builds an empty paragraph with zero leading.
        Paragraph spacer = new Paragraph(0);
        document.add(spacer);
    }

    public final void addLocalizedText(Document document, StringDesc text) {
        Intrinsics.checkNotNullParameter(document, "<this>");
        String str = text.toString(this.context);
        // Mask 14 sets bits 2 and 4, replacing the null font and the 0 size, so the text renders
        // in unicode.ttf at 12.
        Paragraph pdfText = createText(this, str, null, 0.0f, 14);
        document.add(pdfText);
    }

    public final void addSmallText(Document document, StringDesc text) {
        String str = text.toString(this.context);
        String fontPath = "arialnarrow.ttf";
        // Mask 8 leaves both overrides off, so arialnarrow.ttf at 11 is used as given.
        Paragraph pdfText = createText(this, str, fontPath, 11.0f, 8);
        document.add(pdfText);
    }

    // Each set bit of defaults replaces the matching parameter with its default value.
    public static void addText(ReportBuilder builder,
                               PdfPTable tableStyle,
                               StringResource stringRes,
                               String fontPath,
                               int defaults) {
        // Bit 4 gives size 14, otherwise 0, whatever the caller wants. Bit 8 gives border 15, all
        // four sides, otherwise 0.
        String font = (defaults & 2) != 0 ? NORMAL_FONT : fontPath;
        float fontSize = (defaults & 4) != 0 ? 14.0f : 0.0f;
        int border = (defaults & 8) != 0 ? 15 : 0;
        boolean wrap = (defaults & 0x10) != 0;
        Intrinsics.checkNotNullParameter(font, "fontWeight");
        String str = new ResourceStringDesc(stringRes).toString(builder.context);
        // Mask 96 sets 0x20 and 0x40, giving padding 4 and bottom padding 8, while font, size,
        // border and wrap pass through unchanged.
        addTextBlock(builder, tableStyle, str, font, fontSize, border, wrap, 0.0f, 96);
    }

    public static void addTextBlock(ReportBuilder builder,
                                    PdfPTable tableStyle,
                                    String text,
                                    String fontPath,
                                    float fontSize,
                                    int border,
                                    boolean wrap,
                                    float padding,
                                    int defaults) {
        // Bits: 2 font, 4 size 12, 8 border 15, 0x10 wrap true, 0x20 padding 4, 0x40 bottom
        // padding 8. Without 0x40 the bottom padding is 0, not padding.
        if ((defaults & 2) != 0) {
            fontPath = NORMAL_FONT;
        }
        float size = (defaults & 4) != 0 ? 12.0f : fontSize;
        int cellBorder = (defaults & 8) != 0 ? 15 : border;
        boolean cellWrap = (defaults & 0x10) != 0 ? true : wrap;
        float cellPadding = (defaults & 0x20) != 0 ? 4.0f : padding;
        float bottom = (defaults & 0x40) != 0 ? 8.0f : 0.0f;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontPath, "fontWeight");
        // Mask 8 stops createText from replacing the font or size already resolved here.
        Paragraph pdfText = createText(builder, text, fontPath, size, 8);
        PdfPCell cell = new PdfPCell(new Phrase(pdfText));
        // 0 is Element.ALIGN_LEFT; the wrap flag is the value that reaches setUseAscender.
        cell.setHorizontalAlignment(0);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(cellPadding);
        cell.setPaddingBottom(bottom);
        cell.setUseAscender(cellWrap);
        cell.setBorder(cellBorder);
        tableStyle.addCell(cell);
    }

    public static void addStyledText(ReportBuilder builder,
                                     PdfPTable tableStyle,
                                     String text,
                                     String fontPath,
                                     float fontSize,
                                     Color bgColor,
                                     Color color,
                                     int align,
                                     float padding0,
                                     float padding1,
                                     int defaults) {
        // Bits: 2 font, 4 size 14, 8 no background, 0x10 no color, 0x20 border 15 else 0, 0x40
        // align left, 0x80 padding0 of 8, 0x100 bottom padding taken from padding0 instead of
        // padding1.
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
        // Example: mask 416 from createHeaderTable sets 0x20, 0x80 and 0x100, giving border 15 and
        // padding 8 on every side, bottom included.
        float bottom = (defaults & 0x100) != 0 ? padding0 : padding1;
        Intrinsics.checkNotNullParameter(text, "text");
        Paragraph pdfText = builder.createStyledText(text, fontPath, fontSize, color);

        PdfPCell cell = new PdfPCell(new Phrase(pdfText));
        cell.setPadding(padding0);
        cell.setPaddingBottom(bottom);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(bgColor);
        // Cells made here always use the ascender, while the other cell helpers take it from a
        // flag.
        cell.setUseAscender(true);
        cell.setBorder(border);
        tableStyle.addCell(cell);
    }

    public static void addClickableText(ReportBuilder receiptBuilder,
                                        PdfPTable tableStyle,
                                        StringResource stringRes,
                                        String str,
                                        BorderRenderer cellEvent,
                                        int defaults) {
        // Bits: 2 font, 4 size 14 else 11, 0x10 a top-and-bottom BorderRenderer instead of
        // cellEvent, 0x20 wrap. Bit 8 is not read.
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
        String str2 = new ResourceStringDesc(stringRes).toString(receiptBuilder.context);
        // Mask 792 sets 8, 0x10, 0x100 and 0x200, clearing both colors and fixing both paddings at
        // 3. Bit 0x40 is unset, so the renderer resolved above is kept.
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

    public static void addEventText(ReportBuilder receiptBuilder, PdfPTable tableStyle,
                                    String str, String fontPath,
                                    float fontSize,
                                    Color bgColor,
                                    Color color,
                                    int align,
                                    PdfPCellEvent cellEvent,
                                    boolean wrap,
                                    float padding0,
                                    float padding1,
                                    int defaults) {
        // Bits: 2 font, 4 size 14, 8 no background, 0x10 no color, 0x20 align left, 0x40
        // BorderRenderer(3), 0x80 wrap true, 0x100 padding 3, 0x200 bottom padding 3.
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
        // A null cellEvent gets past this check only when bit 0x40 has replaced it.
        Intrinsics.checkNotNullParameter(cellEvent, "cellEvent");
        Paragraph pdfText = receiptBuilder.createStyledText(str, fontPath, fontSize, color);
        PdfPCell cell = new PdfPCell(new Phrase(pdfText));
        cell.setPadding(padding);
        cell.setPaddingBottom(bottom);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(bgColor);
        // The cell's own border is turned off, so visible lines come only from the cell event.
        cell.setBorder(0);
        cell.setUseAscender(cellWrap);

        cell.setCellEvent(cellEvent);

        tableStyle.addCell(cell);
    }

    public static PdfPTable createHeaderTable(
            ReportBuilder builder, int columnCount,
            float[] columnWidths,
            List<?> list,
            Color bgColor,
            Color color,
            int align,
            String str,
            boolean addEmptyRow,
            int defaults) {
        // With bit 4 the header list comes from CollectionsKt.emptyList() instead of list.
        List<?> headers = (defaults & 4) != 0 ? CollectionsKt.emptyList() : list;
        // Other bits: 8 no background, 0x10 no text color, 0x20 align left, 0x40 font, 0x80 size
        // 14 else 0, 0x100 no empty row, 0x200 header border 30 else 0.
        Color textColor = null;
        Color background = (defaults & 8) != 0 ? null : bgColor;
        if ((defaults & 0x10) == 0) {
            textColor = color;
        }
        int cellAlign = (defaults & 0x20) != 0 ? 0 : align;
        String font = (defaults & 0x40) != 0 ? NORMAL_FONT : str;
        float fontSize = (defaults & 0x80) != 0 ? 14.0f : 0.0f;
        boolean emptyRow = (defaults & 0x100) != 0 ? false : addEmptyRow;
        int headerBorder = (defaults & 0x200) != 0 ? 30 : 0;
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(font, "fontWeight");
        PdfPTable tableStyle = new PdfPTable(columnCount);
        tableStyle.setWidths(columnWidths);
        tableStyle.setWidthPercentage(100.0f);
        // One header row means the first row repeats when the table runs over several pages.
        tableStyle.setHeaderRows(1);
        tableStyle.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell headerCell = tableStyle.getDefaultCell();
        headerCell.setHorizontalAlignment(0);
        headerCell.setBorder(headerBorder);
        for (Object obj : headers) {
            String str2 = obj instanceof StringResource ? new ResourceStringDesc((StringResource) obj).toString(builder.context) : obj.toString();
            // StringResource headers are resolved through the context and anything else through
            // toString, and each becomes a cell via addStyledText.
            addStyledText(builder, tableStyle, str2, font, fontSize, background, textColor, cellAlign, 0.0f, 0.0f, 416);
        }
        if (emptyRow) {
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                // Mask 126 sets every bit from 2 to 0x40, so the null font and 0 size become
                // unicode.ttf at 12. The cell also gets border 15, wrap, padding 4 and bottom
                // padding 8, and the loop adds one blank cell per header.
                addTextBlock(builder, tableStyle, "", null, 0.0f, 0, false, 0.0f, 126);
            }
        }
        return tableStyle;
    }

    public static PdfPTable createTable(
            ReportBuilder receiptBuilder, int columnCount,
            int[] intArray,
            float[] fArray,
            List<?> list,
            int headerAlign,
            String fontPath,
            float fontSize,
            float padding,
            int defaults) {
        // Bits: 2 no column list, 8 no headers, 0x40 header align 0, 0x80 font, 0x100 size 14,
        // 0x400 padding 3. Bits 4, 0x10, 0x20 and 0x200 are not read.
        int[] columns = (defaults & 2) != 0 ? null : intArray;
        List<?> headers = (defaults & 8) != 0 ? CollectionsKt.emptyList() : list;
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
        PdfPTable tableStyle = new PdfPTable(columnCount);
        tableStyle.setWidths(fArray);
        tableStyle.setWidthPercentage(100.0f);
        tableStyle.setHeaderRows(1);
        tableStyle.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        PdfPCell headerCell = tableStyle.getDefaultCell();
        headerCell.setHorizontalAlignment(headerAlign);
        headerCell.setBorder(3);
        int i = 0;
        for (Object obj : headers) {
            int next = i + 1;
            // Throws if the int counter wraps negative after Integer.MAX_VALUE items instead of
            // going on with a bad index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = obj instanceof StringResource
                    ? new ResourceStringDesc((StringResource) obj).toString(receiptBuilder.context)
                    : obj.toString();
            // Columns listed in columns, or every column when columns is null, are right-aligned
            // (2); the rest use headerAlign. Example: columns {0} with headerAlign 0 gives a
            // right-aligned first header and left-aligned others.
            boolean keepAlign = columns != null && !ArraysKt.contains(columns, i);
            int align = keepAlign ? headerAlign : 2;
            // The third header gets 2 extra bottom padding, so padding 3 gives 5.
            float bottom = i == 2 ? 2 + padding : padding;
            // Mask 192 sets 0x40 and 0x80, so the null cellEvent becomes BorderRenderer(3),
            // drawing dotted top and bottom lines, and wrap becomes true.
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

    public final Font createFont(String name, float size, Color color) {
        String filesPath = this.context.getFilesDir().getPath();
        String str = filesPath + "/" + name;
        BaseFont font;
        try {
            // Identity-H with embedding lets Unicode text use glyphs from the font file. The final
            // false skips BaseFont's cache, so each call builds a new BaseFont.
            font = BaseFont.createFont(str, "Identity-H", true, false);
        } catch (IOException e) {
            // ExceptionConverter wraps the checked IOException in an unchecked one, so a missing
            // font file fails the caller at runtime.
            throw new ExceptionConverter(e);
        }
        // Style -1 is Font.UNDEFINED.
        return new Font(font, size, -1, color);
    }

    public final void addLink(Document document) {
        // Builds a paragraph right-aligned by alignment 2, holding one anchor whose text and
        // reference are the same. The anchor uses unicode.ttf at 12 in RGB 0, 102, 204, and the
        // paragraph has 10 points of spacing after.
        Paragraph text = new Paragraph();
        Anchor link = new Anchor("https://taplink.cc/example-author", createFont(NORMAL_FONT, 12.0f, new Color(0, 102, 204)));
        link.setReference("https://taplink.cc/example-author");
        text.add(link);
        text.setAlignment(2);
        text.setSpacingAfter(10.0f);
        document.add(text);
    }

    public static Paragraph createText(ReportBuilder builder, String str, String fontPath, float fontSize, int n) {
        // Only bits 2 and 4 are read: 2 selects unicode.ttf and 4 sets size 12. The color is
        // always null.
        boolean normal = (n & 2) != 0;
        boolean dflt = (n & 4) != 0;
        Paragraph text;
        if (normal) fontPath = NORMAL_FONT;
        if (dflt) fontSize = 12.0f;
        text = builder.createStyledText(str, fontPath, fontSize, null);
        return text;
    }

    public static Paragraph createPlainText(ReportBuilder receiptBuilder, String text, String fontPath, float fontSize) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Builds the font straight from fontPath with no color.
        return new Paragraph(text, receiptBuilder.createFont(fontPath, fontSize, null));
    }

    public final Paragraph createStyledText(String text, String fontWeight, float fontSize, Color color) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        Font createFont = createFont(fontWeight, fontSize, color);
        return new Paragraph(text, createFont);
    }

    @Override
    public final Koin getKoin() {
        // Uses the global default Koin context, not a scoped one.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }

    public final Object loadResource(Continuation continuation) {
        // The first call triggers the Koin lookup, and the result of invoke for the continuation
        // is returned unchanged.
        Object value = this.fontLoader.getValue();
        return ((EntitlementUseCase) value).invoke(continuation);
    }
}
