/*
 * Plain stand-in for the Maps SDK's Circle: a circle GoogleMap.addCircle put on the map, with its
 * centre and radius in metres.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final List<Circle> mapCircles;
    private final LatLng center;
    private double radius;

    /** Made by GoogleMap.addCircle; mapCircles is the map's list of circles, which remove() leaves. */
    public Circle(CircleOptions options, List<Circle> mapCircles) {
        this.mapCircles = mapCircles;
        center = options.getCenter();
        radius = options.getRadius();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        mapCircles.remove(this);
    }
}
