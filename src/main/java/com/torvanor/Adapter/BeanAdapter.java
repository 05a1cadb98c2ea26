/*
 * Feeds a RecyclerView with one row per entry in the other-apps list: each row shows the entry's
 * site name, loads its image with Glide, and opens its site_id as a URI when tapped. The row count
 * comes from the AppStructureBase passed to the constructor, but the bound values are read from
 * the static AppTimeHandler.appStructureBase. Both must therefore expose the same list, or a
 * position can fall out of range.
 */
package com.torvanor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvanor.R;
import com.torvanor.Tools.AppTimeHandler;
import com.torvanor.datamodel.AppStructureBase;

public class BeanAdapter extends RecyclerView.Adapter<BeanAdapter.ViewHolder> {
    private Context context;
    private AppStructureBase data;


    public BeanAdapter(AppStructureBase data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.beanlistview, viewGroup, false);
        return new BeanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.namee.setText(AppTimeHandler.appStructureBase.getOther_apps().get(i).getSite_name());

        Glide.with(context).load(AppTimeHandler.appStructureBase.getOther_apps().get(i).getImage()).into(viewHolder.image);

        // The lambda captures the position i as it was at bind time, so a row that moves without
        // being rebound opens the entry it was bound to.
        viewHolder.cardVieww.setOnClickListener(view -> {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppTimeHandler.appStructureBase.getOther_apps().get(i).getSite_id()));
            // NEW_TASK lets startActivity work when the stored context is not an Activity.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        });
    }


    @Override
    public int getItemCount() {
        return data.getOther_apps().size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView namee;
        ImageView image;
        RelativeLayout cardVieww;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            namee = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image1);
            cardVieww = itemView.findViewById(R.id.cardview);


        }
    }
}
