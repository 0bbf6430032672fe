/*
 * Shows one text row per sticker category given to addAll. On a tap it passes that category's list
 * of StickerList, the type stickers_adaptor.addAll takes, to the constructor's listener. addAll
 * replaces the rows and redraws them all.
 */
package com.brivoza.beautycamfaceapp.adaptar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.R;
import com.brivoza.beautycamfaceapp.request.stickercatresponse;

import java.util.ArrayList;
import java.util.List;

/** The sticker categories by name; a tap passes that category's stickers. */
public class stickerscat_adaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnClickListerner listener;
    private final List<stickercatresponse.CategoryWiseStickerList> list = new ArrayList<>();

    public stickerscat_adaptor(Context context, OnClickListerner listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addAll(List<stickercatresponse.CategoryWiseStickerList> categories) {
        list.clear();
        list.addAll(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_sticker_cat root must be a TextView, because onBindViewHolder casts it to set
        // the name.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker_cat, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final stickercatresponse.CategoryWiseStickerList category = list.get(position);
        ((TextView) holder.itemView).setText(category.getName());
        // The list is passed as Gson left it: the same object, or null when the category's JSON
        // had no stickerList key.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(category.getStickerList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickListerner {
        void onItemClick(List<stickercatresponse.CategoryWiseStickerList.StickerList> imageUrl);
    }
}
