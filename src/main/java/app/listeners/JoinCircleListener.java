package app.listeners;

import com.bratedex.familysafety.activity.JoinCircleActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCircleListener implements f_2{
	public final JoinCircleActivity activity;

	public JoinCircleListener(JoinCircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(JSONObject response) {
		d.b.b.a.a_2.a("response 8 : ", response, activity.logTag);
		
		try {
			String status = response.getString("status");
			String msg = response.getString("msg");
			
			if(status.equals("1")){
				// Success closes the join screen. Failures show the server's msg and leave the
				// screen open.
				activity.finish();
			}
		else {
			j.a(activity, "Error", msg);
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	// This sits outside the try, so it runs even when status or msg is missing.
	j.a();
	}
	
	@Override
	public void a(a_2 error) {
		d.b.b.a.a_2.a(error, d.b.b.a.a_2.a("error : "), activity.logTag);
		j.a(activity, "Error", error.getLocalizedMessage());
		j.a();
	}
}
