/*
 * Runs the selfie segmentation graph as a model task and records metrics for each run. load must
 * come first: it builds and starts the GraphRunner with side packets derived from the options.
 * Without a runner, runInference fails at checkNotNull. Each run turns the image into a packet,
 * sets the seq_id side packet, runs the graph with MaskParser and wraps the result in a
 * SegmentationMask, then logMetrics reports the outcome and latency. close stops the runner and
 * resets firstFrame, after which load can build a fresh runner.
 */
package segmentation.selfie;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.ab;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.c8;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.cb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.eb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.f9;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.fb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.k9;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.oa;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.p7;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.t7;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.v1_2;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.va;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzaw;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zziq;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjc;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjd;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzje;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.mediapipe.utils.ImageConvertNativeUtils;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import graph.GraphOptions;
import graph.GraphRunner;
import graph.Packet;
import graph.Packets;

import imaging.ImageConverter;
import imaging.ImageInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

import results.MaskParser;
import results.MaskResult;

import sdk.ModelInput;
import sdk.ModelTask;
import sdk.SdkContext;
import sdk.SdkExecutors;

import segmentation.SegmentationMask;

@SuppressLint("RestrictedApi")
public final class SelfieSegmenter extends ModelTask {
    @VisibleForTesting
    final SdkContext container;
    @Nullable
    @VisibleForTesting
    GraphRunner graphRunner;
    private final SelfieSegmenterOptions options;
    private final k9 internalOptions;
    private final cb metricLogger;
    private final eb latencyLogger;
    /**
     * True until a run succeeds after load and reported with every metric event; close sets it
     * back to true.
     */
    @VisibleForTesting
    boolean firstFrame = true;
    /**
     * Increased on each load that builds a runner and, in detector mode 2, on each frame; in other
     * modes all frames of one session share an id. E.g. a first load gives 1, and three mode-2
     * frames then send 2, 3 and 4.
     */
    @VisibleForTesting
    int sequenceId = 0;
    /**
     * Reads the format and size of the input image when the inference metrics are built.
     */
    private static final ImageInfo FRAME_CONVERTER = ImageInfo.getInstance();

    /**
     * Converts the options once, so every metric event reuses the same internal options object.
     */
    public SelfieSegmenter(SdkContext container, SelfieSegmenterOptions selfieSegmenterOptions, cb metricLogger) {
        this.container = container;
        this.options = selfieSegmenterOptions;
        this.internalOptions = OptionsConverter.toInternalOptions(selfieSegmenterOptions);
        this.metricLogger = metricLogger;
        this.latencyLogger = eb.a(container.getApplicationContext());
    }

    private final void logEvent(zzje event) {
        cb metricLogger = this.metricLogger;
        c8 metadata = new c8();
        metadata.e(zzjc.TYPE_THICK);
        f9 details = new f9();
        details.c(this.internalOptions);
        metadata.g(details.f());
        metricLogger.e(fb.d(metadata), event);
    }

    /**
     * Synchronized and guarded by the null check, so repeated or concurrent calls build only one
     * runner. Both side packets carry timestamp 0.
     */
    @Override
    public final synchronized void load() throws MlKitException {
        if (this.graphRunner == null) {
            this.sequenceId++;
            logEvent(zzje.ON_DEVICE_SEGMENTATION_LOAD);
            HashMap hashMap = new HashMap();
            hashMap.put("combine_with_previous_ratio", Packets.createFloat(this.options.a(), 0L));
            hashMap.put("use_optimal_output_mask_size", Packets.createBoolean(this.options.d(), 0L));
            this.graphRunner = new GraphRunner(GraphOptions.create(this.container, "segmentation_graph.binarypb", "input_frames", zzaw.zzi("output_frames"), null, hashMap));
            ((GraphRunner) Preconditions.checkNotNull(this.graphRunner)).start();
        }
    }

    /**
     * firstFrame is reset even when no runner exists; the close event is logged only when a runner
     * was stopped.
     */
    @Override
    @WorkerThread
    public final synchronized void close() {
        GraphRunner runner = this.graphRunner;
        if (runner != null) {
            runner.close();
            this.graphRunner = null;
            logEvent(zzje.ON_DEVICE_SEGMENTATION_CLOSE);
        }
        this.firstFrame = true;
    }

    @Override
    @WorkerThread
    public final Object run(@NonNull ModelInput input) throws MlKitException {
        return runInference((InputImage) input);
    }

