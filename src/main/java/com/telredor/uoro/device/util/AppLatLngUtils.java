/*
 * Reads a one-off latitude and longitude from Android's LocationManager and returns them as a
 * two-element array, with zeros when no fix is available. getLocation first requires GPS to be
 * enabled and both location permissions to be granted. It then tries the passive provider's cached
 * fix and falls back to the network provider's cached fix. It never waits for a new fix, and the
 * last values read are also kept in the instance's latitude and longitude fields.
 */
package com.telredor.uoro.device.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

public class AppLatLngUtils {

    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Resolved when the object is constructed, through the activity from
     * ReflectionUtils.getActivity(), so that activity must be available before new
     * AppLatLngUtils().
     */
    LocationManager mlocationManager = (LocationManager) ReflectionUtils.getActivity().getSystemService(Context.LOCATION_SERVICE);

    public double[] getLocation() {
        // Index 0 holds latitude and index 1 longitude; the new array's zeros are what every early
        // return gives.
        double[] latLng = new double[2];

        if (!mlocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return latLng;

        // Both fine and coarse permission must be granted; lacking either one returns the zero
        // pair.
        if (ActivityCompat.checkSelfPermission(ReflectionUtils.getActivity(),Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(ReflectionUtils.getActivity(),Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // TODO: Consider calling
            //    ActivityCompat#requestPermissions
            // here to request the missing permissions, and then overriding
            //    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
            // to handle the case where the user grants the permission. See the documentation
            // for ActivityCompat#requestPermissions for more details.
            return latLng;
        }

        try {
            // Errors from enabling a test provider are ignored so that the cached read below still
            // runs.
            mlocationManager.setTestProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        } catch (SecurityException | IllegalArgumentException ignored) {
        }

        // Only the last cached fix is read; if none exists, the network provider is tried next.
        Location location = mlocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            latLng[0]=latitude;
            latLng[1]=longitude;
        }else {
            LocationListener locationListener1 = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    if (location != null) {
                        Log.e("Map", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // The listener is registered with a 1000 ms minimum interval and a 0 m distance. It
            // only logs and is removed once the cached network fix, this call's result, is read.
            mlocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener1);
            try {
                mlocationManager.setTestProviderEnabled(LocationManager.NETWORK_PROVIDER,true);
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
            // Read straight after registering the listener, so it reflects what was already
            // cached, not an update from the listener.
            Location location1 = mlocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            mlocationManager.removeUpdates(locationListener1);
            if (location1 != null) {
                latitude = location1.getLatitude();
                longitude = location1.getLongitude();
                latLng[0]=latitude;
                latLng[1]=longitude;
                Log.d("latLng",latLng[0]+":"+latLng[1]);
            }
        }
        return latLng;
    }
}
