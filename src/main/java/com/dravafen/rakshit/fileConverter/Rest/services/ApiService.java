/*
 * Retrofit interface for the conversion web service. Two calls stream a download from, or a
 * multipart upload to, a full URL given at call time. The others list output formats for an input
 * format, start a process, poll a process by URL, and post a body to get a Starting result. Each
 * method only builds a Call, which the caller runs with execute or enqueue.
 */
package com.dravafen.rakshit.fileConverter.Rest.services;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.dravafen.rakshit.fileConverter.Rest.Models.OutputFormat;
import com.dravafen.rakshit.fileConverter.Rest.Models.Process;
import com.dravafen.rakshit.fileConverter.Rest.Models.ProessBody;
import com.dravafen.rakshit.fileConverter.Rest.Models.Starting;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * With Streaming, the body is read from the network as it arrives rather than loaded into
     * memory first, so large files fit; the caller must consume and close it.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    @Multipart
    @Streaming
    @POST
    Call<ResponseBody> upload(@Url String fileUrl,@Part MultipartBody.Part part);

    @GET("conversiontypes")
    Call<List<OutputFormat>> getOutputFormats(@Query("inputformat")String inputFormat);

    /**
     * The input format goes in the query string, while the other four values are sent as form
     * fields in the POST body.
     */
    @FormUrlEncoded
    @POST("process")
    Call<Process>getProcess(@Query("inputformat") String inputFormat,@Field("outputformat") String outputFormat,
                            @Field("apikey") String apikey,@Field("callback") String callback,@Field("mode") String mode);

    /**
     * Both this and getPercentage are a GET to the full URL passed in, parsed into a Process.
     */
    @GET
    Call<Process> getProcessUpdate(@Url String url);

    @GET
    Call<Process> getPercentage(@Url String url);
    @POST
    Call<Starting> getInitials(@Url String url,@Body ProessBody process);
}
