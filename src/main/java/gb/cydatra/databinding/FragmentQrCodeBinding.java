/*
 * Declares the typed view fields of the QR code layout for the data-binding library, along with
 * the static entry points that create them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_qr_code, which
 * lets the library build the concrete subclass for that layout. The non-deprecated overloads pass
 * a null binding component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gb.cydatra.R;

public abstract class FragmentQrCodeBinding extends ViewDataBinding {
    public final ImageView ivQrCode;

    public final TextView txHeader;

    public final TextView txInfo;

    /**
     * Receives views already located by the subclass; i is passed straight on to ViewDataBinding.
     */
    protected FragmentQrCodeBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.ivQrCode = imageView;
        this.txHeader = textView;
        this.txInfo = textView2;
    }

    @Deprecated
    public static FragmentQrCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is attached to viewGroup, and obj is the binding
        // component.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_qr_code, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentQrCodeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_qr_code, null, false, obj);
    }

    public static FragmentQrCodeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned default component is discarded; the call below passes null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    public static FragmentQrCodeBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The cast holds only when the view was inflated from fragment_qr_code; obj is the binding
     * component.
     */
    public static FragmentQrCodeBinding bindTo(View view, Object obj) {
        return (FragmentQrCodeBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_qr_code);
    }

    public static FragmentQrCodeBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindTo(view, null);
    }
}
