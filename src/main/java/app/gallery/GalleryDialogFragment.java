/*
 * Full-screen dialog that pages through a list of image URLs, opening at a chosen page.
 * newInstance stores the URLs and the start index in the arguments bundle. onViewCreated binds the
 * inflated layout and reads them back to fill the pager, adds a dot indicator when there are
 * several images, and wires the close button. Both a back press and the close button dismiss the
 * dialog.
 */
package app.gallery;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import app.dialog.KeyboardAwareDialog;
import app.goodsinfo.GoodsGalleryAdapter;

import gb.cydatra.R;
import gb.cydatra.databinding.FragmentGalleryBinding;
import gb.cydatra.ui.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GalleryDialogFragment extends KeyboardAwareDialog {
    private FragmentGalleryBinding binding;

    /**
     * The list is copied into an ArrayList because the bundle accepts only that type; a null list
     * fails here on size().
     */
    public static GalleryDialogFragment newInstance(List<String> list, int i) {
        GalleryDialogFragment galleryDialogFragment = new GalleryDialogFragment();
        Bundle bundle = new Bundle();
        ArrayList arrayList = new ArrayList(list.size());
        arrayList.addAll(list);
        bundle.putStringArrayList("image_url_list", arrayList);
        bundle.putInt("gallery_current_item", i);
        galleryDialogFragment.setArguments(bundle);
        return galleryDialogFragment;
    }

    private void setupImages(List<String> list) {
        if (list != null && !list.isEmpty()) {
            // A single image gets no dot indicator, only the pager.
            if (list.size() > 1) {
                FragmentGalleryBinding fragmentGalleryBinding = binding;
                CircleIndicator circleIndicator = new CircleIndicator(getContext(), fragmentGalleryBinding.indicator, fragmentGalleryBinding.galleryViewPager, R.drawable.goods_gallery_circle_indicator);
                circleIndicator.setCircleSize(R.dimen.goods_gallery_circle);
                circleIndicator.setDotsCount(list.size());
                circleIndicator.setSelectedPosition(0);
                circleIndicator.show();
            }
            // 0 is View.VISIBLE; the 8 below is View.GONE, which hides the gallery when the list
            // is null or empty.
            binding.gallery.setVisibility(0);
            GoodsGalleryAdapter goodsGalleryAdapter = new GoodsGalleryAdapter(list, true);
            binding.galleryViewPager.setAdapter(goodsGalleryAdapter);
            goodsGalleryAdapter.notifyDataSetChanged();
            // Opens on the index given to newInstance, or on 0 if that argument is absent.
            binding.galleryViewPager.setCurrentItem(getCurrentItem(), true);
            return;
        }
        binding.gallery.setVisibility(8);
    }

    private void setupViews() {
        setupImages(getImageUrls());
        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        // 1 is Window.FEATURE_NO_TITLE; features must be requested before the dialog's content is
        // set.
        appCompatDialog.getWindow().requestFeature(1);
        return appCompatDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for width and height, and ColorDrawable(-1) is opaque white, so
            // the dialog covers the whole screen.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        }
    }

    @Override
    protected void initViews() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // binding must be assigned before setupViews runs, since every setup step reads views from
        // it.
        binding = FragmentGalleryBinding.bind(view);
        setupViews();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Both getters assume the arguments set by newInstance; without them getArguments() returns
     * null and these calls throw.
     */
    private int getCurrentItem() {
        return getArguments().getInt("gallery_current_item", 0);
    }

    private ArrayList<String> getImageUrls() {
        return getArguments().getStringArrayList("image_url_list");
    }
}
