/*
 * Shows one image row per sticker of the list given to addAll, loading each URL through Glide into
 * the row's ImageView. A tap hands the constructor's listener the URL of that row. Each addAll
 * replaces the whole list and redraws every row.
 */
package com.brivoza.beautycamfaceapp.adaptar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.R;
import com.brivoza.beautycamfaceapp.request.stickercatresponse;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The stickers of one category; a tap passes the sticker's URL. */
public class stickers_adaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnClickListerner listener;
    private final List<stickercatresponse.CategoryWiseStickerList.StickerList> list = new ArrayList<>();

    public stickers_adaptor(Context context, OnClickListerner listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies into its own list, so later changes to the caller's list are not seen. A null
     * argument throws only after the old rows are already cleared.
     */
    public void addAll(List<stickercatresponse.CategoryWiseStickerList.StickerList> stickers) {
        list.clear();
        list.addAll(stickers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String url = list.get(position).getSticker();
        // The inflated item_sticker root must be an ImageView, or this cast fails. Glide loads
        // asynchronously, and rebinding the recycled view replaces its earlier request.
        Glide.with(context).load(url).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(url));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickListerner {
        void onItemClick(String stickerUrl);
    }
}
