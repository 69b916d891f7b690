package d.g.a.c.i.f;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Receives click transactions; the descriptor must match the one sent with each call.
 */
public abstract class f_2 extends d.g.a.c.g.j.d_2 implements e_2 {
    public f_2() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction 1 is handled; any other code returns false untouched.
        if (code != 1) {
            return false;
        }
        LatLng latLng = d.g.a.c.g.j.e_2.a(data, LatLng.CREATOR);

        // The cast requires this to be a d.g.a.c.i.j whose field a holds a MapClickListener, or it
        // throws ClassCastException.
        SavePlaceInMapActivity.MapClickListener listener =
                (SavePlaceInMapActivity.MapClickListener) ((d.g.a.c.i.j) this).a;

        // The camera moves before geocoding, so it still moves when the lookup fails.
        SavePlaceInMapActivity.moveCamera(listener.activity, latLng, listener.activity.zoomForRadius(listener.activity.marker.b()));
        try {
            // On IOException addresses keeps its value from the previous click.
            listener.activity.addresses = listener.activity.geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }


        String string = listener.activity.intent.getStringExtra("arg");


        TextView txtAway = null;
        // Requires the "arg" extra; "add" hides the distance row, anything else shows it.
        if (string.equals("add"))
        {
            listener.activity.avayFromDistance.setVisibility(View.GONE);
        } else {
            listener.activity.avayFromDistance.setVisibility(View.VISIBLE);
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        int unitSystem = d.g.a.c.d.r.j.g(listener.activity);
        // Divided by 1000 for kilometres, e.g. 1500 becomes 1.5.
        double distanceBetween = SavePlaceInMapActivity.distanceBetween(listener.activity, SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude, latLng.latitude, latLng.longitude) / 1000.0d;
        // Unit system 1 shows metres or kilometres; any other value shows feet or miles.
        if (unitSystem == 1) {
            String kilometersText = decimalFormat.format(distanceBetween);
            // Rounded to three decimals first, so 0.9996 becomes 1 and shows as kilometres.
            Double kilometers = Double.valueOf(kilometersText);
            if (kilometers < 1.0d) {
                // e.g. 0.25 km gives 250.0, shown with its decimal.
                Double meters = kilometers * 1000.0d;
                txtAway = listener.activity.txtAway;
                txtAway.setText(String.valueOf(meters) + " meter away from you");
            } else {
                txtAway = listener.activity.txtAway;
                txtAway.setText(kilometersText + " kilometer away from you");
            }
        } else {
            // kilometres to feet; a mile is 5280 feet
            float feet = (float) (Float.valueOf(decimalFormat.format(distanceBetween)).floatValue() * 3280.84d);
            // Under one mile shows whole feet, e.g. 1.5 km is about 4921 feet.
            if (feet < 5281.0f) {
                String format = String.format("%.0f", Float.valueOf(feet));
                txtAway = listener.activity.txtAway;
                txtAway.setText(format + " feet away from you");
            } else {
                // e.g. 3 km is 9842.52 feet, shown as 1.86 miles.
                String format = String.format("%.2f", Float.valueOf(feet / 5280.0f));
                txtAway = listener.activity.txtAway;
                txtAway.setText(format + " miles away from you");
            }
        }
        // Only the first line of the first address is shown; a null or empty list leaves the old
        // text.
        if (listener.activity.addresses != null && !listener.activity.addresses.isEmpty()) {
            listener.activity.addressText = listener.activity.addresses.get(0).getAddressLine(0);
            listener.activity.txtAddress.setText(listener.activity.addressText);
        }


        listener.map.a(false);
        listener.activity.rangeCircle.b();
        listener.activity.marker.c();
        // A copy of the clicked point becomes the activity's selected position.
        listener.activity.latLng = new LatLng(latLng.latitude, latLng.longitude);
        d.g.a.c.i.g.g_2 markerOptions = new d.g.a.c.i.g.g_2();
        markerOptions.a(listener.activity.latLng);
        markerOptions.g = d.g.a.c.d.r.j.b(R.drawable.ic_marker);
        // The marker result is stored in rangeCircle and the circle result in marker; the next
        // click calls b() and c() on them.
        listener.activity.rangeCircle = listener.map.a(markerOptions);
        d.g.a.c.i.g.e_2 circleOptions = new d.g.a.c.i.g.e_2();
        circleOptions.d_4 = listener.activity.latLng;
        circleOptions.e = listener.activity.radius;
        circleOptions.f = 1.0f;
        circleOptions.g = listener.activity.getResources().getColor(R.color.colorAccent);
        circleOptions.h = listener.activity.getResources().getColor(R.color.transparent_blue);
        listener.activity.marker = listener.map.a(circleOptions);
        // Reports success to the remote caller before returning true.
        reply.writeNoException();
        return true;
    }
}
