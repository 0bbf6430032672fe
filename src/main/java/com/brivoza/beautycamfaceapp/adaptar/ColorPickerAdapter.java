/*
 * Shows the caller's colour ints as RecyclerView rows, where the whole inflated view is the
 * swatch. The list is read by position at each bind, and the one listener, set after construction,
 * is called from the row's click handler with the colour bound there.
 */
package com.brivoza.beautycamfaceapp.adaptar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivoza.beautycamfaceapp.R;

import java.util.ArrayList;

/** A swatch for each colour; a tap passes that colour. */
public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private final ArrayList<Integer> colorPickerColors;
    /**
     * Null until setOnColorPickerClickListener runs. It must be set before any swatch is tapped,
     * because the click handler calls it without a check.
     */
    private OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(Context context, ArrayList<Integer> colorPickerColors) {
        this.context = context;
        this.colorPickerColors = colorPickerColors;
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_picker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured in the lambda, so a tap sends the colour of the position last bound to this
        // recycled view.
        final int colorCode = colorPickerColors.get(position);
        holder.itemView.setBackgroundColor(colorCode);
        holder.itemView.setOnClickListener(v -> onColorPickerClickListener.onColorPickerClickListener(colorCode));
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.size();
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }
}
