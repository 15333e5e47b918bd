/*
 * Scans barcodes continuously with the camera and shows the product the presenter reports for each
 * new code, with quantity, favourite, rating and cart-bar views. onCreate prepares a wake lock and
 * asks for camera permission, onViewCreated binds the layout, starts decoding and wires listeners,
 * and onResume and onPause hold or release the camera and wake lock. Decoded text goes to the
 * presenter, which answers through the GoodsView methods such as setGood, onLoadGoodError and
 * showAlert. Camera permission results for request code 2 are forwarded, and onPermissionGranted
 * and onPermissionDenied hide or show the no-camera views.
 */
package gb.cydatra.ui.feature.scango;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeCallback;

import gb.cydatra.R;
import gb.cydatra.databinding.FragmentScanBarcodeBinding;
import gb.cydatra.domain.model.CartWidgetInfo;
import gb.cydatra.domain.model.Product;
import gb.cydatra.model.api.exception.SwnnApiException;
import gb.cydatra.model.dto.GoodsInfoDto;
import gb.cydatra.ui.view.CountControlView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import app.extensions.DecimalFormatExtensionsKt;

import moxy.presenter.InjectPresenter;

import app.bottomsheet.LocationPermissionFragment;

import goods.cart.GoodsView;

import kotlin.Unit;

import app.component.PresenterComponent;

public class ScanBarcodeFragment extends LocationPermissionFragment implements GoodsView, CountControlView.CountChangeListener {

    @InjectPresenter
    ScanBarcodePresenter scanBarcodePresenter;

    /**
     * The pattern keeps one digit after the point, e.g. a rating of 4.67 becomes 4.7, before
     * formatToDotDecimal is applied in setGood.
     */
    private final DecimalFormat ratingFormat = new DecimalFormat("0.0");

    private PresenterComponent component;

