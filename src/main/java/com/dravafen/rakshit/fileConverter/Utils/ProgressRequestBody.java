/*
 * Wraps another RequestBody and reports upload progress. The content type and length come from the
 * wrapped body. writeTo sends the wrapped body's bytes through a CountingSink, which calls the
 * Listener with a percentage after every chunk. A new CountingSink is made on each writeTo, so a
 * rewrite starts the count again at zero.
 */
package com.dravafen.rakshit.fileConverter.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Sink;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    protected RequestBody mDelegate;
    protected Listener mListener;
    protected CountingSink mCountingSink;

    public ProgressRequestBody(RequestBody delegate, Listener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    @Override public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override public long contentLength() {
        // Stays -1, the OkHttp value for an unknown length, when the wrapped body throws.
        long contentLength = -1;
        try {
            contentLength = mDelegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        mCountingSink = new CountingSink(this, sink);
        BufferedSink bufferedSink = Okio.buffer(mCountingSink);
        mDelegate.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, so they are written
        // and counted before writeTo returns.
        bufferedSink.flush();
    }
    public interface Listener {
        /**
         * Receives the percentage of the content length written so far.
         */
        void onProgress(int percent);

    }
    public final class CountingSink extends ForwardingSink{
        private final ProgressRequestBody progressBody;
        private long bytesWritten = 0L;
        public CountingSink(ProgressRequestBody progressBody, Sink delegate) {
            super(delegate);
            this.progressBody = progressBody;
        }
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;

            // The float division avoids integer truncation: 50000 of 200000 bytes gives 100 ×
            // 50000 / 200000 = 25. The length is asked of the wrapped body again on every write.
            progressBody.mListener.onProgress((int) (100F * bytesWritten / progressBody.contentLength()));
        }
    }
}
