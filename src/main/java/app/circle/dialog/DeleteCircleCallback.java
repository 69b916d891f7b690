package app.circle.dialog;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCircleCallback implements f_2 {

    public final DeleteBottomSheetDialog dialog;

    public DeleteCircleCallback(DeleteBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(d.c.d.a_2 apiError) {
        j.a(dialog.getActivity(), "Error", apiError.getLocalizedMessage());
        j.a();
    }

    @Override
    public void a(JSONObject jResponse) {
        d.b.b.a.a_2.a("onResponse : ", jResponse, "responsec");
        try {
            String status1 = jResponse.getString("status");
            String msg = jResponse.getString("msg");
            // Any status other than "1" shows nothing. A missing status or msg key throws
            // JSONException, which is only logged.
            if (status1.equals("1")) {
                j.a(dialog.getActivity(), "Success", msg);
                j.a();
                // b() is called on each non-null marker before the list is cleared; null slots are
                // skipped.
                for (int i = 0; i < MainScreenActivity.circleMarkers.size(); i++) {
                    if (MainScreenActivity.circleMarkers.get(i) != null) {
                        MainScreenActivity.circleMarkers.get(i).b();
                    }
                }
                MainScreenActivity.circleMarkers.clear();
                // The circles are reloaded only after the markers are cleared.
                DeleteBottomSheetDialog.loadCircleHistory(dialog);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
