/*
 * Combines three unrelated roles in one class that keeps no state. drawRect traces a closed
 * four-corner rectangle into a Path supplied by the caller and draws it on a DrawTarget's Android
 * canvas. registerAdapters hands an EncoderRegistry 164 pairs, each a class literal and an encoder
 * singleton. shouldIncludeClass rejects a member that carries the EXCLUDED filter annotation. None
 * of these methods reads or writes fields, so they share no state and may be called in any order,
 * through any of the seven static instances or the DIF constant reached through Defaults.
 */
package app.http;

import android.graphics.Paint;
import android.graphics.Path;

import app.descriptors.ClassDeclaration;
import app.descriptors.MemberDeclaration;
import app.drawing.DrawTarget;
import app.encoding.EncoderRegistry;
import app.filter.DeclarationFilter;
import app.filter.FilterAnnotations;
import app.setup.EncoderRegistrar;
import app.support.Component;
import app.ui.ShapeDrawer;
import app.util.AbstractMemberWriter;
import app.util.AbstractTypeInfo;
import app.util.AbstractTypeInfoEncoder;
import app.util.ApiData;
import app.util.ApiEncoder;
import app.util.AppHelpers;
import app.util.AppHelpersEncoder;
import app.util.AppUtils;
import app.util.AppUtilsEncoder;
import app.util.BaseInternal;
import app.util.BaseInternalEncoder;
import app.util.BatchDetails;
import app.util.BatchDetailsEncoder;
import app.util.BatchEntry;
import app.util.BatchEntryEncoder;
import app.util.BatchReport;
import app.util.BatchReportEncoder;
import app.util.BatchSnapshot;
import app.util.BatchSnapshotEncoder;
import app.util.BatchSummary;
import app.util.BatchSummaryEncoder;
import app.util.BundleSafety;
import app.util.BundleSafetyEncoder;
import app.util.CalendarHelpers;
import app.util.CalendarHelpersEncoder;
import app.util.CalendarUtils;
import app.util.CalendarUtilsEncoder;
import app.util.ChunkedWriter;
import app.util.ChunkedWriterEncoder;
import app.util.ClientBuilder;
import app.util.ClientBuilderEncoder;
import app.util.CloseableKt;
import app.util.CloseableKtEncoder;
import app.util.CodecUiUtils;
import app.util.CodecUiUtilsEncoder;
import app.util.CommonLogEventEncoder;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils2Encoder;
import app.util.CommonUtilsEncoder;
import app.util.ComposeScreensKt;
import app.util.Confidence;
import app.util.ConfidenceEncoder;
import app.util.ConfigDetails;
import app.util.ConfigDetailsEncoder;
import app.util.ConfigEntry;
import app.util.ConfigEntryEncoder;
import app.util.ConfigSnapshot;
import app.util.ConfigSnapshotEncoder;
import app.util.ConfigSummary;
import app.util.ConfigSummaryEncoder;
import app.util.ConstantsHolder;
import app.util.ConstantsHolderEncoder;
import app.util.CoroutineBuilders;
import app.util.CoroutineBuildersEncoder;
import app.util.CustomTabsPackageHelper;
import app.util.CustomTabsPackageHelperEncoder;
import app.util.DateTimeConverter;
import app.util.DateTimeConverterEncoder;
import app.util.DetectionError;
import app.util.DetectionErrorEncoder;
import app.util.DetectionEvent;
import app.util.DetectionEventEncoder;
import app.util.DetectorConfig;
import app.util.DetectorConfigEncoder;
import app.util.DetectorEventEncoder;
import app.util.DeviceDetails;
import app.util.DeviceDetailsEncoder;
import app.util.DeviceEntry;
import app.util.DeviceEntryEncoder;
import app.util.DeviceReport;
import app.util.DeviceReportEncoder;
import app.util.DeviceSnapshot;
import app.util.DeviceSnapshotEncoder;
import app.util.DeviceSummary;
import app.util.DeviceSummaryEncoder;
import app.util.DownloadLinks;
import app.util.DownloadLinksEncoder;
import app.util.EmojiUtils;
import app.util.EmojiUtilsEncoder;
import app.util.EmptyBase;
import app.util.EmptyBaseEncoder;
import app.util.EmptyBytes;
import app.util.EmptyBytesEncoder;
import app.util.ErrorCodeData;
import app.util.ErrorCodeEncoder;
import app.util.ErrorCodeEncoder2;
import app.util.ErrorCodeEncoder3;
import app.util.ErrorCodeEntry;
import app.util.ErrorCodeInfo;
import app.util.ErrorCodeOnly;
import app.util.ErrorCodeOnlyEncoder;
import app.util.ErrorDuration;
import app.util.ErrorDurationEncoder;
import app.util.ErrorEncoder;
import app.util.ErrorEvent;
import app.util.ErrorLog;
import app.util.ErrorLogEncoder;
import app.util.ErrorOptions;
import app.util.ErrorOptionsCode;
import app.util.ErrorOptionsCodeEncoder;
import app.util.ErrorOptionsEncoder;
import app.util.ErrorStats;
import app.util.ErrorStatsEncoder;
import app.util.EventCount;
import app.util.EventCountEncoder;
import app.util.EventStats;
import app.util.EventStatsEncoder;
import app.util.ExpressionUtilsKt;
import app.util.FaceMesh;
import app.util.FaceMeshEncoder;
import app.util.FrameDetails;
import app.util.FrameDetailsEncoder;
import app.util.FrameEntry;
import app.util.FrameEntryEncoder;
import app.util.FrameOptions;
import app.util.FrameOptionsEncoder;
import app.util.FrameReport;
import app.util.FrameReportEncoder;
import app.util.FrameSnapshot;
import app.util.FrameSnapshotEncoder;
import app.util.FrameSummary;
import app.util.FrameSummaryEncoder;
import app.util.HashUtils;
import app.util.HashUtilsEncoder;
import app.util.ImageDetails;
import app.util.ImageDetailsEncoder;
import app.util.ImageEntry;
import app.util.ImageEntryEncoder;
import app.util.ImageInfo;
import app.util.ImageInfoEncoder;
import app.util.ImageReport;
import app.util.ImageReportEncoder;
import app.util.ImageSnapshot;
import app.util.ImageSnapshotEncoder;
import app.util.ImageSummary;
import app.util.ImageSummaryEncoder;
import app.util.InferenceCommon;
import app.util.InferenceCommonEncoder;
import app.util.InferenceEvent;
import app.util.InferenceEventData;
import app.util.InferenceEventEncoder;
import app.util.InferenceEventEncoder2;
import app.util.InferenceEventEncoder3;
import app.util.InferenceEventEncoderCopy;
import app.util.InferenceEventSchema;
import app.util.InferenceLog;
import app.util.InferenceLogData;
import app.util.InferenceLogEncoder;
import app.util.InferenceLogEncoder2;
import app.util.InferenceLogEncoder3;
import app.util.InferenceLogEvent;
import app.util.InferenceLogEventEncoder;
import app.util.InferenceStats;
import app.util.InferenceStatsEncoder;
import app.util.InferenceStatsEncoder2;
import app.util.InferenceStatsInfo;
import app.util.InputDetails;
import app.util.InputDetailsEncoder;
import app.util.InputEntry;
import app.util.InputEntryEncoder;
import app.util.InputReport;
import app.util.InputReportEncoder;
import app.util.InputSnapshot;
import app.util.InputSnapshotEncoder;
import app.util.InputSummary;
import app.util.InputSummaryEncoder;
import app.util.InternalUtils;
import app.util.LanguageDuration;
import app.util.LanguageDurationEncoder;
import app.util.LanguageError;
import app.util.LanguageErrorEncoder;
import app.util.LanguageEvent;
import app.util.LanguageEventEncoder;
import app.util.LifecycleAwaiter;
import app.util.LifecycleAwaiterEncoder;
import app.util.ListResolver;
import app.util.ListResolverEncoder;
import app.util.LongMath;
import app.util.LongMathEncoder;
import app.util.MapUtilsKt;
import app.util.MapUtilsKtEncoder;
import app.util.MiniBenchmarkEvent;
import app.util.MiniBenchmarkEventSchema;
import app.util.ModelDetails;
import app.util.ModelDetailsEncoder;
import app.util.ModelEntry;
import app.util.ModelEntryEncoder;
import app.util.ModelInfoEncoder;
import app.util.ModelOptions;
import app.util.ModelOptionsEncoder;
import app.util.ModelReport;
import app.util.ModelReportEncoder;
import app.util.ModelSnapshot;
import app.util.ModelSnapshotEncoder;
import app.util.ModelSummary;
import app.util.ModelSummaryEncoder;
import app.util.ModifierExtensionsKt;
import app.util.ModifierExtensionsKtEncoder;
import app.util.OptionsErrorDurationEncoder;
import app.util.OptionsErrorEncoder;
import app.util.OutputDetails;
import app.util.OutputDetailsEncoder;
import app.util.OutputEntry;
import app.util.OutputEntryEncoder;
import app.util.OutputReport;
import app.util.OutputReportEncoder;
import app.util.OutputSnapshot;
import app.util.OutputSnapshotEncoder;
import app.util.OutputSummary;
import app.util.OutputSummaryEncoder;
import app.util.PageSizes;
import app.util.PageSizesEncoder;
import app.util.PipelineDetails;
import app.util.PipelineDetailsEncoder;
import app.util.PipelineEntry;
import app.util.PipelineEntryEncoder;
import app.util.PipelineReport;
import app.util.PipelineReportEncoder;
import app.util.PipelineSnapshot;
import app.util.PipelineSnapshotEncoder;
import app.util.PipelineSummary;
import app.util.PipelineSummaryEncoder;
import app.util.ProducerHolder;
import app.util.ProducerHolderEncoder;
import app.util.ProtoConstants;
import app.util.ProtoConstantsEncoder;
import app.util.RequestDetails;
import app.util.RequestDetailsEncoder;
import app.util.RequestEntry;
import app.util.RequestEntryEncoder;
import app.util.RequestReport;
import app.util.RequestReportEncoder;
import app.util.RequestSnapshot;
import app.util.RequestSnapshotEncoder;
import app.util.RequestSummary;
import app.util.RequestSummaryEncoder;
import app.util.ResultCallback;
import app.util.ResultDetails;
import app.util.ResultDetailsEncoder;
import app.util.ResultEntry;
import app.util.ResultEntryEncoder;
import app.util.ResultReport;
import app.util.ResultReportEncoder;
import app.util.ResultSnapshot;
import app.util.ResultSnapshotEncoder;
import app.util.ResultSummary;
import app.util.ResultSummaryEncoder;
import app.util.RuntimeDetails;
import app.util.RuntimeDetailsEncoder;
import app.util.RuntimeEntry;
import app.util.RuntimeEntryEncoder;
import app.util.RuntimeReport;
import app.util.RuntimeReportEncoder;
import app.util.RuntimeSnapshot;
import app.util.RuntimeSnapshotEncoder;
import app.util.RuntimeSummary;
import app.util.RuntimeSummaryEncoder;
import app.util.ScreenComposablesKt;
import app.util.ScreenComposablesKtEncoder;
import app.util.SelectionComposables;
import app.util.SelectionComposablesEncoder;
import app.util.ServiceConstants;
import app.util.ServiceConstantsEncoder;
import app.util.SessionConfig;
import app.util.SessionConfigEncoder;
import app.util.SessionDetails;
import app.util.SessionDetailsEncoder;
import app.util.SessionEntry;
import app.util.SessionEntryEncoder;
import app.util.SessionReport;
import app.util.SessionReportEncoder;
import app.util.SessionSnapshot;
import app.util.SessionSnapshotEncoder;
import app.util.SessionSummary;
import app.util.SessionSummaryEncoder;
import app.util.SessionTokens;
import app.util.SessionTokensEncoder;
import app.util.SharedConstants;
import app.util.SharedConstantsEncoder;
import app.util.SharedState;
import app.util.SharedUtils;
import app.util.Spacing;
import app.util.SpacingEncoder;
import app.util.StageDetails;
import app.util.StageDetailsEncoder;
import app.util.StageDevice;
import app.util.StageDeviceEncoder;
import app.util.StageEntry;
import app.util.StageEntryEncoder;
import app.util.StageReport;
import app.util.StageReportEncoder;
import app.util.StageSnapshot;
import app.util.StageSnapshotEncoder;
import app.util.StageSummary;
import app.util.StageSummaryEncoder;
import app.util.StringResourceResolver;
import app.util.StringResourceResolverEncoder;
import app.util.SuspendFunction;
import app.util.TaskDetails;
import app.util.TaskDetailsEncoder;
import app.util.TaskEntry;
import app.util.TaskEntryEncoder;
import app.util.TaskReport;
import app.util.TaskReportEncoder;
import app.util.TaskSentinels;
import app.util.TaskSentinelsEncoder;
import app.util.TaskSnapshot;
import app.util.TaskSnapshotEncoder;
import app.util.TaskSummary;
import app.util.TaskSummaryEncoder;
import app.util.TextEnhancementParamEncoder;
import app.util.ThreadPools;
import app.util.ThreadPoolsEncoder;
import app.util.UiHelpers;
import app.util.UiHelpersEncoder;
import app.util.UnitScale;
import app.util.UnitScaleEncoder;
import app.util.UrlUtils;
import app.util.UrlUtilsEncoder;
import app.util.UseCases;
import app.util.UseCasesEncoder;
import app.util.ViewTranslation;
import app.util.ViewTranslationEncoder;
import app.util.WireUtils;
import app.util.WireUtilsEncoder;
import app.util.YouTubePlayerKt;
import app.util.ZigZag;

