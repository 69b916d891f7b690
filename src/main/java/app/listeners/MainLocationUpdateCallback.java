package app.listeners;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.bratedex.familysafety.activity.MainScreenActivity;

import d.b.b.a.a_2;
import d.g.a.c.d.r.j;
import d.g.a.c.h.b_2;

/**
 * Receives location updates, moves the map position and writes each fix under location/<user id>.
 */
public class MainLocationUpdateCallback extends b_2 {

    public final MainScreenActivity activity;

    public MainLocationUpdateCallback(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Each fix in a batch is handled in order, so the last one ends up as the stored value.
        for (Location location : locationResult.d_4) {
            // A fix is skipped when there is no user info or no inner object to take the id from.
            if (j.h(activity) == null || j.h(activity).a == null) {
                continue;
            }
            Log.d(activity.logTag, a_2.a("onLocationResult: ").append(location.getLongitude()).append("  ")
                    .append(location.getLatitude()).append("  ").append(j.h(activity).a.a).toString());

            // The map is updated before the remote write, so a write error cannot block the
            // display.
            activity.updateLocation(location);

            // write the location under "location/<user id>"
            String userId = j.h(activity).a.a;
            d.g.b.m.o locationRef = activity.database.a.q.a("location");
            // A null id throws, because it would become a path segment.
            if (userId == null) {
                throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
            }
            // The id is checked with one of two rules, depending on whether the parent path is the
            // root.
            if (locationRef.b.isEmpty()) {
                d.g.b.m.x.b1.n.b(userId);
            } else {
                d.g.b.m.x.b1.n.a(userId);
            }
            // Builds the child path location/<userId> and a reference to it.
            d.g.b.m.x.m userPath = locationRef.b.b(new d.g.b.m.x.m(userId));
            d.g.b.m.f_2 userRef = new d.g.b.m.f_2(locationRef.a, userPath);
            d.g.b.m.z.n priorityNode = j.a(userRef.b, (Object) null);
            d.g.b.m.x.b1.n.a(userRef.b);
            d.g.b.m.x.m refPath = userRef.b;
            new d.g.b.m.x.t0(refPath).a(location);
            // The Location is converted to a plain value before it is written, with the null
            // priority node from above.
            Object value = d.g.b.m.x.b1.o.a_2.a(location);
            d.g.b.m.x.b1.n.a(value);
            d.g.b.m.z.n valueNode = j.a(value, priorityNode);
            d.g.b.m.x.b1.g_2 completion = d.g.b.m.x.b1.m.a((d.g.b.m.f_2.a_2) null);
            // The write is queued without waiting. The completion task is read but never observed.
            userRef.a.b(new d.g.b.m.e_2(userRef, valueNode, completion));
            d.g.a.c.m.k task = (d.g.a.c.m.k) completion.a;
        }
    }
}
