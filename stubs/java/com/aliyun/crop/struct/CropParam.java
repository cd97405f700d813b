// Stands in for the Aliyun crop SDK's com.aliyun.crop.struct.CropParam: what to convert and how.
package com.aliyun.crop.struct;

import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class CropParam {
    private String inputPath, outputPath;
    /** 0 keeps the source's size or frame rate; gop 0 leaves it to the encoder. */
    private int outputWidth, outputHeight, frameRate, gop;
    /** Microseconds; start 0 and end 0 (or any end not after start) mean up to the video's end. */
    private long startTime, endTime;
    private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;
    private VideoQuality quality = VideoQuality.HD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    /** Above 0 it replaces the quality's H.264 CRF. */
    private int crf;
    /** Kept as given: ffmpeg here converts any video and never uses the GPU. */
    private MediaType mediaType;
    private boolean useGPU;

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getInputPath() {
        return inputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setScaleMode(VideoDisplayMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public int getGop() {
        return gop;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public VideoQuality getQuality() {
        return quality;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public int getCrf() {
        return crf;
    }

    public void setUseGPU(boolean useGPU) {
        this.useGPU = useGPU;
    }
}