/**
 * Declares no instance fields, so every instance behaves the same and each method depends only on
 * its arguments. One object can be passed wherever any of the implemented interfaces is expected.
 */
public final class ShapeRenderer implements Defaults, ShapeDrawer, DeclarationFilter, Component, EncoderRegistrar {
    /**
     * Seven more instances, all built by the same no-argument constructor. Since the class holds
     * no per-instance state, they differ only by identity, which matters only to code that
     * compares references.
     */
    public static final ShapeRenderer instanceB;
    public static final ShapeRenderer instanceC;
    public static final ShapeRenderer instanceD;
    public static final ShapeRenderer instanceE;
    public static final ShapeRenderer instanceF;
    public static final ShapeRenderer instanceG;
    public static final ShapeRenderer instanceH;

    static {
        // Runs once, when ShapeRenderer is initialized. Defaults.DIF is a separate object created
        // when Defaults is initialized, so there are eight distinct instances once both types have
        // been initialized.
        instanceB = new ShapeRenderer();
        instanceC = new ShapeRenderer();
        instanceD = new ShapeRenderer();
        instanceE = new ShapeRenderer();
        instanceF = new ShapeRenderer();
        instanceG = new ShapeRenderer();
        instanceH = new ShapeRenderer();
    }

    /**
     * Implements ShapeDrawer by appending one closed rectangle contour to path and drawing the
     * path onto canvas.androidCanvas with paint. The coordinates are passed straight through, with
     * no rounding, clamping or ordering check, in the canvas's current coordinate space.
     */
    @Override
    public void drawRect(DrawTarget canvas, Paint paint, Path path, float left, float top, float right, float bottom) {
        xv.a_2.m(paint, "paint");
        xv.a_2.m(path, "path");
        // The path is not reset first, so contours already in it stay and are drawn again along
        // with this rectangle; pass an empty or reset Path to draw only the rectangle. moveTo
        // starts a new contour, so the rectangle is not joined to any earlier one. The corners run
        // top-left, top-right, bottom-right, bottom-left. For left=2, top=3, right=12, bottom=8
        // the contour goes (2,3), (12,3), (12,8), (2,8), a 10 by 5 rectangle.
        path.moveTo(left, top);
        path.lineTo(right, top);
        // The right edge runs down from (right, top) to (right, bottom); in the example above that
        // is (12,3) to (12,8), length bottom - top = 5. If right < left or bottom < top, the same
        // four corners are traced in the reverse direction and enclose the same area.
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        // close adds the last edge, from (left, bottom) back to (left, top), so a stroked outline
        // gets a joined corner there instead of two open line ends.
        path.close();
        // Whether the rectangle is filled, outlined or both follows the paint's style. The path
        // still holds the rectangle afterwards, for the caller to reuse or reset.
        canvas.androidCanvas.drawPath(path, paint);
    }