    /**
     * Not synchronized, unlike load and close.
     */
    @WorkerThread
    public final SegmentationMask runInference(@NonNull InputImage inputImage) throws MlKitException {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte[] bytes = ImageConvertNativeUtils.a(inputImage);
        int width = inputImage.h();
        int height = inputImage.e();
        // A rotation of 90 or 270 degrees swaps the frame dimensions.
        if ((inputImage.getRotationDegrees() / 90) % 2 == 1) {
            width = inputImage.e();
            height = inputImage.h();
        }
        long timestamp = oa.e();
        // When the native conversion yields no bytes, the image goes through ImageConverter.
        // Otherwise the bytes are copied into a direct buffer with the rotation-adjusted size and
        // rewound to position 0, so the graph reads from the start. The width and height above
        // matter only for this byte path.
        Packet packet = bytes == null ? Packets.createImage(ImageConverter.getInstance().convert(inputImage), timestamp) : Packets.createByteBuffer((ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length).put(bytes)).rewind(), width, height, timestamp);
        if (this.options.b() == 2) {
            this.sequenceId++;
        }
        // Set before every run with the frame's timestamp, so a new sequenceId reaches the graph
        // together with that frame.
        Preconditions.checkNotNull(this.graphRunner).setSidePacket("seq_id", Packets.createInt(this.sequenceId, timestamp));
        try {
            MaskResult result = (MaskResult) Preconditions.checkNotNull(this.graphRunner).process(packet, new MaskParser());
            // Logged before firstFrame is cleared, so the first successful run of a session
            // reports firstFrame as true. A failed run leaves it true and rethrows after logging.
            logMetrics(zzjd.NO_ERROR, inputImage, elapsedRealtime);
            this.firstFrame = false;
            return new SegmentationMask(result);
        } catch (MlKitException e) {
            logMetrics(zzjd.MEDIAPIPE_ERROR, inputImage, elapsedRealtime);
            throw e;
        }
    }

    @VisibleForTesting
    @WorkerThread
    final void logMetrics(zzjd errorCode, InputImage image, long startTime) {
        // Elapsed milliseconds of this run on the elapsedRealtime clock, measured from the start
        // value that runInference took.
        final long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;

        // The inference record is built inside a lambda handed to metricLogger.b, so the image
        // format, size and firstFrame are read only when that logger invokes it.
        ab inferenceEvent = () -> {
            c8 metadata = new c8();
            metadata.e(zzjc.TYPE_THICK);
            f9 details = new f9();
            t7 inferenceInfo = new t7();
            inferenceInfo.c(elapsedRealtime);
            inferenceInfo.d(errorCode);
            inferenceInfo.e(this.firstFrame);
            Boolean enabled = Boolean.TRUE;
            inferenceInfo.a(enabled);
            inferenceInfo.b(enabled);
            details.e(inferenceInfo.f());

            ImageInfo converter = FRAME_CONVERTER;
            int format = converter.getFormat(image);
            int size = converter.getSize(image);

            p7 imageInfo = new p7();
            // -1 marks a bitmap input, the other values are image format codes.
            imageInfo.a(format == -1 ? zziq.BITMAP
                    : format == 35 ? zziq.YUV_420_888
                    : format == 842094169 ? zziq.YV12
                    : format == 16 ? zziq.NV16
                    : format == 17 ? zziq.NV21
                    : zziq.UNKNOWN_FORMAT);
            imageInfo.b(size);
            details.d(imageInfo.d());
            details.c(this.internalOptions);
            metadata.g(details.f());
            return fb.d(metadata);
        };

        metricLogger.b(inferenceEvent, zzje.ON_DEVICE_SEGMENTATION_INFERENCE);

        // The aggregated event reads firstFrame now and is handed to va on the shared SDK
        // executor.
        v1_2 aggregateBuilder = new v1_2();
        aggregateBuilder.a(internalOptions);
        aggregateBuilder.b(errorCode);
        aggregateBuilder.c(firstFrame);
        x1_2 event = aggregateBuilder.d();
        SdkExecutors.getExecutor().execute(new va(metricLogger, zzje.AGGREGATED_ON_DEVICE_SEGMENTATION, event, elapsedRealtime, SegmentationComponent.INSTANCE, null));

        // The third argument is the wall-clock start of the run: e.g. an elapsed time of 40 ms at
        // currentTime 1000040 gives 1000000.
        long currentTime = System.currentTimeMillis();
        latencyLogger.c(24314, errorCode.zza(), currentTime - elapsedRealtime, currentTime);
    }
}
