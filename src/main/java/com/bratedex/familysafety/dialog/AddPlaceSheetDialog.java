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

import d.g.a.d.p.c_2;

/**
 * Bottom sheet that lists places through AddPlaceAdapter. Its view binding also wires an
 * add-member row.
 */
public class AddPlaceSheetDialog extends c_2 {
    @BindView(R.id.recyclerAllMember)
    public RecyclerView recyclerAllMember;
    public AddPlaceAdapter adapter;
    public String tag = AddPlaceSheetDialog.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(0, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_place, container, false);
        ButterKnife.a(this, view);
        // A new adapter is made on every onCreateView, and the refresh runnable reads it through
        // this field.
        adapter = new AddPlaceAdapter(getActivity());
        recyclerAllMember.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerAllMember.setAdapter(adapter);
        adapter.placeClickListener = new AddPlaceAdapter.OnPlaceClickListener() {
        };


        // Refreshes the place list every second
        final Handler handler = new Handler();
        // Each run posts itself again, so one call to postDelayed keeps a refresh going every 1000
        // ms.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
