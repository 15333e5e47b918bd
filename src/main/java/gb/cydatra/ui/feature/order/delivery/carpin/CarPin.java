/*
 * Draws one delivery's vehicle as a rotatable placemark on a map and keeps it in step with the GPS
 * callbacks its presenter sends through GpsView. The constructor nests an MvpDelegate under the
 * parent delegate, then calls onCreate and onAttach so the presenter is bound; destroy reverses
 * both. startPresenter and stopPresenter gate loading on the started flag, which showFetching also
 * overwrites. The first showGpsData or showError creates the placemark and later calls reuse it.
 * Both call the camera listener's markPinReady, and the icon follows the selected and fallbackIcon
 * flags.
 */
package gb.cydatra.ui.feature.order.delivery.carpin;

import android.content.Context;
import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.RotationType;
import com.yandex.runtime.image.ImageProvider;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.pojo.CarGps;
import app.cydatra.utils.CarPinMapCamera;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

import app.gps.view.GpsView;
import app.component.PresenterComponent;

public class CarPin implements GpsView {
    private final gb.cydatra.model.database.dbo.Delivery delivery;
    @InjectPresenter
    CarPinPresenter presenter;
    private boolean selected;
    private boolean started;
    private boolean fallbackIcon;
    private MvpDelegate mvpDelegate;
    private PlacemarkMapObject placemark;
    private CarPinMapCamera listener;
    private final MvpDelegate parentDelegate;
    private final Map map;
    private PresenterComponent component;
    private Context context;

    public CarPin(gb.cydatra.model.database.dbo.Delivery delivery, Context context, Map map, MvpDelegate parentDelegate, CarPinMapCamera listener) {
        // component must be set before the delegate's onCreate below, because creating the
        // presenter goes through createPresenter, which reads it; delivery and parentDelegate are
        // likewise assigned before getMvpDelegate uses them.
        this.initComponent();
        this.delivery = delivery;
        this.parentDelegate = parentDelegate;
        this.map = map;
        this.listener = listener;
        this.context = context;
        // onCreate lets the delegate obtain or create the presenter and inject it into the
        // presenter field; onAttach then attaches this view to it.
        this.getMvpDelegate().onCreate();
        this.getMvpDelegate().onAttach();
    }

    private void updateIcon() {
        // Selection takes priority over the error state, so a selected pin whose GPS failed still
        // shows car_pin_selected; placemark must already exist here.
        if (this.selected) {
            this.placemark.setIcon(ImageProvider.fromResource(this.context, R.drawable.car_pin_selected));
        } else if (this.fallbackIcon) {
            this.placemark.setIcon(ImageProvider.fromResource(this.context, R.drawable.car_pin_gray));
        } else {
            this.placemark.setIcon(ImageProvider.fromResource(this.context, R.drawable.car_pin_normal));
        }
    }

    private void addPlacemark(CarGps carGps) {
        // Each pin gets its own new collection holding a single placemark at the first GPS
        // position.
        this.placemark = this.map.getMapObjects().addCollection()
                .addPlacemark(new Point(carGps.getLatitude(), carGps.getLongitude()));
        this.updateIcon();

        // ROTATE lets setDirection turn the icon to the car's course; userData points back to this
        // pin so map code holding only the placemark can reach it.
        this.placemark.setIconStyle(new IconStyle().setRotationType(RotationType.ROTATE));
        this.placemark.setDirection(carGps.getCourse());
        this.placemark.setUserData(this);
        this.presenter.getClientInteractor().notifyMarkerAddedListener(this.placemark);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // The anchor (0.5, 0.5) centres the icon on the point; placemark must already exist, so
        // this is only usable after showGpsData or showError has run.
        this.placemark.setIconStyle(
                new IconStyle().setRotationType(RotationType.ROTATE).setAnchor(new PointF(0.5f, 0.5f)));

        this.updateIcon();
    }

    public void stopPresenter() {
        if (started) {
            started = false;
            this.presenter.stopLoadingGps();
        }
    }

    public MvpDelegate getMvpDelegate() {
        // The delegate is created once and cached; its child tag is the delivery id as text, e.g.
        // id 42 gives "42", so each delivery has its own tag under the parent.
        if (mvpDelegate != null) {
            return mvpDelegate;
        }
        mvpDelegate = new MvpDelegate<>(this);
        mvpDelegate.setParentDelegate(this.parentDelegate, String.valueOf(this.delivery.getId()));
        return mvpDelegate;
    }

    @Override
    public void showGpsData(CarGps carGps) {
        // Clearing the flag on any successful fix switches a pin that earlier failed back from the
        // gray icon.
        this.fallbackIcon = false;

        if (this.placemark == null) {
            this.addPlacemark(carGps);
        } else {
            // An existing pin is moved, turned and made visible again, and listeners get a
            // position change rather than a marker-added event.
            this.updateIcon();
            this.placemark.setIconStyle(new IconStyle().setRotationType(RotationType.ROTATE));
            this.placemark.setGeometry(new Point(carGps.getLatitude(), carGps.getLongitude()));
            this.placemark.setDirection(carGps.getCourse());
            this.placemark.setVisible(true);
            this.placemark.setUserData(this);
            this.presenter.getClientInteractor().notifyPositionChangedListener(this.placemark);
        }
        this.listener.markPinReady(this);
    }

    @Override
    public void showFetchComplete() {

    }

    public CarPinPresenter createPresenter() {
        // Called through the binder when a presenter is needed; the delivery's credential fields,
        // end date, own-provider flag and auto reference are handed over before loading can start.
        CarPinPresenter carPinPresenter = component.getCarPinPresenter();
        carPinPresenter.setWialonCredentials(delivery.getWialonKey(), delivery.getWialonToken(), delivery.getEndDate(), delivery.isOwnGpsProvider(), delivery.getAutoReference());
        return carPinPresenter;
    }

    public void destroy() {
        this.getMvpDelegate().onDetach();
        this.getMvpDelegate().onDestroy();
    }

    public void startPresenter() {
        // Repeated calls request data only once until stopPresenter, or showFetching(false),
        // clears the flag.
        if (!started) {
            started = true;
            presenter.loadGpsData();
        }
    }

    @Override
    public void showError(Throwable error) {
        // On failure the pin turns gray; a new placemark goes to the delivery's default
        // coordinates, while an existing one stays at its last GPS position.
        this.fallbackIcon = true;
        if (this.placemark == null) {
            this.placemark = this.map.getMapObjects()
                    .addCollection()
                    .addPlacemark(new Point(this.delivery.getDefaultLatitude(), delivery.getDefaultLongitude()));
        }
        this.placemark.setUserData(this);
        this.updateIcon();
        if (this.listener != null) {
            this.listener.markPinReady(this);
        }
        // This runs even when the placemark was just created here, so listeners see a position
        // change rather than a marker-added event.
        this.presenter.getClientInteractor().notifyPositionChangedListener(this.placemark);
    }

    @Override
    public void showFetching(boolean status) {
        // The presenter reports its loading state here, so when it reports false a later
        // startPresenter requests data again.
        this.started = status;
    }

    private void initComponent() {
        this.component = App.getInstance().getAppComponent().getClientComponent();
    }

    public gb.cydatra.model.database.dbo.Delivery getDelivery() {
        return delivery;
    }

    public PlacemarkMapObject getPlacemark() {
        return placemark;
    }

    public CarPinPresenter getPresenter() {
        return presenter;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
