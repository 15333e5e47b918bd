/*
 * Contact sheet offering email, SMS, call and cancel actions. newInstance stores the phone, the
 * email and an SMS flag in the arguments. The base onCreate calls initViews, which takes the
 * IntentNavigator from the application component before any view exists. Once the view exists,
 * bindActions sets which buttons are visible and wires each one to a handler. Each handler passes
 * the context and the matching argument to the navigator.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gb.cydatra.App;
import gb.cydatra.R;
import gb.cydatra.databinding.DialogSellerContactBinding;

import app.intents.IntentNavigator;

public class SellerContactDialog extends KeyboardAwareDialog {
    private static final String PHONE = "phone";
    private static final String EMAIL = "email";
    private static final String IS_ALLOWED_SMS = "is_allowed_sms";

    private DialogSellerContactBinding binding;
    private IntentNavigator contactActions;

    public static SellerContactDialog newInstance(String phone, String email, boolean isAllowedSms) {
        SellerContactDialog fragment = new SellerContactDialog();
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        args.putString(EMAIL, email);
        args.putBoolean(IS_ALLOWED_SMS, isAllowedSms);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindActions() {
        // The email button is hidden when the address is missing or empty, and the SMS button when
        // the flag is false.
        binding.email.setVisibility(TextUtils.isEmpty(getEmail()) ? View.GONE : View.VISIBLE);
        binding.email.setOnClickListener(this::onEmailClick);
        binding.message.setVisibility(isSmsAllowed() ? View.VISIBLE : View.GONE);
        binding.message.setOnClickListener(this::onSmsClick);
        // The call button stays visible even when the phone argument is empty.
        binding.phone.setOnClickListener(this::onCallClick);
        binding.cancel.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogSellerContactBinding.bind(view);
        bindActions();
    }

    private String getEmail() {
        // Without arguments, or without the key, this returns an empty string, which hides the
        // email button.
        return getArguments() != null ? getArguments().getString(EMAIL, "") : "";
    }

    private String getPhone() {
        return getArguments() != null ? getArguments().getString(PHONE, "") : "";
    }

    private boolean isSmsAllowed() {
        // SMS defaults to allowed: no arguments or no flag both give true, so only an explicit
        // false from newInstance hides the button.
        return getArguments() == null || getArguments().getBoolean(IS_ALLOWED_SMS, true);
    }

    private void onEmailClick(View view) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        contactActions.sendEmail(requireContext(), getEmail());
    }

    private void onSmsClick(View view) {
        contactActions.sendSms(requireContext(), getPhone());
    }

    private void onCallClick(android.view.View view) {
        contactActions.dialPhone(requireContext(), getPhone());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void initViews() {
        // Runs from the base onCreate, so contactActions is set before any click handler can run.
        contactActions = App.getInstance().getAppComponent().getClientComponent().getLinkService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_seller_contact, container, false);
    }
}
