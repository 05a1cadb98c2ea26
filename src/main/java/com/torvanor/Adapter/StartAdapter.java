/*
 * Shows a list of StartBean items as RecyclerView rows, each row a single title text. Tapping a
 * title opens the Caption screen with that item's two text values passed as the "text1" and
 * "text2" extras. The adapter reads the list it was given for both the item count and each bound
 * row.
 */
package com.torvanor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvanor.Caption;
import com.torvanor.Model.StartBean;
import com.torvanor.R;

import java.util.ArrayList;

public class StartAdapter extends RecyclerView.Adapter<StartAdapter.ViewHolder> {
    private Context context;
    private ArrayList<StartBean> arrayList;


    public StartAdapter(Context context, ArrayList<StartBean> arrayList) {
        this.context = context;
        // The list is kept by reference, so changes made to it later show only once the caller
        // notifies the adapter.
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.startlistview, viewGroup, false);
        return new StartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        StartBean startBean = arrayList.get(i);
        viewHolder.title.setText(startBean.getText1());

        // The lambda captures this position's startBean, and each bind sets a fresh listener, so a
        // recycled holder never opens the item it showed before.
        viewHolder.title.setOnClickListener(view -> {
            Intent intent = new Intent(context, Caption.class);
            intent.putExtra("text1", startBean.getText1());
            intent.putExtra("text2", startBean.getText2());
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Looks up the title view once per row, so binding never calls findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
