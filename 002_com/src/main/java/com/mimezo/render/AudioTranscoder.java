/*
 * Decodes one selected audio track from a MediaExtractor and re-encodes it as AAC at the input's
 * sample rate and channel count, writing the encoded samples to a SampleSink. The caller invokes
 * step repeatedly, and each call moves data through four stages in order: extractor to decoder
 * input, decoder output taken and held, held output copied into encoder input, and encoder output
 * written to the sink. Every codec wait is bounded at 2500 microseconds, so a single call may make
 * no progress. step returns true once the encoder signals end of stream or the end time is
 * reached, and release then frees both codecs and the extractor.
 */
package com.mimezo.render;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.mimezo.tasks2.Logger2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioTranscoder {
    public final MediaCodec.BufferInfo outputInfo;
    public final MediaCodec.BufferInfo encodedInfo;
    public final MediaCodec decoder;
    public final MediaCodec encoder;
    public final ByteBuffer[] encoderInputBuffers;
    public ByteBuffer[] decoderOutputBuffers;
    public ByteBuffer[] encoderOutputBuffers;
    public final MediaFormat outputFormat;
    public final MediaExtractor extractor;
    public final int trackIndex;
    public boolean inputEnded;
    public boolean encoderInputEnded;
    public boolean outputEnded;
    /**
     * Index of a decoder output buffer that has been dequeued but not yet copied into the encoder,
     * or -1 when none is held; while one is held, outputInfo still describes that buffer.
     */
    public int pendingDecodedIndex;
    /**
     * Exclusive cutoff in microseconds for input sample times; a value of 0 or less disables the
     * cutoff.
     */
    public long endTimeUs;

    public AudioTranscoder(MediaFormat inputFormat, MediaExtractor extractor, int trackIndex) throws IOException {
        outputInfo = new MediaCodec.BufferInfo();
        encodedInfo = new MediaCodec.BufferInfo();
        inputEnded = false;
        encoderInputEnded = false;
        outputEnded = false;
        pendingDecodedIndex = -1;
        endTimeUs = 0;
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        String inputMime = inputFormat.getString(MediaFormat.KEY_MIME);

        decoder = MediaCodec.createDecoderByType(inputMime);
        decoder.configure(inputFormat, null, null, 0);
        decoder.start();

        encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        outputFormat = MediaFormat.createAudioFormat(
                "audio/mp4a-latm",
                inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        // Encoder bitrate of 65536 bits per second.
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 65536);

        encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();

        decoder.getInputBuffers();
        decoderOutputBuffers = decoder.getOutputBuffers();
        encoderInputBuffers = encoder.getInputBuffers();
        encoderOutputBuffers = encoder.getOutputBuffers();
    }

    public void release() {
        MediaExtractor extractor = this.extractor;
        try {
            encoder.stop();
            encoder.release();
            decoder.stop();
            decoder.release();
            extractor.unselectTrack(trackIndex);
            extractor.release();
        } catch (Exception e) {
            // A failure in any call is logged, and the release calls after it are skipped.
            Logger2.error(e);
        }
    }

    /**
     * channelToThisCanvas is passed unchanged as the first argument of every sink write.
     */
    public boolean step(SampleSink sink, int channelToThisCanvas) throws IOException {
        // Feed the decoder.
        if (!inputEnded) {
            int inputBufIndex = decoder.dequeueInputBuffer(2500L);
            if (inputBufIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                ByteBuffer inputBuf = decoder.getInputBuffer(inputBufIndex);
                // readSampleData returns a negative size when the extractor has no sample left,
                // and such a buffer is not queued below.
                int chunkSize = extractor.readSampleData(inputBuf, 0);


                long presentationTimeUs = extractor.getSampleTime();
                // Reaching the cutoff marks output as ended at once, so step returns true on this
                // call even though the encoder has not drained; the sample that reached the cutoff
                // is still queued below.
                if (endTimeUs > 0 && presentationTimeUs >= endTimeUs) {
                    outputEnded = true;
                    outputInfo.flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                }

                if (chunkSize >= 0) {
                    long sampleTime = extractor.getSampleTime();
                    int sampleFlags = extractor.getSampleFlags();
                    decoder.queueInputBuffer(inputBufIndex, 0, chunkSize, sampleTime, sampleFlags);
                }

                // advance() returns false past the last sample; end of stream is then queued on a
                // freshly dequeued input buffer, or on the current one if it holds no sample. If
                // no buffer is free yet, a later call tries again.
                inputEnded = !extractor.advance();
                if (inputEnded) {
                    if (chunkSize >= 0) {
                        inputBufIndex = decoder.dequeueInputBuffer(2500L);
                    }
                    if (inputBufIndex >= 0) {
                        decoder.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        inputEnded = false;
                    }
                }
            }
        }

        // A new decoded buffer is taken only when none is held, so a slow encoder makes decoder
        // output wait instead of dropping data.
        if (!encoderInputEnded && pendingDecodedIndex == -1) {
            int status = decoder.dequeueOutputBuffer(outputInfo, 2500L);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // No output available yet
            } else if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                decoderOutputBuffers = decoder.getOutputBuffers();
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // ignored
            } else if ((outputInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // Codec-specific data from the decoder is released without reaching the encoder.
                decoder.releaseOutputBuffer(status, false);
            } else {
                pendingDecodedIndex = status;
            }
        }

        if (pendingDecodedIndex != -1) {
            // If the encoder has no free input buffer, the held index is kept and the copy is
            // retried on the next call.
            int inputBufIndex = encoder.dequeueInputBuffer(2500L);
            if (inputBufIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                ByteBuffer inputBuf = encoderInputBuffers[inputBufIndex];
                ByteBuffer decoderOutputBuf;
                int size = outputInfo.size;
                long presentationTimeUs = outputInfo.presentationTimeUs;
                if (size >= 0) {
                    // duplicate gives the copy its own position and limit, so narrowing it to
                    // offset..offset+size leaves the decoder's buffer untouched; for offset 0 and
                    // size 4096, exactly 4096 bytes are copied to the start of the encoder buffer.
                    decoderOutputBuf = decoderOutputBuffers[pendingDecodedIndex].duplicate();
                    ((Buffer) decoderOutputBuf).position(outputInfo.offset);
                    ((Buffer) decoderOutputBuf).limit(outputInfo.offset + size);
                    ((Buffer) inputBuf).position(0);
                    inputBuf.put(decoderOutputBuf);
                    // The decoder's flags are passed on, so a decoded end-of-stream buffer also
                    // ends the encoder's input.
                    encoder.queueInputBuffer(inputBufIndex, 0, size, presentationTimeUs, outputInfo.flags);
                }
                decoder.releaseOutputBuffer(pendingDecodedIndex, false);
                pendingDecodedIndex = -1;
                // Once the end-of-stream buffer has been forwarded, no further decoder output is
                // dequeued.
                if ((outputInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    encoderInputEnded = true;
                }
            }
        }

        if (!outputEnded) {
            int status = encoder.dequeueOutputBuffer(encodedInfo, 2500L);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // No output available yet
            } else if (status == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // ignored
            } else {
                ByteBuffer buf = encoderOutputBuffers[status];
                if ((encodedInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec-specific data from the encoder is released without being written to
                    // the sink.
                    encoder.releaseOutputBuffer(status, false);
                } else {
                    // Zero-size buffers, such as a bare end-of-stream marker, are not written, but
                    // their flags still decide outputEnded.
                    if (encodedInfo.size != 0) {
                        sink.writeSampleData(channelToThisCanvas,
                                buf, encodedInfo, false);
                    }
                    outputEnded = (encodedInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(status, false);
                }
            }
        }

        // False means more calls are needed; once it is true, later calls still feed and drain the
        // earlier stages but never dequeue encoder output.
        return outputEnded;
    }
}
