package com.bratedex.familysafety.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.AddPlaceAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lists members through AddPlaceAdapter. Its view binding also wires an
 * add-member row.
 */
public class AddPlaceSheetDialog extends BottomSheetDialogFragment {
    @BindView(R.id.recyclerAllMember)
    public RecyclerView recyclerAllMember;
    public AddPlaceAdapter adapter;
    public String tag = AddPlaceSheetDialog.class.getSimpleName();
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_place, container, false);
        ButterKnife.bind(this, view);
        // A new adapter is made on every onCreateView, and the refresh runnable reads it through
        // this field.
        adapter = new AddPlaceAdapter(getActivity());
        recyclerAllMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerAllMember.setAdapter(adapter);
        adapter.listener = new MemberOptionsListener(this);


        // Refreshes the member list every second
        // Each run posts itself again, so one call to postDelayed keeps a refresh going every 1000
        // ms, until onDestroyView removes it.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                Log.e(tag, "addPlaceAdapter");
                handler.postDelayed(this, 1000);
            }
        };
        // The first refresh happens one second after the view is created, not immediately.
        handler.postDelayed(runnable, 1000);

        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gives a member row's options (location history, view more) the sheet that starts their
     * screens.
     */
    public static class MemberOptionsListener implements AddPlaceAdapter.PlaceClickListener {
        public final AddPlaceSheetDialog dialog;

        public MemberOptionsListener(AddPlaceSheetDialog dialog) {
            this.dialog = dialog;
        }
    }
}