    // Pairs each record type with the encoder that writes it.
    public void registerAdapters(EncoderRegistry registry) {
        // Reading each INSTANCE field initializes that encoder class on first use, while the class
        // literals on the left initialize nothing. This method therefore loads up to 164 encoder
        // classes, one per call, and creates no encoder objects itself. Each class literal appears
        // once in this list; whether a later call for an already-registered class would replace
        // the earlier one is up to EncoderRegistry.
        registry.register(SessionEntry.class, SessionEntryEncoder.INSTANCE);
        // The Session family has six types, each paired with the encoder of the same base name.
        // Most families below, such as Model, Pipeline, Device, Request, Stage, Image, Frame,
        // Result, Task, Batch, Input, Output and Runtime, follow the same Entry, Details, Summary,
        // Snapshot and Report pattern. Their calls are interleaved with unrelated pairs, so
        // related lines are not always adjacent.
        registry.register(SessionConfig.class, SessionConfigEncoder.INSTANCE);
        registry.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        registry.register(SessionSummary.class, SessionSummaryEncoder.INSTANCE);
        registry.register(SessionSnapshot.class, SessionSnapshotEncoder.INSTANCE);
        registry.register(SessionReport.class, SessionReportEncoder.INSTANCE);
        // Classes named like helpers, such as HashUtils or ThreadPools, are registered exactly
        // like the record families; the registry receives only a class literal and an encoder.
        registry.register(HashUtils.class, HashUtilsEncoder.INSTANCE);
        registry.register(ModelEntry.class, ModelEntryEncoder.INSTANCE);
        registry.register(ModelDetails.class, ModelDetailsEncoder.INSTANCE);
        registry.register(ModelSummary.class, ModelSummaryEncoder.INSTANCE);
        registry.register(ModelSnapshot.class, ModelSnapshotEncoder.INSTANCE);
        registry.register(ErrorOptions.class, ErrorOptionsEncoder.INSTANCE);
        registry.register(ConstantsHolder.class, ConstantsHolderEncoder.INSTANCE);
        registry.register(ScreenComposablesKt.class, ScreenComposablesKtEncoder.INSTANCE);
        registry.register(ModelReport.class, ModelReportEncoder.INSTANCE);
        registry.register(CustomTabsPackageHelper.class, CustomTabsPackageHelperEncoder.INSTANCE);
        registry.register(PipelineEntry.class, PipelineEntryEncoder.INSTANCE);
        registry.register(Spacing.class, SpacingEncoder.INSTANCE);
        registry.register(ProtoConstants.class, ProtoConstantsEncoder.INSTANCE);
        registry.register(ErrorCodeOnly.class, ErrorCodeOnlyEncoder.INSTANCE);
        registry.register(DetectorConfig.class, DetectorConfigEncoder.INSTANCE);
        registry.register(PipelineDetails.class, PipelineDetailsEncoder.INSTANCE);
        // From here on, some encoders do not share their class's name, for example ErrorEvent with
        // ErrorEncoder. When renaming a class, find its line by the class literal on the left, not
        // by the encoder's name.
        registry.register(ErrorEvent.class, ErrorEncoder.INSTANCE);
        registry.register(PipelineSummary.class, PipelineSummaryEncoder.INSTANCE);
        // ModelOptions, like ErrorOptions above and FrameOptions near the end, has an encoder of
        // its own name and sits outside the five-type family pattern.
        registry.register(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
        registry.register(ClientBuilder.class, ClientBuilderEncoder.INSTANCE);
        // InferenceEventData takes InferenceEventSchema, and MiniBenchmarkEvent below takes
        // MiniBenchmarkEventSchema; these are the only two pairings here that use a Schema rather
        // than an Encoder.
        registry.register(InferenceEventData.class, InferenceEventSchema.INSTANCE);
        registry.register(PipelineSnapshot.class, PipelineSnapshotEncoder.INSTANCE);
        registry.register(PipelineReport.class, PipelineReportEncoder.INSTANCE);
        registry.register(DeviceEntry.class, DeviceEntryEncoder.INSTANCE);
        registry.register(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        registry.register(DeviceSummary.class, DeviceSummaryEncoder.INSTANCE);
        registry.register(SharedConstants.class, SharedConstantsEncoder.INSTANCE);
        registry.register(ThreadPools.class, ThreadPoolsEncoder.INSTANCE);
        registry.register(DeviceSnapshot.class, DeviceSnapshotEncoder.INSTANCE);
        registry.register(DeviceReport.class, DeviceReportEncoder.INSTANCE);
        registry.register(RequestEntry.class, RequestEntryEncoder.INSTANCE);
        registry.register(Confidence.class, ConfidenceEncoder.INSTANCE);
        registry.register(RequestDetails.class, RequestDetailsEncoder.INSTANCE);
        registry.register(RequestSummary.class, RequestSummaryEncoder.INSTANCE);
        registry.register(RequestSnapshot.class, RequestSnapshotEncoder.INSTANCE);
        registry.register(RequestReport.class, RequestReportEncoder.INSTANCE);
        registry.register(StageEntry.class, StageEntryEncoder.INSTANCE);
        registry.register(StageDetails.class, StageDetailsEncoder.INSTANCE);
        registry.register(StageSummary.class, StageSummaryEncoder.INSTANCE);
        // The InferenceEvent encoders are spread over four classes: InferenceEventEncoder goes to
        // SharedUtils here, InferenceEventEncoder2 to InferenceEvent, InferenceEventEncoder3 to
        // ResultCallback and InferenceEventEncoderCopy to ExpressionUtilsKt. Moving any of these
        // encoders means changing the line keyed by that class literal.
        registry.register(SharedUtils.class, InferenceEventEncoder.INSTANCE);
        registry.register(StageSnapshot.class, StageSnapshotEncoder.INSTANCE);
        // AbstractMemberWriter is paired with CommonLogEventEncoder; only this line ties the two
        // together.
        registry.register(AbstractMemberWriter.class, CommonLogEventEncoder.INSTANCE);
        registry.register(StageReport.class, StageReportEncoder.INSTANCE);
        // The InferenceLog encoders are split the same way. InferenceLogEncoder2 goes to
        // SuspendFunction here and InferenceLogEncoder3 to InferenceLogData. Further down, the
        // unsuffixed InferenceLogEncoder goes to InferenceLog and InferenceLogEventEncoder to
        // InferenceLogEvent.
        registry.register(SuspendFunction.class, InferenceLogEncoder2.INSTANCE);
        registry.register(InferenceCommon.class, InferenceCommonEncoder.INSTANCE);
        registry.register(InferenceLogData.class, InferenceLogEncoder3.INSTANCE);
        registry.register(ImageEntry.class, ImageEntryEncoder.INSTANCE);
        registry.register(ImageDetails.class, ImageDetailsEncoder.INSTANCE);
        registry.register(ImageSummary.class, ImageSummaryEncoder.INSTANCE);
        registry.register(ImageSnapshot.class, ImageSnapshotEncoder.INSTANCE);
        registry.register(ImageReport.class, ImageReportEncoder.INSTANCE);
        registry.register(StringResourceResolver.class, StringResourceResolverEncoder.INSTANCE);
        registry.register(FrameEntry.class, FrameEntryEncoder.INSTANCE);
        registry.register(ModifierExtensionsKt.class, ModifierExtensionsKtEncoder.INSTANCE);
        registry.register(UrlUtils.class, UrlUtilsEncoder.INSTANCE);
        registry.register(ResultCallback.class, InferenceEventEncoder3.INSTANCE);
        registry.register(BundleSafety.class, BundleSafetyEncoder.INSTANCE);
        registry.register(FrameDetails.class, FrameDetailsEncoder.INSTANCE);
        registry.register(EventCount.class, EventCountEncoder.INSTANCE);
        registry.register(EmojiUtils.class, EmojiUtilsEncoder.INSTANCE);
        registry.register(CommonUtils2.class, CommonUtils2Encoder.INSTANCE);
        registry.register(FrameSummary.class, FrameSummaryEncoder.INSTANCE);
        registry.register(FrameSnapshot.class, FrameSnapshotEncoder.INSTANCE);
        registry.register(FrameReport.class, FrameReportEncoder.INSTANCE);
        registry.register(CodecUiUtils.class, CodecUiUtilsEncoder.INSTANCE);
        registry.register(ResultEntry.class, ResultEntryEncoder.INSTANCE);
        registry.register(AppUtils.class, AppUtilsEncoder.INSTANCE);
        registry.register(ResultDetails.class, ResultDetailsEncoder.INSTANCE);
        registry.register(DateTimeConverter.class, DateTimeConverterEncoder.INSTANCE);
        registry.register(ResultSummary.class, ResultSummaryEncoder.INSTANCE);
        registry.register(ExpressionUtilsKt.class, InferenceEventEncoderCopy.INSTANCE);
        registry.register(CalendarUtils.class, CalendarUtilsEncoder.INSTANCE);
        registry.register(EventStats.class, EventStatsEncoder.INSTANCE);
        registry.register(CalendarHelpers.class, CalendarHelpersEncoder.INSTANCE);
        registry.register(ResultSnapshot.class, ResultSnapshotEncoder.INSTANCE);
        registry.register(ResultReport.class, ResultReportEncoder.INSTANCE);
        registry.register(EmptyBase.class, EmptyBaseEncoder.INSTANCE);
        // ZigZag takes ModelInfoEncoder, and InternalUtils below takes DetectorEventEncoder; both
        // pairings are fixed only by the class literal on the left.
        registry.register(ZigZag.class, ModelInfoEncoder.INSTANCE);
        registry.register(TaskEntry.class, TaskEntryEncoder.INSTANCE);
        registry.register(TaskDetails.class, TaskDetailsEncoder.INSTANCE);
        registry.register(MiniBenchmarkEvent.class, MiniBenchmarkEventSchema.INSTANCE);
        // StageDevice joins the Stage family as a sixth type, and ImageInfo further down does the
        // same for Image, each with a same-named encoder.
        registry.register(StageDevice.class, StageDeviceEncoder.INSTANCE);
        registry.register(TaskSummary.class, TaskSummaryEncoder.INSTANCE);
        registry.register(ListResolver.class, ListResolverEncoder.INSTANCE);
        registry.register(UnitScale.class, UnitScaleEncoder.INSTANCE);
        registry.register(TaskSnapshot.class, TaskSnapshotEncoder.INSTANCE);
        registry.register(ErrorStats.class, ErrorStatsEncoder.INSTANCE);
        registry.register(MapUtilsKt.class, MapUtilsKtEncoder.INSTANCE);
        registry.register(ApiData.class, ApiEncoder.INSTANCE);
        // CloseableKt, whose static buffer method ResponseBody uses to wrap its body source, is
        // also handed to the registry here with its own encoder.
        registry.register(CloseableKt.class, CloseableKtEncoder.INSTANCE);
        registry.register(InternalUtils.class, DetectorEventEncoder.INSTANCE);
        registry.register(TaskReport.class, TaskReportEncoder.INSTANCE);
        registry.register(WireUtils.class, WireUtilsEncoder.INSTANCE);
        registry.register(BatchEntry.class, BatchEntryEncoder.INSTANCE);
        registry.register(UseCases.class, UseCasesEncoder.INSTANCE);
        registry.register(BatchDetails.class, BatchDetailsEncoder.INSTANCE);
        // ErrorCodeData takes ErrorCodeEncoder3. The other two numbered ErrorCode encoders come
        // further down: ErrorCodeEncoder goes to ErrorCodeEntry and ErrorCodeEncoder2 to
        // ErrorCodeInfo, while ErrorCodeOnly above keeps its own same-named encoder.
        registry.register(ErrorCodeData.class, ErrorCodeEncoder3.INSTANCE);
        registry.register(CoroutineBuilders.class, CoroutineBuildersEncoder.INSTANCE);
        registry.register(AbstractTypeInfo.class, AbstractTypeInfoEncoder.INSTANCE);
        registry.register(BatchSummary.class, BatchSummaryEncoder.INSTANCE);
        registry.register(LanguageError.class, LanguageErrorEncoder.INSTANCE);
        registry.register(LanguageDuration.class, LanguageDurationEncoder.INSTANCE);
        registry.register(LanguageEvent.class, LanguageEventEncoder.INSTANCE);
        registry.register(DetectionEvent.class, DetectionEventEncoder.INSTANCE);
        registry.register(AppHelpers.class, AppHelpersEncoder.INSTANCE);
        registry.register(BatchSnapshot.class, BatchSnapshotEncoder.INSTANCE);
        registry.register(BatchReport.class, BatchReportEncoder.INSTANCE);
        registry.register(LifecycleAwaiter.class, LifecycleAwaiterEncoder.INSTANCE);
        registry.register(DownloadLinks.class, DownloadLinksEncoder.INSTANCE);
        registry.register(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        registry.register(InferenceLog.class, InferenceLogEncoder.INSTANCE);
        registry.register(InputEntry.class, InputEntryEncoder.INSTANCE);
        registry.register(InputDetails.class, InputDetailsEncoder.INSTANCE);
        registry.register(FaceMesh.class, FaceMeshEncoder.INSTANCE);
        registry.register(InputSummary.class, InputSummaryEncoder.INSTANCE);
        registry.register(InferenceLogEvent.class, InferenceLogEventEncoder.INSTANCE);
        registry.register(InferenceEvent.class, InferenceEventEncoder2.INSTANCE);
        registry.register(DetectionError.class, DetectionErrorEncoder.INSTANCE);
        registry.register(LongMath.class, LongMathEncoder.INSTANCE);
        registry.register(ChunkedWriter.class, ChunkedWriterEncoder.INSTANCE);
        registry.register(EmptyBytes.class, EmptyBytesEncoder.INSTANCE);
        registry.register(InputSnapshot.class, InputSnapshotEncoder.INSTANCE);
        // SharedState takes OptionsErrorEncoder, and the class two lines below takes
        // OptionsErrorDurationEncoder; neither encoder name echoes its class.
        registry.register(SharedState.class, OptionsErrorEncoder.INSTANCE);
        registry.register(ProducerHolder.class, ProducerHolderEncoder.INSTANCE);
        registry.register(YouTubePlayerKt.class, OptionsErrorDurationEncoder.INSTANCE);
        registry.register(InputReport.class, InputReportEncoder.INSTANCE);
        registry.register(CommonUtils.class, CommonUtilsEncoder.INSTANCE);
        registry.register(OutputEntry.class, OutputEntryEncoder.INSTANCE);
        registry.register(SelectionComposables.class, SelectionComposablesEncoder.INSTANCE);
        registry.register(ErrorOptionsCode.class, ErrorOptionsCodeEncoder.INSTANCE);
        registry.register(ErrorCodeEntry.class, ErrorCodeEncoder.INSTANCE);
        registry.register(PageSizes.class, PageSizesEncoder.INSTANCE);
        registry.register(ErrorLog.class, ErrorLogEncoder.INSTANCE);
        registry.register(ServiceConstants.class, ServiceConstantsEncoder.INSTANCE);
        registry.register(InferenceStats.class, InferenceStatsEncoder.INSTANCE);
        registry.register(ViewTranslation.class, ViewTranslationEncoder.INSTANCE);
        registry.register(TaskSentinels.class, TaskSentinelsEncoder.INSTANCE);
        registry.register(OutputDetails.class, OutputDetailsEncoder.INSTANCE);
        registry.register(OutputSummary.class, OutputSummaryEncoder.INSTANCE);
        // InferenceStatsInfo takes InferenceStatsEncoder2, while InferenceStats above takes the
        // unsuffixed InferenceStatsEncoder.
        registry.register(InferenceStatsInfo.class, InferenceStatsEncoder2.INSTANCE);
        registry.register(OutputSnapshot.class, OutputSnapshotEncoder.INSTANCE);
        registry.register(ErrorCodeInfo.class, ErrorCodeEncoder2.INSTANCE);
        registry.register(ErrorDuration.class, ErrorDurationEncoder.INSTANCE);
        registry.register(SessionTokens.class, SessionTokensEncoder.INSTANCE);
        registry.register(OutputReport.class, OutputReportEncoder.INSTANCE);
        registry.register(RuntimeEntry.class, RuntimeEntryEncoder.INSTANCE);
        registry.register(RuntimeDetails.class, RuntimeDetailsEncoder.INSTANCE);
        registry.register(RuntimeSummary.class, RuntimeSummaryEncoder.INSTANCE);
        registry.register(UiHelpers.class, UiHelpersEncoder.INSTANCE);
        // ComposeScreensKt takes TextEnhancementParamEncoder, another pairing that only this line
        // ties together.
        registry.register(ComposeScreensKt.class, TextEnhancementParamEncoder.INSTANCE);
        registry.register(RuntimeSnapshot.class, RuntimeSnapshotEncoder.INSTANCE);
        registry.register(RuntimeReport.class, RuntimeReportEncoder.INSTANCE);
        // The Config family contributes four pairs, Entry, Details, Summary and Snapshot, the last
        // of which ends the list.
        registry.register(ConfigEntry.class, ConfigEntryEncoder.INSTANCE);
        registry.register(BaseInternal.class, BaseInternalEncoder.INSTANCE);
        registry.register(ConfigDetails.class, ConfigDetailsEncoder.INSTANCE);
        registry.register(ConfigSummary.class, ConfigSummaryEncoder.INSTANCE);
        registry.register(FrameOptions.class, FrameOptionsEncoder.INSTANCE);
        // The list ends here, after 164 register calls. The method returns nothing, so calling it
        // again on the same registry repeats every call, and the effect of that is up to
        // EncoderRegistry.
        registry.register(ConfigSnapshot.class, ConfigSnapshotEncoder.INSTANCE);
    }

    // A member passes unless it carries the excluding annotation.
    @Override
    public boolean shouldIncludeClass(ClassDeclaration classDescriptor, MemberDeclaration member) {
        xv.a_2.m(classDescriptor, "classDescriptor");
        // The result depends only on the member's annotations: the class declaration has no part
        // in it, so two members of the same class can get different answers. member is
        // dereferenced directly, so a null member throws NullPointerException.
        return !member.getAnnotations().hasAnnotation(FilterAnnotations.EXCLUDED);
    }
}
