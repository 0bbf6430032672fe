/*
 * Retrofit service: a GET of BASE_URL plus stickers, with the JSON body turned by Gson into a
 * stickercatresponse.
 */
package com.brivoza.beautycamfaceapp.request;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RequestAPI {
    @GET("stickers")
    Call<stickercatresponse> getAllStickers();
}
