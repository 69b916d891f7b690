package app.circle.dialog;

import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMemberCallback implements f_2 {
    public final DeleteBottomSheetDialog dialog;

    public RemoveMemberCallback(DeleteBottomSheetDialog dialog) {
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

            // This is called before the status check, so it runs for both outcomes.
            j.a();
            if (status1.equals("1")) {
                j.a(dialog.getActivity(), "Success", msg);
                // Only success reloads circles; failure shows the server's msg under "Error".
                DeleteBottomSheetDialog.loadCircleHistory(dialog);
            } else {
                j.a(dialog.getActivity(), "Error", msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
