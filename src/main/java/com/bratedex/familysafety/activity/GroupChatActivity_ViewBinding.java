/*
 * Binds the group chat screen. It fills the activity's five view fields from the layout and gives
 * the back and send buttons their click handlers. Send posts the trimmed text for the circle at
 * target.position in MessageActivity.circleChats, and the reply goes to a SendMessageListener
 * built on the activity. unbind clears the five fields and throws if it is called a second time.
 */
package com.bratedex.familysafety.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.listeners.SendMessageListener;
import com.bratedex.familysafety.R;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails here rather than later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtLatter = Utils.findRequiredViewAsType(source, R.id.txtLatter, "field 'txtLatter'", TextView.class);
    target.recyclerChat = Utils.findRequiredViewAsType(source, R.id.recyclerChat, "field 'recyclerChat'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edtMsg, "field 'edtMsg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
    // The listener is debounced, so a fast double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Text that is only whitespace counts as empty and shows a toast instead of sending.
        if (!target.edtMsg.getText().toString().trim().equals("")) {
          String msg = target.edtMsg.getText().toString().trim();
          JSONObject object = new JSONObject();
          try {
            object.put("registerId", AppUtils.getRegisterId(target));
            // Depends on target.position having been set in onCreate; the default of -1 would make
            // this get throw.
            object.put("circleId", MessageActivity.circleChats.get(target.position).circleId);
            object.put("message", msg);
            object.put("messageType", "1");
            object.put("fcmToken", AppUtils.getFcmToken(target));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          Log.e(target.logTag, "JSONException : " + object);
          ANRequest.PostRequestBuilder request =
              new ANRequest.PostRequestBuilder("https://backend.example/api/v1/send_message.php");
          request.addJSONObjectBody(object);
          request.setTag("test");
          request.setPriority(Priority.MEDIUM);
          new ANRequest<>(request).getAsJSONObject(new SendMessageListener(target));
          // The field is cleared as soon as the request starts, without waiting for the reply, so
          // a failed send does not bring the text back.
          target.edtMsg.setText("");
        } else {
          Toast.makeText(target, "Please enter message!!", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtLatter = null;
    target.recyclerChat = null;
    target.swipRefresh = null;
    target.edtMsg = null;
  }
}
