/*
 * Holds direct references to the views of the personal data screen, looked up once so callers can
 * skip repeated lookups. The inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id, throws for the first required view that is missing, and passes the results to
 * the private constructor. The three guideline fields are the only ones that may be null; every
 * other field is non-null once an instance exists. The root must be a FrameLayout, because bind
 * casts it before storing it for getRoot.
 */
package gb.cydatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.R;
import gb.cydatra.ui.view.FixedTextInputEditText;
import gb.cydatra.ui.view.ScreenPlaceHolder;

/** Binding-обёртка для `fragment_personal_data.xml`. */
public final class FragmentPersonalDataBinding implements ViewBinding {
    /**
     * bind stores the view it was given here after casting it, so this is the same object the
     * caller passed in.
     */
    @NonNull private final FrameLayout root;

    @NonNull public final TextView btnDeleteAccount;
    @NonNull public final ScrollView content;
    /**
     * Field names and ids do not always match: birthday, city and phone are looked up by
     * et_birthday, et_city and et_phone.
     */
    @NonNull public final FixedTextInputEditText birthday;
    @NonNull public final FixedTextInputEditText city;
    @NonNull public final FixedTextInputEditText etEmail;
    @NonNull public final FixedTextInputEditText etName;
    @NonNull public final FixedTextInputEditText phone;
    /**
     * Unlike every other field these may hold null, so callers must check them before positioning
     * anything against them.
     */
    @Nullable public final Guideline glHorizontalTop;
    @Nullable public final Guideline glVerticalEnd;
    @Nullable public final Guideline glVerticalStart;
    @NonNull public final ImageView ivArrowRight;
    @NonNull public final ProgressBar pbLoading;
    /**
     * Bound from the view whose id is place_holder, so the field name and the layout id differ.
     */
    @NonNull public final ScreenPlaceHolder fetchErrorView;
    /**
     * checksSwitch and notificationSwitch come from the ids switchCheck and switchNotifications.
     */
    @NonNull public final SwitchMaterial checksSwitch;
    @NonNull public final SwitchMaterial notificationSwitch;
    @NonNull public final TextInputLayout tilBirthday;
    @NonNull public final TextInputLayout tilCity;
    @NonNull public final TextInputLayout tilEmail;
    @NonNull public final TextInputLayout tilName;
    @NonNull public final TextInputLayout tilPhone;
    @NonNull public final TextView tvAboutChecks;
    @NonNull public final TextView tvReceiveChecks;
    @NonNull public final TextView tvReceiveNotification;

