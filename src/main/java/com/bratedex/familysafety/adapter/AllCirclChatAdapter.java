/*
 * Lists circles for chat, one row per CircleBrief, showing the circle's name and its first
 * character as a letter badge. The adapter reads the list it was given at construction, so changes
 * to that list appear once the adapter is notified. Tapping a row hands the adapter and the row
 * position to SelectMessageClickListener. Rows are inflated from item_all_circle_chat_list and
 * their views are bound through ButterKnife in MyViewHolder.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.CircleBrief;
import app.ui.listeners.SelectMessageClickListener;

import app.common.util.helpers.DebugLog;

import java.util.ArrayList;

public class AllCirclChatAdapter extends RecyclerView.Adapter {

   /**
    * The caller's list itself, not a copy.
    */
   public ArrayList<CircleBrief> circles;
   public AllCircleChatCallback listener;

   @Override
   public int getItemCount() {
      return circles.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
      MyViewHolder holder = (MyViewHolder) viewHolder;

      holder.txtCircleName.setText(circles.get(position).circleName);
      // circleName must be non-empty, since charAt(0) throws on an empty name. "Family" shows "F".
      holder.txtLatter.setText(String.valueOf(circles.get(position).circleName.charAt(0)));


      // A new listener is made on each bind with the current position.
      holder.itemView.setOnClickListener(new SelectMessageClickListener(this, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
      View view = DebugLog.inflate(parent, R.layout.item_all_circle_chat_list, parent, false);
      return new MyViewHolder(view);
   }


   public AllCirclChatAdapter(Context context, ArrayList<CircleBrief> circles) {
      this.circles = circles;
   }

   public static class MyViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.txtCircleName)
      public TextView txtCircleName;

      @BindView(R.id.txtLatter)
      public TextView txtLatter;


      /**
       * Binding happens once per holder, so reused holders keep their views across binds.
       */
      public MyViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }


   public interface AllCircleChatCallback {

   }
}
