package qrcode2;

import moxy.MvpView;

/**
 * Calls on this view go through QRCodeViewState: the code is kept for views that attach later, the error shows once.
 */
public interface QRCodeView extends MvpView {

    void showQrCode(String code);

    void showError();
}