    private FragmentScanBarcodeBinding binding;
    private ViewfinderView viewfinder;
    private DecoratedBarcodeView barcodeView;
    /**
     * Remembers the last decoded text, because continuous decoding reports the same code on every
     * frame that shows it.
     */
    private String scannedCode;
    private PowerManager.WakeLock wakeLock;
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Only a code that differs from the previous one is handled: scanning A, A, B sends A
            // once and then B.
            if (result.getText() != null && !result.getText().equals(scannedCode)) {
                vibrate();
                scanBarcodePresenter.onBarcodeScanned(result.getText());
                barcodeView.setStatusText(result.getText());
                scannedCode = result.getText();
            }
        }

        @Override
        public void possibleResultPoints(List resultPoints) {

        }
    };

    @Override
    protected void hideContentIfNotDialog() {
        expandSheet();
    }

    public static ScanBarcodeFragment newInstance() {
        ScanBarcodeFragment scanBarcodeFragment = new ScanBarcodeFragment();
        return scanBarcodeFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentScanBarcodeBinding.bind(view);

        initBarcodeView();
        setupListeners();
    }

    private void vibrate() {
        // From API 26 a 150 ms one-shot effect at amplitude 10, on the 1 to 255 scale, is used;
        // older devices get a plain 150 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).
                    vibrate(VibrationEffect.createOneShot(150, 10));
        } else {
            //deprecated in API 26
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        }
    }


    private void onAddToCartClick(View view) {
        Product good = binding.getProduct();
        // Nothing happens until a product is bound and a host is present; host comes from the
        // superclass.
        if (good != null && host != null) {
            host.openGoodsInfo(good.getArticle(), new GoodsInfoDto());
        }
    }

    /**
     * Returns Unit because the cart bar takes this listener as a Kotlin function.
     */
    private Unit onOpenGifts() {
        makeNotCancelable();
        host.openGifts(false);
        return Unit.INSTANCE;
    }

    private void onManualEntryClick(View view) {
        scanBarcodePresenter.rescanPlaceholder();
        makeNotCancelable();
        host.openSearch("");
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        scanBarcodePresenter.rescan();
        dialog.dismiss();
    }

    private void onCloseErrorClick(DialogInterface dialog, int which) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        dialog.dismiss();
    }

    private void onFavoriteClick(View v) {
        // By the time the click fires the checkbox has already toggled, so isChecked is the
        // requested new state; the product is updated at once and onChangeFavoriteError reverts it
        // if the presenter reports failure.
        boolean newState = ((CheckBox) v).isChecked();
        scanBarcodePresenter.setFavorite(binding.getProduct().getArticle(), newState);
        binding.getProduct().setFavorite(newState);
    }

    private void showOverlay() {
        // Pauses the scanner as onPause does, then shows the no-camera views.
        barcodeView.pause();
        binding.cameraNotConnectionImage.setVisibility(View.VISIBLE);
        binding.cameraNotConnectionText.setVisibility(View.VISIBLE);
    }

    private void initBarcodeView() {
        barcodeView = binding.barcodeScanner;
        // The status text starts empty, and decodeContinuous keeps calling barcodeCallback for
        // decoded frames until the view is paused.
        barcodeView.setStatusText("");
        barcodeView.decodeContinuous(barcodeCallback);
        viewfinder = binding.barcodeScanner.getViewFinder();
        applyMaskColor(null);
        setLaserVisible(true);
    }

    private void setupListeners() {
        binding.itemGoodsView.setOnClickListener(this::onAddToCartClick);
        binding.cartBar.setOnOpenGiftsClickListener(this::onOpenGifts);
        binding.countControl.setCountChangeListener(this);

        binding.countControl.setOnExpandListener(isExpanded -> {
            setHintVisible(isExpanded);
        });

        binding.favoriteCheckBox.setOnClickListener(this::onFavoriteClick);
        // Manual entry on the cart button is wired only when hideToolbar returns true.
        if (hideToolbar()) {
            binding.cartButton.setOnClickListener(this::onManualEntryClick);
        }
    }

    private void setHintVisible(boolean isExpanded) {
        // INVISIBLE keeps the price layout's space, so the views around it do not move while the
        // count control expands.
        binding.priceLayout.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
    }

    private void acquireWakeLock() {
        // The lock is only created here; onResume acquires it and onPause releases it, so it is
        // held only while the fragment is resumed.
        this.wakeLock = ((PowerManager) getActivity().getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "scan_wake_lock");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_barcode, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view exists, so a permission answer can arrive while binding is
        // still null, which is why the permission callbacks check it.
        acquireWakeLock();
        requestCameraPermission();
    }

    @Override
    public void onPause() {
        // The camera is paused and the wake lock released before the superclass pause runs,
        // matching the acquire and resume in onResume.
        barcodeView.pause();
        wakeLock.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wakeLock.acquire();
        barcodeView.resume();

        // When a product is already shown, it is reloaded on return to the screen so its data is
        // refreshed.
        if (binding.getProduct() != null) {
            scanBarcodePresenter.loadProduct();
        }

        // Called on every resume, after the camera has restarted.
        pushStateToHost();
    }

    @Override
    protected void setupComponent() {
        component = getAppComponent().getClientComponent();
    }

    @Override
    protected String getBaseUrlOrEmpty() {
        return getString(R.string.scan_and_go);
    }

    public void applyMaskColor(View view) {
        int mask = Color.argb(100, 100, 100, 100);
        viewfinder.setMaskColor(mask);
    }

    @Override
    public void onChangeFavoriteError(Throwable error) {
        // The checkbox still holds the value that failed, so negating it restores the state from
        // before the click.
        setCurrentFavoriteState(!binding.favoriteCheckBox.isChecked());
        processError(error);
    }

    @Override
    public void setCurrentFavoriteState(Boolean isFavorite) {
        // Assumes a product is bound, as it is after a click on the favourite box.
        binding.getProduct().setFavorite(isFavorite);
        binding.favoriteCheckBox.setChecked(isFavorite);
    }

    @Override
    public void setGood(Product good) {
        binding.containerItemNotFound.setVisibility(View.GONE);
        binding.setProduct(good);
        // The count control is given the product's quantum, maximum and unit before its current
        // cart count is set.
        binding.countControl.setQuantum(good.getQuantum());
        binding.countControl.setMaxValue(good.getMaxCount());
        binding.countControl.setUnit(good.getUnit());
        binding.countControl.setCount(good.getCountInCart());
        binding.containerItemFound.setVisibility(View.VISIBLE);
        binding.tagText.setText(good.getTag());

        // The rating appears only when the product has at least one review and hideToolbar returns
        // false; otherwise its view is removed from layout.
        if (good.getReviewsCount() > 0 && !hideToolbar()) {
            binding.ratingContentView.setVisibility(View.VISIBLE);
            binding.ratingText.setText(DecimalFormatExtensionsKt.formatToDotDecimal(ratingFormat, good.getRating()));
        } else {
            binding.ratingContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadGoodError() {
        binding.setProduct(null);
        binding.containerItemNotFound.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the found container's space in the layout while the
        // not-found view shows.
        binding.containerItemFound.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCartBtnIsVisible(boolean visible) {
        if (visible) {
            binding.countControl.setVisibility(View.VISIBLE);
        } else {
            binding.countControl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNotAvailableGoodError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAlert(Throwable error) {
        // The defaults cover other errors: a generic caption and an empty message. An IOException
        // gets the no-internet caption, and an API exception uses its own caption and message with
        // the same fallbacks.
        String caption = getString(R.string.unknown_server_error);
        String message = "";

        if (error instanceof IOException) {
            caption = getString(R.string.error_no_internet_try_later);

        } else if (error instanceof SwnnApiException) {
            SwnnApiException backendError = (SwnnApiException) error;
            caption = backendError.getCaption() != null ? backendError.getCaption() : getString(R.string.unknown_server_error);
            message = backendError.getMessage() != null ? backendError.getMessage() : "";
        }

        new AlertDialog.Builder(requireContext())
                .setTitle(caption)
                .setMessage(message)
                .setPositiveButton(R.string.retry, this::onRetryClick)
                .setNegativeButton(R.string.close, this::onCloseErrorClick)
                .create()
                .show();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // binding is set only in onViewCreated, so a result that arrives earlier leaves the
        // overlay untouched.
        if (binding != null) {
            showOverlay();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (binding != null) {
            hideOverlay();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2 is the request code used for the camera permission
        if (requestCode == 2) {
            forwardPermissionsResult(requestCode, permissions, grantResults,
                    getString(R.string.permission_camera_title),
                    getString(R.string.request_barcode_rejected));
        }
    }

    public void hideOverlay() {
        binding.cameraNotConnectionImage.setVisibility(View.GONE);
        binding.cameraNotConnectionText.setVisibility(View.GONE);
    }

    private void requestCameraPermission() {
        // Request code 2 is the value onRequestPermissionsResult checks before forwarding the
        // result.
        permissionHelper.requestPermission(getActivity(), Manifest.permission.CAMERA, 2);
    }

    /**
     * Package-private so the presenter binder in this package can call it; reads component, which
     * setupComponent sets.
     */
    ScanBarcodePresenter createPresenter() {
        return component.getScanBarcodePresenter();
    }

    public void setLaserVisible(boolean visible) {
        viewfinder.setLaserVisibility(visible);
    }

    @Override
    public void onCountChange(float newCount, float previousCount) {
        // Both counts are passed so the presenter receives the old and the new cart quantity.
        scanBarcodePresenter.addToCart(newCount, previousCount);
    }

    @Override
    public void handleCartWidgetState(CartWidgetInfo cartWidgetInfo) {
        binding.cartBar.setData(cartWidgetInfo);
    }

}
