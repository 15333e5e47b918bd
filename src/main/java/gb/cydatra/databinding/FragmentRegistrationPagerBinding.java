/*
 * Declares the typed views of the registration pager layout for the data-binding library: a
 * progress bar, a tab strip, its container and a ViewPager. It also provides the static factories.
 * Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_registration_pager, which lets the library construct
 * the concrete subclass. The non-deprecated overloads supply a null binding component.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gb.cydatra.R;

public abstract class FragmentRegistrationPagerBinding extends ViewDataBinding {
    public final ProgressBar progress;

    public final TabLayout tabLayout;

    public final FrameLayout tabLayoutContainer;

    public final ViewPager viewPager;

    /**
     * Subclasses pass views they have already found, and the parameters must arrive in this order:
     * progress, tab layout, container, pager.
     */
    protected FragmentRegistrationPagerBinding(Object obj, View view, int i, ProgressBar progressBar, TabLayout tabLayout2, FrameLayout frameLayout, ViewPager viewPager2) {
        super(obj, view, i);
        this.progress = progressBar;
        this.tabLayout = tabLayout2;
        this.tabLayoutContainer = frameLayout;
        this.viewPager = viewPager2;
    }

    @Deprecated
    public static FragmentRegistrationPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the root is attached to viewGroup; obj is the binding component.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_registration_pager, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentRegistrationPagerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_registration_pager, null, false, obj);
    }

    public static FragmentRegistrationPagerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The default component is fetched and dropped; null is what reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    public static FragmentRegistrationPagerBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static FragmentRegistrationPagerBinding bindTo(View view, Object obj) {
        // obj is the binding component; the cast holds only when the view was inflated from this
        // layout.
        return (FragmentRegistrationPagerBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_registration_pager);
    }

    public static FragmentRegistrationPagerBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bindTo(view, null);
    }
}
