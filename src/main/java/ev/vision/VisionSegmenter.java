/*
 * Runs selfie segmentation on a planar YUV frame and blocks until the float mask has been copied
 * into the caller's array. processByteArraySync builds the shared options, executor and segmenter
 * client on first use. It then converts the frame to NV21 and hands it to requestResult, whose
 * listeners report back through MaskCallback with a VisionMask or null. All state is static and
 * shared across calls. release closes the client and executor and clears hasInited, so the next
 * call rebuilds them.
 */
package ev.vision;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import concurrent.ManagedExecutor;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import segmentation.SegmentationMask;
import segmentation.SegmenterClients;

import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

public class VisionSegmenter {
    private static final long MILLSECONDS_OF_WAIT_TIME = 2;
    private static final String TAG = "VisionSegmenter";

    private static ManagedExecutor executor;
    /**
     * Set after the first initialisation attempt, whether or not it produced a client; only
     * release clears it.
     */
    private static boolean hasInited = false;
    /**
     * Segmenter client; while it is null, processing calls return without touching outputArray.
     */
    private static Segmenter segmenterUsaCase;
    private static SelfieSegmenterOptions segmenterOptions;

    /**
     * Expects inputArray to hold a Y plane of imgW*imgH bytes followed by U and V planes of a
     * quarter of that each, and outputArray to hold one float per mask pixel. The call blocks the
     * current thread until the mask is written or the segmentation fails; on failure outputArray
     * is left unchanged.
     */
    public static void processByteArraySync(byte[] inputArray, int imgW, int imgH, float[] outputArray) {
        // Initialisation runs once. If getClient throws, the error is logged and hasInited still
        // becomes true, so later calls go straight to the null check below and do not retry until
        // release.
        if (!hasInited){
            Log.i(TAG, "process: width: " + imgW + ", height: " + imgH);
            if (segmenterUsaCase == null){
                try {
                    if (segmenterOptions == null){
                        // Detector mode 1 is the value OptionsConverter maps to stream mode.
                        segmenterOptions =
                                new SelfieSegmenterOptions.Builder()
                                        .setDetectorMode(1)
                                        .build();
                        // The executor is built together with the options, so release, which
                        // clears both, causes both to be recreated. Because the queue is bounded
                        // at 65535 tasks, the pool grows past its one core thread only once that
                        // queue is full.
                        executor = new ManagedExecutor(new ThreadPoolExecutor(1, 10, 200L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(65535)));
                    }
                    if (segmenterOptions!=null){
                        segmenterUsaCase =
                                SegmenterClients.getClient(segmenterOptions);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "process Failure >>: " + e.getMessage());
                }
            }
            hasInited = true;
            Log.i(TAG, "process: width: " + imgW + ", height: " + imgH +
                    ", segmenterOptions: " + segmenterOptions +
                    ", segmenterUsaCase: " + segmenterUsaCase
            );
        }
        // Without a client nothing is processed and outputArray keeps its previous contents.
        if (segmenterUsaCase == null){
            return;
        }
        long startTime = System.currentTimeMillis();
        Log.d(TAG, "inputArray length" + inputArray.length);
        Log.d(TAG, "outputArray length" + outputArray.length);
        Log.d(TAG, "input mask w:" + imgW+",h:" + imgH );
        // The planar input is reordered into NV21 before it is wrapped, and the rotation is passed
        // as 0.
        byte[] nv21 = yuv2nv21(inputArray, imgW, imgH);
        InputImage image = InputImage.fromByteArray(
                nv21,
                imgW,
                imgH,
                0,
                InputImage.IMAGE_FORMAT_NV21);
        // Only onMask counts this down, so await blocks the caller until the mask has been copied
        // out or the task has failed.
        CountDownLatch latch = new CountDownLatch(1);
        try {
            requestResult(image, new MaskCallback(){
                @Override
                public void onMask(VisionMask visionMask) {
                    if (visionMask == null){
                        latch.countDown();
                        return;
                    }
                    Log.e(TAG, "output mask w:" + visionMask.width+",h:" + visionMask.height + " ,length"+ visionMask.buffer.array().length);
                    // Copies width*height floats using relative getFloat calls, which read the
                    // buffer in order from its current position. The mask size comes from the
                    // segmenter, not from imgW and imgH; e.g. a 256x256 mask fills
                    // outputArray[0..65535].
                    for(int index  = 0; index <visionMask.width*visionMask.height ;index++){
                        outputArray[index]= visionMask.buffer.getFloat();
                    }
                    latch.countDown();
                }
            });
            // Waits without a timeout; the catch below also logs an interrupt of this wait.
            latch.await();
        } catch (Exception e) {
            Log.e(TAG, "process Failure >>: " + e.getMessage());
        }
        Log.d(TAG, " process take time " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Closes the client and shuts down the executor only if a client exists. It then always clears
     * hasInited, so the next process call starts initialisation again.
     */
    public static void release(){
        if (segmenterUsaCase != null){
            segmenterUsaCase.close();
            segmenterUsaCase = null;
            executor.shutdown();
            segmenterOptions = null;
        }
        hasInited = false;
    }

    /**
     * Attaches three listeners to the client's process task. Completion only logs, failure reports
     * a null mask, and success runs on the shared executor and wraps the result buffer with its
     * width and height. A null callback means results are dropped.
     */
    private static void requestResult(InputImage image,@Nullable MaskCallback callback){
        segmenterUsaCase.process(image)
                .addOnCompleteListener(new OnCompleteListener<SegmentationMask>() {
                    @Override
                    public void onComplete(@NonNull Task<SegmentationMask> task) {
                        Log.v(TAG, "process Success >>: OnComplete");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.v(TAG, "process Failure >>: " + e.getMessage());
                        if (callback != null){
                            callback.onMask(null);
                        }
                    }
                })
                .addOnSuccessListener(executor,new OnSuccessListener<SegmentationMask>() {
                    @Override
                    public void onSuccess(SegmentationMask task) {
                        // Task completed successfully
                        if (callback != null){
                            ByteBuffer byteBuffer = task.getBuffer();
                            VisionMask mask = new VisionMask(byteBuffer, task.getWidth(), task.getHeight());
                            callback.onMask(mask);
                        }
                    }
                });
    }

    /**
     * Reorders a planar frame (Y plane, then U plane, then V plane, each chroma plane
     * width*height/4 bytes) into NV21, which keeps Y and follows it with interleaved V,U pairs.
     * For width 4 and height 2, frameSize is 8 and qFrameSize is 2, so input U at 8,9 and V at
     * 10,11 become V0,U0,V1,U1 at 8..11. The output has the input's length, so any bytes past
     * 1.5*frameSize stay zero.
     */
    public static byte[] yuv2nv21(byte[] input, int width, int height) {
        long startTime = System.currentTimeMillis();
        byte[] output = new byte[input.length];
        int frameSize = width * height;
        int qFrameSize = frameSize / 4;

        System.arraycopy(input, 0, output, 0, frameSize); // Y

        for (int i = 0; i < qFrameSize; i++) {
            byte u = input[frameSize + i];
            byte v = input[frameSize + qFrameSize + i];
            output[frameSize + i * 2] = v;
            output[frameSize + i * 2 + 1] = u;
        }
        long endTime = System.currentTimeMillis();
        Log.d(TAG, " cast take time " + (endTime - startTime));
        return output;
    }

    /**
     * Carries the segmenter's result buffer and mask size from the success listener to
     * MaskCallback.
     */
    private static class VisionMask{
        private ByteBuffer buffer;
        private int width;
        private int height;

        public VisionMask(ByteBuffer byteBuffer, int width, int height) {
            this.buffer = byteBuffer;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "VisionMask{" +
                    "byteBuffer=" + buffer +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Receives either a mask or null for a failed task; the implementation in processByteArraySync
     * counts its latch down in both cases.
     */
    private interface MaskCallback{
        void onMask(VisionMask visionMask);
    }
}
