/*
 * Plain stand-in for the Maps SDK's SupportMapFragment: a Fragment whose View stands for the map
 * (a layout can hold it as <fragment android:name="com.google.android.gms.maps.SupportMapFragment">).
 * getMapAsync hands its one GoogleMap to the callback on the main thread. A click on the View is a tap
 * at the map's centre, the camera's target, and goes to the map's OnMapClickListener.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        view.setOnClickListener(v -> map.tap());
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
