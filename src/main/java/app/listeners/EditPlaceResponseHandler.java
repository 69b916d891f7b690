package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the edit-place request. Same flow as AddPlaceResponseHandler, apart from
 * the log label.
 */
public class EditPlaceResponseHandler implements f_2 {
    public final SavePlaceInMapActivity activity;

    public EditPlaceResponseHandler(SavePlaceInMapActivity savePlaceInMapActivity) {
        this.activity = savePlaceInMapActivity;
    }

    /**
     * Failure path: logs the error under the activity's tag, then passes its localized message
     * with the title "Error".
     */
    @Override
    public void a(a_2 apiError) {
        d.b.b.a.a_2.a(apiError, d.b.b.a.a_2.a("error : "), this.activity.logTag);
        j.a(this.activity, "Error", apiError.getLocalizedMessage());
        j.a();
    }

    /**
     * Only status "1" shows the success dialog; any other status shows nothing. A missing status
     * or msg key throws before the dialog is built.
     */
    @Override
    public void a(JSONObject jSONObject) {
        d.b.b.a.a_2.a("editPlaceeditPlaceeditPlace : ", jSONObject, this.activity.logTag);
        try {
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("msg");
            if (string.equals("1")) {
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_error, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();

                ((TextView) dialogView.findViewById(R.id.txtTitle)).setText("Success");
                ((TextView) dialogView.findViewById(R.id.txtMessage)).setText(string2);
                ((TextView) dialogView.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
                    // OK both closes the place screen and dismisses the dialog.
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits after the try, so it runs on success, on any other status and on JSON errors alike.
        j.a();
    }
}
