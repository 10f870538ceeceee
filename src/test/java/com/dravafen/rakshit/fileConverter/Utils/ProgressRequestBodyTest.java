/*
 * Checks that ProgressRequestBody reports write progress as a percentage of the wrapped body's
 * content length, ending at 100.
 */
package com.dravafen.rakshit.fileConverter.Utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class ProgressRequestBodyTest {
    @Test
    public void reportsPercentagesOfTheContentLength() throws Exception {
        final List<Integer> percents = new ArrayList<>();
        // 20000 zero bytes. The first write of 18432 bytes is 92.16 %, reported as the whole
        // number 92.
        RequestBody bytes = RequestBody.create(MediaType.parse("text/plain"), new byte[20000]);
        new ProgressRequestBody(bytes, new ProgressRequestBody.Listener() {
            @Override
            public void onProgress(int percent) {
                percents.add(percent);
            }
        }).writeTo(new Buffer());
        // Okio hands on 18432 bytes first (92 %), then the rest at flush.
        assertEquals(Arrays.asList(92, 100), percents);
    }
}
