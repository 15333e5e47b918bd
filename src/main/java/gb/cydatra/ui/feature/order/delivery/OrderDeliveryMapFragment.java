/*
 * Shows a shop and its deliveries on a map, with one car pin per delivery and a bottom sheet that
 * describes the selected pin. The presenter reports load states through the DeliveryListView
 * callbacks. showDeliveryList puts a placemark on the shop, drops the old pins and builds a CarPin
 * for each delivery around one shared CarPinMapCamera. A map tap or the presenter's marker stream
 * selects a pin, fills the sheet and moves the camera; a tap on the map or a back press clears the
 * selection and hides the sheet.
 */
package gb.cydatra.ui.feature.order.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.RotationType;
import com.yandex.runtime.image.ImageProvider;

import app.bottomsheet.BaseMvpFragment;
import app.component.PresenterComponent;
import app.delivery2.DeliveryListView;
import app.dialog.SellerContactDialog;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.databinding.FragmentDeliveryMapBinding;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.ui.activity.home.HomeActivity;
import gb.cydatra.ui.feature.order.delivery.carpin.CarPin;
import gb.cydatra.ui.feature.seller.review.SellerReviewDialog;
import app.cydatra.utils.CarPinMapCamera;

import navigation.HomeNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OrderDeliveryMapFragment extends BaseMvpFragment implements DeliveryListView, HomeActivity.BackHandler, MapObjectTapListener {
    /**
     * Holds every CarPin made for the current list. clearPins removes their placemarks and
     * destroys them, so no pin carries over to the next list.
     */
    private final List pins = new ArrayList();
    private FragmentDeliveryMapBinding binding;
    private PresenterComponent component;
    private Map map;
    @InjectPresenter
    OrderDeliveryMapPresenter presenter;
    /**
     * The shop placemark. showShopMarker removes the old one before adding a new one, so at most
     * one shop pin is on the map.
     */
    private PlacemarkMapObject shopPin;
    /**
     * The placemark whose CarPin is marked selected and whose delivery fills the bottom sheet;
     * null while nothing is selected.
     */
    private PlacemarkMapObject selectedPin;
    private BottomSheetBehavior bottomSheet;
    /**
     * A map tap handled here deselects the current pin and hides the sheet. Long taps do nothing.
     */
    private final InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(Map map, Point point) {
            deselectPin();
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        @Override
        public void onMapLongTap(Map map, Point point) {

        }
    };

    private boolean autoCenter = true;

    /**
     * The zoom used by moveCameraTo. 0 means no zoom has been chosen yet: updateZoomLevel turns it
     * into 10 on first use, and later replaces it with the map's current zoom.
     */
    private float zoom = 0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_map, container, false);
    }

    @Override
    protected void hideContentIfNotDialog() {
        expandSheet();
    }

    private void onRetryClick(View v) {
        if (host != null) {
            host.handleConnectionError();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enabled = true;
        ((HomeActivity) requireActivity()).setBackHandler(this);
        binding = FragmentDeliveryMapBinding.bind(view);
        map = binding.mapView.getMap();
        map.addInputListener(inputListener);
        map.getMapObjects().addTapListener(this);
        setupBottomSheet();
        // Marker-added events select a pin only when none is selected yet. Position changes
        // refocus on a pin that is already selected.
        presenter.subscribeMarkerAdded(markedAdded -> {
            onPinTapped((PlacemarkMapObject) markedAdded);
        });
        presenter.subscribePositionChanged(pin -> {
            onPinSelected((PlacemarkMapObject) pin);
        });
        // Starts loading only after both listeners are registered; retryLoading repeats this call.
        presenter.subscribeToChanges();
    }

    @Override
    public boolean onMapObjectTap(@androidx.annotation.NonNull MapObject mapObject, @androidx.annotation.NonNull Point point) {
        // Returns false for placemarks without CarPin user data, such as the shop pin, so those
        // taps are not consumed.
        return selectPin((PlacemarkMapObject) mapObject);
    }

    @Override
    public void showEmptyShop() {
        pushStateToHost();
        binding.mapView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.placeHolder.showNoShops(host);
    }

    @Override
    public void showLoadFailed(Throwable e) {
        pushStateToHost();
        binding.progressBar.setVisibility(View.GONE);
        // Only an IOException gets the no-internet placeholder with its retry and connection-error
        // actions. Any other failure just hides the progress bar.
        if (e instanceof IOException) {
            binding.placeHolder.showNoInternet(v -> retryLoading(v), v -> onRetryClick(v));
        }
    }

    @Override
    public void showDeliveryBadge(Integer count) {
        HomeNavigator hostAct = host;
        if (hostAct != null) {
            hostAct.setOrderBadge(count);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ((HomeActivity) getActivity()).clearBackHandler();
        super.onDestroyView();
        // Nulled after super, and onStop checks for a null binding.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialises MapKit before super.onCreate, well before onCreateView inflates the MapView.
        App.getInstance().initMapKit();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStop() {
        MapKitFactory.getInstance().onStop();
        if (binding != null) {
            binding.mapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Stops every pin presenter while paused; onResume restarts them.
        setPinsAnimating(false);
        super.onPause();
    }

    @Override
    public void onStart() {
        MapKitFactory.getInstance().onStart();
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void showLoadProgress() {
        // Resets the screen for a new load: only the progress bar stays visible, all car pins are
        // removed, the selection is cleared and the sheet is hidden. The shop pin stays until the
        // next showShopMarker call.
        pushStateToHost();
        binding.placeHolder.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.mapView.setVisibility(View.GONE);
        clearPins();
        selectedPin = null;
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onResume() {
        setPinsAnimating(true);
        super.onResume();
    }

    @Override
    public void showLoadError(Throwable e) {
        pushStateToHost();
        processError(e);
    }

    /**
     * Handles a tap on a car pin. It unmarks the previous selection if that placemark is still
     * valid, then marks this pin and keeps its icon rotated to its placemark's direction. It then
     * passes the pin's auto reference to the presenter and fills the sheet. Centering is posted to
     * the sheet view, so it runs after the current message and reads the sheet's height there for
     * the map padding.
     */
    private boolean selectPin(PlacemarkMapObject pinMarker) {
        if (pinMarker.getUserData() instanceof CarPin) {
            if (selectedPin != null && selectedPin.isValid()) {
                if (selectedPin.getUserData() != null) {
                    CarPin pin = (CarPin) selectedPin.getUserData();
                    pin.setSelected(false);
                }
            }
            CarPin cp = (CarPin) pinMarker.getUserData();
            cp.setSelected(true);
            selectedPin = pinMarker;
            pinMarker.setIconStyle(new IconStyle().setRotationType(RotationType.ROTATE));
            selectedPin.setDirection(cp.getPlacemark().getDirection());
            presenter.setAutoReference(cp.getPresenter().getAutoReference());
            binding.deliveryBottomSheet.setDelivery(cp.getDelivery());
            View v1 = binding.deliveryBottomSheet.getRoot();
            v1.post(() -> {
                centerOnSelectedPin(v1, pinMarker);
            });
            return true;
        }
        return false;
    }

    /**
     * Unmarks the CarPin behind the selected placemark when that placemark is still valid.
     * selectedPin is cleared in every case, even when the placemark was invalid or held no CarPin.
     */
    private void deselectPin() {
        if (selectedPin != null && selectedPin.isValid() &&
                selectedPin.getUserData() != null &&
                selectedPin.getUserData() instanceof CarPin) {
            CarPin cp;
            cp = (CarPin) selectedPin.getUserData();
            cp.setSelected(false);
            selectedPin.setIconStyle(new IconStyle().setRotationType(RotationType.ROTATE));
            selectedPin.setDirection(cp.getPlacemark().getDirection());
        }
        selectedPin = null;
    }

    private void setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.deliveryBottomSheet.getRoot());
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Once the sheet is hidden, the bottom padding added while it was expanded goes
                // back to zero.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.mapView.setPadding(0, 0, 0, 0);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // Seller contact and phone both open the driver contact dialog, and goodsInOrder opens the
        // auto screen for the delivery shown in the sheet.
        binding.deliveryBottomSheet.sellerContact.setOnClickListener(v -> onCallButtonClick(v));
        binding.deliveryBottomSheet.phone.setOnClickListener(v -> onPhoneButtonClick(v));
        binding.deliveryBottomSheet.sendReview.setOnClickListener(v -> onReviewClick(v));
        binding.deliveryBottomSheet.goodsInOrder.setOnClickListener(v -> onAutoCallClick(v));
    }

    private void onPhoneButtonClick(View v) {
        callDriver();
    }

    private void moveCameraTo(PlacemarkMapObject point) {
        // Moves with a smooth animation of duration 0 and with azimuth and tilt of 0, at the
        // current zoom field, so zoom must be set before this call.
        map.move(new CameraPosition(point.getGeometry(), zoom, 0, 0), new Animation(Animation.Type.SMOOTH, 0), null);
    }

    /**
     * Expands the sheet even while the fragment is detached. With an activity present, it pads the
     * map bottom by the sheet height unless hideToolbar returns true, then zooms to 10 on the
     * placemark if it still exists.
     */
    private void centerOnPin(View sheet, PlacemarkMapObject placemark) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (getActivity() != null) {
            if (!hideToolbar()) {
                binding.mapView.setPadding(0, 0, 0, sheet.getHeight());
            }
            if (placemark.isValid()) {
                zoom = 10f;
                moveCameraTo(placemark);
            }
        }
    }

    /**
     * Keeps the user's zoom, unlike centerOnPin. updateZoomLevel gives 10 on first use and the
     * map's zoom after that, and the camera moves only when that value is exactly 10. For example,
     * once the user zooms to 14 the pin stays selected but the camera no longer follows it.
     */
    private void centerOnPinWithZoom(View sheet, PlacemarkMapObject placemark) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (getActivity() != null) {
            if (!hideToolbar()) {
                binding.mapView.setPadding(0, 0, 0, sheet.getHeight());
            }
            if (placemark.isValid()) {
                updateZoomLevel();
                if (zoom == 10f) {
                    moveCameraTo(placemark);
                }
            }
        }
    }

    /**
     * Example: the first call, with zoom at 0, sets 10 without reading the map; a later call with
     * the map at 12.5 sets 12.5.
     */
    private void updateZoomLevel() {
        if (zoom == 0f) {
            zoom = 10f;
        } else {
            zoom = map.getCameraPosition().getZoom();
        }
    }

    /**
     * Does the same steps as centerOnPin; selectPin uses it for direct taps.
     */
    private void centerOnSelectedPin(View sheet, PlacemarkMapObject placemark) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (getActivity() != null) {
            if (!hideToolbar()) {
                binding.mapView.setPadding(0, 0, 0, sheet.getHeight());
            }
            if (placemark.isValid()) {
                zoom = 10f;
                moveCameraTo(placemark);
            }
        }
    }

    /**
     * An invalid placemark is skipped and not removed again.
     */
    private void removeShopPlacemark() {
        if (shopPin != null && shopPin.isValid()) {
            shopPin.getParent().remove(shopPin);
        }
    }

    private void showShopMarker(Shop shop) {
        if (map == null) {
            return;
        }
        removeShopPlacemark();
        Point shopPos = new Point(shop.getLatitude(), shop.getLongitude());
        shopPin = binding.mapView.getMap().getMapObjects().addPlacemark(shopPos,
                ImageProvider.fromResource(requireActivity(), R.drawable.ic_map_pin));
        // Centers on the shop at the zoom from updateZoomLevel, so a zoom the user chose on an
        // earlier list is kept.
        updateZoomLevel();
        map.move(new CameraPosition(shopPos, zoom, 0, 0), new Animation(Animation.Type.SMOOTH, 0), null);
    }

    /**
     * Removes each pin's placemark from its parent, destroys the pin and drops it from pins. A pin
     * without a placemark is still destroyed. The selection is cleared too.
     */
    private void clearPins() {
        Iterator iter = pins.iterator();
        while (iter.hasNext()) {
            CarPin pin = (CarPin) iter.next();
            if (pin.getPlacemark() != null) {
                pin.getPlacemark().getParent().remove(pin.getPlacemark());
            }
            selectedPin = null;
            pin.destroy();
            iter.remove();
        }
    }

    @Override
    public void showDeliveryList(Shop shop, List deliveryList) {
        pushStateToHost();
        showShopMarker(shop);
        if (deliveryList.isEmpty()) {
            showEmptyMap();
        } else {
            showShopWithPins(shop, deliveryList);
        }
    }

    private void showShopWithPins(Shop shop, List deliveryList) {
        if (map == null) {
            return;
        }
        binding.placeHolder.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.mapView.setVisibility(View.VISIBLE);
        clearPins();
        // One camera is shared by all pins of this list. It is anchored at the shop and receives
        // the full pin list after every CarPin has been built.
        CarPinMapCamera camera = new CarPinMapCamera(map);
        camera.setUserLocation(new Point(shop.getLatitude(), shop.getLongitude()));
        for (Delivery delivery : (List<Delivery>) deliveryList) {
            CarPin carPinAnimator = new CarPin(delivery, requireContext(), map, getMvpDelegate(), camera);
            pins.add(carPinAnimator);
        }
        camera.addPins(pins);
        // Starts the new pins' presenters right away, without waiting for onResume.
        setPinsAnimating(true);
    }

    private void showEmptyMap() {
        binding.mapView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.placeHolder.showNoDeliveries();
    }

    private void setPinsAnimating(boolean start) {
        if (!pins.isEmpty()) {
            Iterator it = pins.iterator();
            while (it.hasNext()) {
                CarPin tmp = (CarPin) it.next();
                if (start) {
                    tmp.startPresenter();
                } else {
                    tmp.stopPresenter();
                }
            }
        }
    }

    private void onPinTapped(PlacemarkMapObject pinMarker) {
        selectCarPin(pinMarker);
    }

    /**
     * Presenter callback for a pin update. It hides the progress bar if that is still showing, and
     * only a pin whose CarPin is selected moves the sheet and camera.
     */
    public void onPinSelected(PlacemarkMapObject pinMarker) {
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (pinMarker.getUserData() instanceof CarPin) {
            focusActivePin(pinMarker);
        }
    }

    /**
     * Unlike selectPin, this does nothing while a pin is already selected, so presenter events
     * never take over the user's choice. It still returns true for any car pin.
     */
    private boolean selectCarPin(PlacemarkMapObject pinMarker) {
        if (pinMarker.getUserData() instanceof CarPin) {
            if (selectedPin == null) {
                CarPin cp = (CarPin) pinMarker.getUserData();
                cp.setSelected(true);
                selectedPin = pinMarker;
                pinMarker.setIconStyle(new IconStyle().setRotationType(RotationType.ROTATE));
                selectedPin.setDirection(cp.getPlacemark().getDirection());
                presenter.setAutoReference(cp.getPresenter().getAutoReference());
                binding.deliveryBottomSheet.setDelivery(cp.getDelivery());
                if (cp.isSelected()) {
                    View v1 = binding.deliveryBottomSheet.getRoot();
                    v1.post(() -> {
                        centerOnPin(v1, pinMarker);
                    });
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the pin's CarPin is selected; the camera work is posted like the
     * other centering calls.
     */
    private boolean focusActivePin(PlacemarkMapObject pinMarker) {
        if (pinMarker.getUserData() instanceof CarPin) {
            CarPin cp = (CarPin) pinMarker.getUserData();
            if (cp.isSelected()) {
                View v1 = binding.deliveryBottomSheet.getRoot();
                v1.post(() -> {
                    centerOnPinWithZoom(v1, pinMarker);
                });
                return true;
            }
        }
        return false;
    }

    /**
     * The clicked view is ignored, and loading restarts through the presenter.
     */
    private void retryLoading(View view) {
        presenter.subscribeToChanges();
    }

    private void callDriver() {
        // Reads the phone of the delivery shown in the sheet, so a pin must already have been
        // selected to fill the sheet.
        SellerContactDialog dialog = SellerContactDialog.newInstance(binding.deliveryBottomSheet.getDelivery().getPhone(), "", true);
        dialog.show(getChildFragmentManager(), null);
    }

    private void onCallButtonClick(View v) {
        callDriver();
    }

    private void openReviewDialog() {
        SellerReviewDialog dialog = SellerReviewDialog.newInstance(binding.deliveryBottomSheet.getDelivery().getDriverReference());
        dialog.show(getChildFragmentManager(), null);
    }

    private void onReviewClick(View v) {
        openReviewDialog();
    }

    private void onAutoCallClick(View v) {
        // Opens the auto screen for the shown delivery; without a host the click is ignored.
        if (host != null) {
            host.openAuto(binding.deliveryBottomSheet.getDelivery().getAutoReference());
        }
    }

    /**
     * Reads the presenter from the client component that setupComponent stored.
     */
    public OrderDeliveryMapPresenter createPresenter() {
        return component.getOrderDeliveryMapPresenter();
    }

    @Override
    public void setupComponent() {
        component = App.getInstance().getAppComponent().getClientComponent();
    }

    /**
     * Consumes a back press only while the sheet is expanded: it clears the presenter's auto
     * reference, deselects the pin and hides the sheet. In any other state it returns false,
     * leaving the back press to the activity.
     */
    @Override
    public boolean onBackPressHandled() {
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            presenter.setAutoReference("");
            deselectPin();
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }
}
