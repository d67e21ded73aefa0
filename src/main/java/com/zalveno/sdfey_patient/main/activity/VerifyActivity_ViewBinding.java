/*
 * Connects VerifyActivity's annotated fields and its click handler to the layout. The constructor
 * looks up the phone, code and send-code views, throwing if a required view is missing or of the
 * wrong type. Clicks on the send-code view pass through a debouncing listener to the activity's
 * onClick. unbind reverses this by nulling the fields and detaching the listener.
 */
package com.zalveno.sdfey_patient.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveno.sdfey_patient.R;

public class VerifyActivity_ViewBinding implements Unbinder
{
    private VerifyActivity target;

    private View mailcodeView;

    @UiThread
    public VerifyActivity_ViewBinding(final VerifyActivity target, View source)
    {
        this.target = target;

        View view;
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.authcode = Utils.findRequiredViewAsType(source, R.id.et_phone_authcode, "field 'authcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_getmailcode, "field 'mailcode' and method 'onClick'");
        target.mailcode = Utils.castView(view, R.id.et_getmailcode, "field 'mailcode'", TextView.class);
        // The view is kept here so unbind can still detach the listener after the activity's field
        // is nulled.
        mailcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VerifyActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.authcode = null;
        target.mailcode = null;

        mailcodeView.setOnClickListener(null);
        mailcodeView = null;
    }
}
