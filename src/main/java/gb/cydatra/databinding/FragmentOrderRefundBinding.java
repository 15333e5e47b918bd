/*
 * View binding for R.layout.fragment_order_refund built without the data-binding runtime.
 * inflate() creates the tree under an optional parent, attaches it only on request, and then calls
 * bind(). bind() looks up each child by id and builds the binding, or throws if a required view is
 * missing. Three of the four children are required, while tabLayoutContainer is looked up but not
 * checked.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.NoSwipeViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderRefundBinding implements ViewBinding {

    private final View rootView;

    public final View divider;

    public final TabLayout tabLayout;

    /**
     * Can be null, since bind() stores whatever the lookup returns for tabLayoutContainer.
     */
    public final View tabLayoutContainer;

    public final NoSwipeViewPager viewPager;

    private FragmentOrderRefundBinding(View rootView, View divider,
            TabLayout tabLayout, View tabLayoutContainer,
            NoSwipeViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentOrderRefundBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentOrderRefundBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent still lets LayoutInflater build
        // layout params from parent; the view is added separately below.
        View root = inflater.inflate(R.layout.fragment_order_refund, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderRefundBinding bind(View rootView) {
        int id;
        // Each required lookup stores its id in id before checking, so breaking out leaves id on
        // the first missing view. For example, if the tabLayout lookup returns null, the error
        // names R.id.tabLayout and the viewPager lookup never runs.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // optional view, may be absent in some layout variants
            View tabLayoutContainer = ViewBindings.findChildViewById(rootView, R.id.tabLayoutContainer);

            id = R.id.viewPager;
            NoSwipeViewPager viewPager = (NoSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentOrderRefundBinding(rootView, divider,
                    tabLayout, tabLayoutContainer, viewPager);
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
