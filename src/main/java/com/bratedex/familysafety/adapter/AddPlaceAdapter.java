/*
 * Lists the members of the circle selected in MainScreenActivity's static state, one row per
 * member, and re-reads that shared state on every bind. A bind fills in the member's time, name,
 * picture, battery text and icon, and a location line. That line is the geocoded address, or the
 * name of a place whose enclosing square contains the member (for the device's own member,
 * AppState's current place name). It also shows the distance from MainScreenActivity's coordinates
 * in metric or imperial units. The bind toggles the info icon by the online flag and attaches
 * click listeners that receive the adapter and the row position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.circle.state.AppState;
import app.ui.listeners.FixLocationClickListener;
import app.ui.listeners.OpenLocationHistoryClickListener;
import app.ui.listeners.OpenUsageStatsClickListener;

import com.bumptech.glide.Glide;
import app.common.util.helpers.DebugLog;
import app.common.base.shared.data.util.AppUtils;
import com.google.android.gms.maps.model.Circle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AddPlaceAdapter extends RecyclerView.Adapter {

   /**
    * Used for Glide, the Geocoder and the AppUtils reads of stored settings.
    */
   public Context context;
   public PlaceClickListener listener;

   @Override
   public int getItemCount() {
      // With no circles the list is empty, so no bind reads an index. Otherwise
      // selectedCirclePosition must be a valid index into circles.
      if (MainScreenActivity.circles.size() > 0) {
         return MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.size();
      }
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
      MyViewHolder holder = (MyViewHolder) viewHolder;


      holder.txtTime.setText(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).locationDate);
      holder.txtMemberName.setText(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).fullName);
      Glide.with(context).load(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).profilePicture).into(holder.imgProfile);
      holder.txtBattery.setText(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).battery + " %");

      // Battery must be an integer string, or parseInt throws out of the bind. The buckets are
      // 0–10 alert, 11–25, 26–50, 51–75, and 76 or more full, so 75 shows the 75 icon and 76 the
      // full one.
      int batteryPercentage = Integer.parseInt(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).battery);
      if (batteryPercentage <= 10) {
         holder.imgBattery.setImageResource(R.drawable.ic_batter_alert);
      } else if (batteryPercentage > 10 && batteryPercentage <= 25) {
         holder.imgBattery.setImageResource(R.drawable.ic_batter_25);
      } else if (batteryPercentage > 25 && batteryPercentage <= 50) {
         holder.imgBattery.setImageResource(R.drawable.ic_batter_50);
      } else if (batteryPercentage > 50 && batteryPercentage < 76) {
         holder.imgBattery.setImageResource(R.drawable.ic_batter_75);
      } else {
         holder.imgBattery.setImageResource(R.drawable.ic_batter_100);
      }


      // Any failure here, including an empty result list at get(0), is caught and leaves address
      // empty, so the row reads "At ".
      Geocoder geocoder = new Geocoder(context, Locale.getDefault());
      double latitude = Double.valueOf(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).latitude);
      double longitude = Double.valueOf(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).longitude);
      String address = "";
      try {
         address = geocoder.getFromLocation(latitude, longitude, 1).get(0).getAddressLine(0);
      } catch (Exception e) {
         e.printStackTrace();
      }


      // The device's own member shows AppState.currentPlaceName when it is set, and otherwise the
      // geocoded address.
      if (MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).memberId.equals(AppUtils.getRegisterId(context))) {
         if (AppState.currentPlaceName.equals("")) {
            holder.txtAddress.setText("At " + address);
         } else {
            holder.txtAddress.setText(DebugLog.builderOf("At ").append(AppState.currentPlaceName).toString());
         }
      } else {


         holder.txtAddress.setText(("At " + address));

         // Places are tested in order and the first match wins. Index i also selects
         // AppState.safePlaces, so placeCircles and safePlaces must line up index for index.
         for (int i = 0; i < MainScreenActivity.placeCircles.size(); i++) {
            Circle circle = MainScreenActivity.placeCircles.get(i);
            LatLngBounds currentZone;
            if (circle != null) {
               // Square that encloses the place's circle
               LatLngBounds.Builder builder = new LatLngBounds.Builder();
               // Offsetting √2·radius toward 45 and toward 225 reaches opposite corners of the
               // square around the circle. With radius 100 each corner lies about 141.4 from the
               // centre, so points in the square's corners outside the circle still match.
               builder.include(AppUtils.computeOffset(circle.getCenter(), Math.sqrt(2) * circle.getRadius(), 45));
               builder.include(AppUtils.computeOffset(circle.getCenter(), Math.sqrt(2) * circle.getRadius(), 225));
               currentZone = builder.build();
            } else {
               // A null circle gives no zone and falls through to the address text.
               currentZone = null;
            }

            if (currentZone != null && currentZone.contains(new LatLng(latitude, longitude))) {
               holder.txtAddress.setText((DebugLog.builderOf("At ").append(AppState.safePlaces.get(i).placeName)).toString());
               break;
            } else {
               holder.txtAddress.setText(("At " + address));
            }
         }
      }

      // US symbols keep '.' as the decimal separator, because the formatted text is parsed back
      // with parseDouble and parseFloat below. The pattern keeps at most three decimals.
      DecimalFormat kilometerFormat = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
      String kilometers = "0";
      // Unit value 1 selects metres and kilometres, and any other value selects feet and miles.
      if (AppUtils.getDistanceUnit(context) == 1) {
         double distanceInMeters = distanceBetween(MainScreenActivity.latitude, MainScreenActivity.longitude, latitude, longitude);
         double distanceInKilometer = distanceInMeters / 1000;
         kilometers = kilometerFormat.format(distanceInKilometer);
         // Under 1 km the text shows metres as a double, so 500 m becomes "0.5" and then "500.0
         // meter away from you". 12345.6 m shows as "12.346 kilometer".
         if (Double.parseDouble(kilometers) < 1) {
            double meters = Double.parseDouble(kilometers) * 1000;
            holder.txtDistance.setText(meters + " meter away from you");
         } else {
            holder.txtDistance.setText((DebugLog.builderOf(kilometers)).append(" kilometer away from you").toString());
         }
      } else {
         double distanceInMeters = distanceBetween(MainScreenActivity.latitude, MainScreenActivity.longitude, latitude, longitude);
         double distanceInKilometer = distanceInMeters / 1000;
         kilometers = kilometerFormat.format(distanceInKilometer);
         // Kilometres are turned into feet. Below 5281 ft whole feet are shown, so 0.5 km gives
         // "1640 feet". Otherwise feet are divided by 5280 and shown with two decimals, so 2 km
         // gives 6561.68 ft and "1.24 miles".
         float distance = (float) (Float.parseFloat(kilometers) * 3280.84);
         float mileCutoff = 5281;
         if (distance < mileCutoff) {
            String distanceText = String.format("%.0f", distance);
            holder.txtDistance.setText((DebugLog.builderOf(distanceText)).append(" feet away from you").toString());
         } else {
            distance = distance / 5280;
            String distanceText = String.format("%.2f", distance);
            holder.txtDistance.setText((DebugLog.builderOf(distanceText)).append(" miles away from you").toString());
         }
      }


      // The distance line is hidden on the device's own row, which would otherwise show its
      // distance from itself.
      if (MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).memberId.equals(AppUtils.getRegisterId(context))) {
         holder.txtDistance.setVisibility(View.GONE);
      } else {
         holder.txtDistance.setVisibility(View.VISIBLE);
      }



      Log.e("isOnline","isOnline : "+MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).isOnline);
      // Only the exact string "1" hides the info icon, and any other value shows it.
      if (MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(position).isOnline.equals("1")) {
         holder.imgInfo.setVisibility(View.GONE);
      } else {
         holder.imgInfo.setVisibility(View.VISIBLE);
      }

      // New listeners are created on every bind and get the adapter and the bound position.
      holder.imgInfo.setOnClickListener(new FixLocationClickListener(this,position));

      holder.itemView.setOnClickListener(new OpenLocationHistoryClickListener(this, position));
      holder.txtViewMore.setOnClickListener(new OpenUsageStatsClickListener(this, position));


   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
      View view = DebugLog.inflate(parent, R.layout.item_add_place_list, parent, false);
      return new MyViewHolder(view);
   }

   /**
    * Only the context is stored, and the rows come from MainScreenActivity's static lists.
    */
   public AddPlaceAdapter(Context context) {
      this.context = context;

   }

   /**
    * Its fields are filled by ButterKnife.bind in the constructor, so they are ready before the
    * first onBindViewHolder.
    */
   public static class MyViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.imgProfile)
      public ImageView imgProfile;

      @BindView(R.id.txtMemberName)
      public TextView txtMemberName;

      @BindView(R.id.txtAddress)
      public TextView txtAddress;

      @BindView(R.id.txtTime)
      public TextView txtTime;

      @BindView(R.id.txtBattery)
      public TextView txtBattery;

      @BindView(R.id.imgBattery)
      public ImageView imgBattery;

      @BindView(R.id.imgInfo)
      public ImageView imgInfo;

      @BindView(R.id.txtDistance)
      public TextView txtDistance;

      @BindView(R.id.txtViewMore)
      public TextView txtViewMore;


      public MyViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }
   }

   public interface PlaceClickListener {

   }


   /**
    * The provider strings only label the two Location objects. The result is Location.distanceTo
    * in metres, a float widened to double.
    */
   public final double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
      Location startPoint = new Location("point a");
      startPoint.setLatitude(lat1);
      startPoint.setLongitude(lng1);

      Location endPoint = new Location("point b");
      endPoint.setLatitude(lat2);
      endPoint.setLongitude(lng2);

      return startPoint.distanceTo(endPoint);
   }
}
