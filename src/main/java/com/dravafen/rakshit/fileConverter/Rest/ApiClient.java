/*
 * Builds a Retrofit implementation of ApiService whose requests resolve against the base_url
 * string resource and whose JSON replies Gson maps into model classes.
 */
package com.dravafen.rakshit.fileConverter.Rest;

import android.content.Context;

import com.dravafen.rakshit.fileConverter.Rest.services.ApiService;
import com.dravafen.rakshit.fileconverter.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService from the base URL in res/values.
 */
public class ApiClient {
    /**
     * Builds a new Retrofit instance on every call. Retrofit's baseUrl throws unless the URL ends
     * in "/".
     */
    public static ApiService create(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
