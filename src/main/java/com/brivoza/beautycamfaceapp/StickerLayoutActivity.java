/*
 * Lets the user pick a sticker from categories fetched from the server and returns it to the
 * caller as a DrawableSticker in the static config.selectedSticker, with RESULT_OK and a "result"
 * extra of 1. The category list is cached in preferences as JSON, together with the fetch time in
 * minutes. setData chooses between that cache and a network fetch, and after a successful fetch it
 * runs again to read what was just stored. addStickers builds both lists only from catList, so it
 * must run after catList holds at least one category.
 */
package com.brivoza.beautycamfaceapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivoza.beautycamfaceapp.adaptar.stickers_adaptor;
import com.brivoza.beautycamfaceapp.adaptar.stickerscat_adaptor;
import com.brivoza.beautycamfaceapp.base.BaseActivity;
import com.brivoza.beautycamfaceapp.request.stickercatresponse;
import com.brivoza.beautycamfaceapp.utils.Constants;
import com.brivoza.beautycamfaceapp.utils.Utils;
import com.brivoza.beautycamfaceapp.utils.config;
import com.google.gson.Gson;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class StickerLayoutActivity extends BaseActivity {
    RecyclerView sticker_Rv,stickerCatRv;
    ImageView back_txt;
    /**
     * Categories from the last parsed response; the list starts empty and is replaced in setData.
     */
    List<stickercatresponse.CategoryWiseStickerList> catList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sticker);
        sticker_Rv = findViewById(R.id.sticker_Rv);
        stickerCatRv=findViewById(R.id.stickerCatRv);
        back_txt = findViewById(R.id.back_txt);
        setData();

    }

    private void addStickers() {
        final stickers_adaptor stickerAdapter = new stickers_adaptor(StickerLayoutActivity.this, new stickers_adaptor.OnClickListerner() {
            @Override
            public void onItemClick(String stickerUrl) {
                // The image loads asynchronously, and the activity finishes only when the bitmap
                // arrives, so a failed load leaves the screen open.
                Glide.with(StickerLayoutActivity.this).asBitmap()
                        .load(stickerUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap is wrapped with this activity's resources so the
                                // drawable uses the display density.
                                config.selectedSticker = new DrawableSticker(new BitmapDrawable(getResources(), resource));
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", 1);
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        });

        // With horizontal orientation, the span count of 4 sets the number of rows, and the grid
        // scrolls sideways.
        GridLayoutManager glm = new GridLayoutManager(StickerLayoutActivity.this,4, RecyclerView.HORIZONTAL,false);
        sticker_Rv.setLayoutManager(glm);
        sticker_Rv.setAdapter(stickerAdapter);

        stickerCatRv.setLayoutManager(new LinearLayoutManager(StickerLayoutActivity.this,RecyclerView.HORIZONTAL,false));
        stickerscat_adaptor catAdapter=new stickerscat_adaptor(StickerLayoutActivity.this,new stickerscat_adaptor.OnClickListerner() {
            @Override
            public void onItemClick(List<stickercatresponse.CategoryWiseStickerList.StickerList> imageUrl) {
                    // Tapping a category hands that category's stickers to the sticker grid.
                    stickerAdapter.addAll(imageUrl);
            }
        });
        stickerCatRv.setAdapter(catAdapter);
        catAdapter.addAll(catList);

        // Safe only because setData calls addStickers after checking that there is at least one
        // category; the first category is shown before any tap.
        stickerAdapter.addAll(catList.get(0).getStickerList());
        back_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    // Uses the cached sticker list unless it is older than the allowed age in minutes.
    private void setData() {
        // The stored time is in minutes since the epoch, and 0 means nothing has been fetched yet.
        long lastApiUpdateTime = Utils.getPref(this, Constants.STICKER_TIME_DIFF_KEY, 0L);
        // With no stored time, the current time is used, so the age below comes out as 0 and the
        // cache branch runs; an empty cache then triggers a fetch.
        if (lastApiUpdateTime <= 0) {
            lastApiUpdateTime = Utils.convertMillToMinutes(System.currentTimeMillis());
        }
        long currentTime = Utils.convertMillToMinutes(System.currentTimeMillis());
        // Age of the cache in minutes. For example, a stored value of 1000 and a current value of
        // 1030 give 30, and the fetch runs only when this age exceeds STICKER_TIME_DIFF_MIN.
        lastApiUpdateTime = currentTime - lastApiUpdateTime;
        if (lastApiUpdateTime != 0 && lastApiUpdateTime > Constants.STICKER_TIME_DIFF_MIN) {
            getAllStickers();
        } else {

            final String data = Utils.getPref(this, Constants.selectedStickerResponse, "");
            // Rejects both an empty value and the literal "null", which Gson writes for a null
            // object.
            if (!data.equalsIgnoreCase("null") && !Utils.nullSafe(data).isEmpty()) {
                Gson gson = new Gson();
                stickercatresponse allStickers = gson.fromJson(data, stickercatresponse.class);
                // A response that parses but has no categories only shows a toast and leaves the
                // screen with empty lists.
                if (allStickers.getCategoryWiseStickerList().size() > 0) {
                    catList = allStickers.getCategoryWiseStickerList();
                    addStickers();
                } else {
                    Toast.makeText(this, "Please Try Again", Toast.LENGTH_LONG).show();
                }
            } else {
                getAllStickers();
            }
        }
    }

    private void getAllStickers() {
        showDialog();
        if (checkConnection()) {
            retrofit2.Call<stickercatresponse> call = requestAPI.getAllStickers();
            call.enqueue(new Callback<stickercatresponse>() {

                @Override
                public void onResponse(retrofit2.Call<stickercatresponse> call, Response<stickercatresponse> response) {
                    // An HTTP error has no body: nothing is cached, as in onFailure, so setData
                    // does not fetch again at once.
                    if (response.body() == null) {
                        dismissDialog();
                        return;
                    }
                    // The body is cached as JSON and the time is stamped in minutes; setData then
                    // sees an age of 0 and reads this cache, so fresh and cached data go through
                    // the same parsing path.
                    Utils.setPref(StickerLayoutActivity.this, Constants.selectedStickerResponse, new Gson().toJson(response.body()));
                    Utils.setPref(StickerLayoutActivity.this, Constants.STICKER_TIME_DIFF_KEY, Utils.convertMillToMinutes(System.currentTimeMillis()));
                    setData();
                    dismissDialog();
                }


                @Override
                public void onFailure(retrofit2.Call<stickercatresponse> call, Throwable t) {
                    // Appending "" keeps the log message non-null when the throwable has no
                    // message; the screen stays open with empty lists.
                    Log.e("getallstickererror", t.getLocalizedMessage() + "");
                    dismissDialog();
                }
            });
        } else {
            // Without a connection nothing is fetched, and the caller gets RESULT_CANCELED.
            Toast.makeText(StickerLayoutActivity.this, "No Internet connections! Please turn on your internet connection", Toast.LENGTH_LONG).show();
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

}
