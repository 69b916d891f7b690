/*
 * Shows a list of date labels taken from KeyValue keys and highlights one of them.
 * selectedPosition chooses the highlighted row and starts at 0, so the first date is marked at
 * first. Each bind sets both text colour and background, so a recycled row drops a former
 * highlight. Taps go to a DateClickListener given the adapter, the holder and the position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.KeyValue;
import app.ui.listeners.DateClickListener;

import java.util.ArrayList;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.MyViewHolder> {

    public Context context;
    public ArrayList<KeyValue> dates;
    /**
     * -1 disables the highlight, as the bind check shows; any other value outside the list also
     * highlights nothing.
     */
    public int selectedPosition = 0;
    public OnDateClickListener dateListener;

    public DateAdapter(Context context, ArrayList<KeyValue> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public DateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DateAdapter.MyViewHolder holder, final int position) {

        holder.txtDate.setText(dates.get(position).key);
        // Example: with selectedPosition 2, only row 2 gets white text on the blue background, and
        // every other row gets black on the plain one.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.txtDate.setBackground(context.getResources().getDrawable(R.drawable.ic_date_background_blue));
        } else {
            holder.txtDate.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtDate.setBackground(context.getResources().getDrawable(R.drawable.ic_date_background));
        }

        holder.txtDate.setOnClickListener(new DateClickListener(this, holder, position));

    }

    public interface OnDateClickListener {
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDate)
        public TextView txtDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
