/*
 * Hosts a map view built in code and forwards the fragment's lifecycle callbacks to it. The
 * own-location layer is switched on once the map exists. showSelectedPoint stores a place and
 * moves a single marker and the camera to it. The view is dropped in onDestroyView, after which
 * getCurrentLocation returns null and showSelectedPoint only stores its point.
 */
package locationmap;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.dravator.lbsamap.locationPoint.LocationPointEntity;

/**
 * The map page of the location picker: it shows the user's own position, and the place chosen
 * in the search page as a marker at the map's centre. getSelectedPoint gives that place (null
 * before one is chosen); getCurrentLocation the map's last own position, or null.
 */
public class MapLocationFragment extends Fragment {

    private MapView mapView;
    private Marker marker;
    private LocationPointEntity selectedPoint;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        // The map view has to receive onCreate with the saved state before its map is read; the
        // later overrides continue this forwarding.
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
        return mapView;
    }

    public Inner_3dMap_location getCurrentLocation() {
        AMap map = mapView == null ? null : mapView.getMap();
        Location location = map == null ? null : map.getMyLocation();
        // A position is returned only when it is of the map library's location type; a plain
        // Location or no fix gives null.
        return location instanceof Inner_3dMap_location ? (Inner_3dMap_location) location : null;
    }

    public LocationPointEntity getSelectedPoint() {
        return selectedPoint;
    }

    public void showSelectedPoint(LocationPointEntity point, String keyword) {
        // Stored before the checks, so getSelectedPoint returns it even when no map is there to
        // mark it; a null point clears the selection.
        selectedPoint = point;
        AMap map = mapView == null ? null : mapView.getMap();
        if (map == null || point == null) {
            return;
        }
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        // The earlier marker is removed first, so at most one place is marked.
        if (marker != null) {
            marker.remove();
        }
        marker = map.addMarker(new MarkerOptions().position(latLng).title(point.getAddressName()));
        // moveCamera jumps without animation, centring the place at zoom level 16.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
            // Cleared so that the null checks in the other methods stop them from touching the
            // destroyed map.
            mapView = null;
        }
    }
}