    /**
     * Only bind calls this, after it has confirmed that every required view exists; the
     * constructor itself checks nothing and only stores the references.
     */
    private FragmentPersonalDataBinding(@NonNull FrameLayout root,
                                        @NonNull TextView btnDeleteAccount,
                                        @NonNull ScrollView content,
                                        @NonNull FixedTextInputEditText birthday,
                                        @NonNull FixedTextInputEditText city,
                                        @NonNull FixedTextInputEditText etEmail,
                                        @NonNull FixedTextInputEditText etName,
                                        @NonNull FixedTextInputEditText phone,
                                        @Nullable Guideline glHorizontalTop,
                                        @Nullable Guideline glVerticalEnd,
                                        @Nullable Guideline glVerticalStart,
                                        @NonNull ImageView ivArrowRight,
                                        @NonNull ProgressBar pbLoading,
                                        @NonNull ScreenPlaceHolder fetchErrorView,
                                        @NonNull SwitchMaterial checksSwitch,
                                        @NonNull SwitchMaterial notificationSwitch,
                                        @NonNull TextInputLayout tilBirthday,
                                        @NonNull TextInputLayout tilCity,
                                        @NonNull TextInputLayout tilEmail,
                                        @NonNull TextInputLayout tilName,
                                        @NonNull TextInputLayout tilPhone,
                                        @NonNull TextView tvAboutChecks,
                                        @NonNull TextView tvReceiveChecks,
                                        @NonNull TextView tvReceiveNotification) {
        this.root = root;
        this.btnDeleteAccount = btnDeleteAccount;
        this.content = content;
        this.birthday = birthday;
        this.city = city;
        this.etEmail = etEmail;
        this.etName = etName;
        this.phone = phone;
        this.glHorizontalTop = glHorizontalTop;
        this.glVerticalEnd = glVerticalEnd;
        this.glVerticalStart = glVerticalStart;
        this.ivArrowRight = ivArrowRight;
        this.pbLoading = pbLoading;
        this.fetchErrorView = fetchErrorView;
        this.checksSwitch = checksSwitch;
        this.notificationSwitch = notificationSwitch;
        this.tilBirthday = tilBirthday;
        this.tilCity = tilCity;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.tilPhone = tilPhone;
        this.tvAboutChecks = tvAboutChecks;
        this.tvReceiveChecks = tvReceiveChecks;
        this.tvReceiveNotification = tvReceiveNotification;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // false is passed to the inflater even when attaching is requested, so the parent only
        // supplies layout params; the attach, if asked for, happens through addView on the next
        // line.
        View root = inflater.inflate(gb.cydatra.R.layout.fragment_personal_data, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        // Both inflate overloads end here, so the same missing-view checks apply whichever one is
        // used.
        return bind(root);
    }

    /**
     * Looks up the required views in a fixed order and stops at the first null, so the exception
     * names only that one view. For example, if both et_city and et_email were absent, the message
     * would mention et_city only. rootView must itself be a FrameLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup so that missing receives exactly the id that
        // just failed.
        int id;
        id = gb.cydatra.R.id.btnDeleteAccount;
        TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
        if (btnDeleteAccount == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.content;
        ScrollView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.et_birthday;
        FixedTextInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
        if (birthday == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.et_city;
        FixedTextInputEditText city = ViewBindings.findChildViewById(rootView, id);
        if (city == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.et_email;
        FixedTextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
        if (etEmail == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.et_name;
        FixedTextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.et_phone;
        FixedTextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
        if (phone == null) throw missing(rootView, id);

        // Guidelines exist only in some layout variants, so they may be null.
        Guideline glHorizontalTop = ViewBindings.findChildViewById(rootView, gb.cydatra.R.id.gl_horizontal_top);

        Guideline glVerticalEnd = ViewBindings.findChildViewById(rootView, gb.cydatra.R.id.gl_vertical_end);

        Guideline glVerticalStart = ViewBindings.findChildViewById(rootView, gb.cydatra.R.id.gl_vertical_start);

        id = gb.cydatra.R.id.iv_arrow_right;
        ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowRight == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.pb_loading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.place_holder;
        ScreenPlaceHolder fetchErrorView = ViewBindings.findChildViewById(rootView, id);
        if (fetchErrorView == null) throw missing(rootView, id);

        // R here is the imported gb.cydatra.R, the same class that the fully qualified references
        // name, so all ids come from one resource table.
        id = R.id.switchCheck;
        SwitchMaterial checksSwitch = ViewBindings.findChildViewById(rootView, id);
        if (checksSwitch == null) throw missing(rootView, id);

        id = R.id.switchNotifications;
        SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
        if (notificationSwitch == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.til_birthday;
        TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
        if (tilBirthday == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.til_city;
        TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
        if (tilCity == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.til_email;
        TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
        if (tilEmail == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.til_name;
        TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
        if (tilName == null) throw missing(rootView, id);

        id = gb.cydatra.R.id.til_phone;
        TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
        if (tilPhone == null) throw missing(rootView, id);

        id = R.id.tv_about_checks;
        TextView tvAboutChecks = ViewBindings.findChildViewById(rootView, id);
        if (tvAboutChecks == null) throw missing(rootView, id);

        id = R.id.tv_receive_checks;
        TextView tvReceiveChecks = ViewBindings.findChildViewById(rootView, id);
        if (tvReceiveChecks == null) throw missing(rootView, id);

        id = R.id.tv_receive_notification;
        TextView tvReceiveNotification = ViewBindings.findChildViewById(rootView, id);
        if (tvReceiveNotification == null) throw missing(rootView, id);

        // The cast throws ClassCastException if rootView is not a FrameLayout; it runs only after
        // all lookups succeed, so a missing view is reported first.
        return new FragmentPersonalDataBinding((FrameLayout) rootView, btnDeleteAccount, content,
                birthday, city, etEmail, etName, phone, glHorizontalTop, glVerticalEnd,
                glVerticalStart, ivArrowRight, pbLoading, fetchErrorView, checksSwitch,
                notificationSwitch, tilBirthday, tilCity, tilEmail, tilName, tilPhone,
                tvAboutChecks, tvReceiveChecks, tvReceiveNotification);
    }

    /**
     * Builds the exception without throwing it, so callers write throw missing(...) and the
     * compiler sees the branch end. The message carries the full resource name that
     * getResourceName returns, in package:type/entry form.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
