/*
 * Binding type shared by the order-list layout bindings. It exposes four child views of
 * R.layout.fragment_order_list as public final fields, which subclasses fill in through the
 * protected constructor. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that already exists through
 * ViewDataBinding.bind. In both cases the library creates the concrete subclass, and callers then
 * read the fields directly.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import gb.cydatra.R;
import gb.cydatra.ui.view.ScreenPlaceHolder;

public abstract class FragmentOrderListBinding extends ViewDataBinding {

    public final View content;

    public final RecyclerView orderRecyclerView;

    public final ScreenPlaceHolder placeHolder;

    public final ProgressBar progress;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; both shown subclasses pass 0 because
     * they observe no fields.
     */
    protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, View content, RecyclerView orderRecyclerView, ScreenPlaceHolder placeHolder, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.orderRecyclerView = orderRecyclerView;
        this.placeHolder = placeHolder;
        this.progress = progress;
    }

    /**
     * The non-deprecated overloads call DataBindingUtil.getDefaultComponent() first and then pass a null binding component. The
     * deprecated overloads skip that call.
     */
    public static FragmentOrderListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentOrderListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast relies on inflateInternal returning a binding built for
        // R.layout.fragment_order_list, which is the only layout id passed here.
        return (FragmentOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentOrderListBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Passing a null parent and false leaves the inflated root detached, and LayoutInflater
        // gives it no parent layout params.
        return (FragmentOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_list, null, false, bindingComponent);
    }

    public static FragmentOrderListBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentOrderListBinding bind(View view,
            Object bindingComponent) {
        // view must be the root of a tree inflated from R.layout.fragment_order_list; the cast
        // assumes the library returns a binding for that layout id.
        return (FragmentOrderListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_order_list);
    }
}
