/*
 * Builds an alert dialog with a title, a text field and an underline view whose color follows the
 * field's focus. The setters store click listeners and register buttons with null platform
 * handlers. show then installs those listeners on the real buttons once the dialog appears, so
 * closing is decided by this class. With a validator, the positive button dismisses only when the
 * validator accepts the current text. Otherwise autoDismiss decides for each button.
 */
package com.fenvorix.easyplayer.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorix.easyplayer.R;

public class InPutDialog extends AlertDialog {
    @BindView(R.id.tv_title)
    public AppCompatTextView mTvTitle;
    @BindView(R.id.et_input)
    public AppCompatEditText mEtInput;
    @BindView(R.id.v_line)
    public View mVLine;
    /**
     * When false, buttons without validation leave the dialog open after their listener runs.
     */
    public boolean autoDismiss = true;
    public Context context;
    public View.OnClickListener positiveListener = null;
    public View.OnClickListener negativeListener = null;
    public View.OnClickListener neutralListener = null;
    /**
     * Consulted only by the positive button, where it takes the place of autoDismiss.
     */
    public InputValidator validator;

    @Override
    public void show() {
        // The buttons can be fetched only once the dialog is showing, hence the show listener;
        // replacing their click listeners stops AlertDialog from dismissing on every press.
        setOnShowListener(dialog -> {
            if (positiveListener != null) {
                getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
                    // The listener runs before validation, so it sees every press, including
                    // presses with rejected input.
                    positiveListener.onClick(v);
                    if (validator != null) {
                        // Example: a validator that rejects empty text keeps the dialog open while
                        // the field is blank, even with autoDismiss true.
                        if (validator.validate(mEtInput.getText().toString())) {
                            dismiss();
                        }
                    } else if (autoDismiss) {
                        dismiss();
                    }
                });
            }

            if (negativeListener != null) {
                getButton(BUTTON_NEGATIVE).setOnClickListener(v -> {
                    negativeListener.onClick(v);
                    if (autoDismiss) {
                        dismiss();
                    }
                });
            }

            if (neutralListener != null) {
                getButton(BUTTON_NEUTRAL).setOnClickListener(v -> {
                    neutralListener.onClick(v);
                    if (autoDismiss) {
                        dismiss();
                    }
                });
            }
        });

        super.show();
    }

    public interface InputValidator {
        boolean validate(String input);
    }

    public InPutDialog(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(this.context, 2131427424, null);
        setView(view);
        ButterKnife.bind(this, view);
        // The underline takes one color resource while the field has focus and another once it
        // loses focus.
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            Resources resources = this.context.getResources();
            mVLine.setBackgroundColor(hasFocus ? resources.getColor(2131034167) : resources.getColor(2131034190));
        });
    }

    public InPutDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public InPutDialog setPositiveButton(String text, final View.OnClickListener listener) {

        positiveListener = listener;
        // The null handler only creates the button with its text. Call this before show, since the
        // listener is attached only if it is set when the dialog appears.
        setButton(BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public InPutDialog setHint(String hint) {
        mEtInput.setHint(hint);
        return this;
    }

    public InPutDialog setNegativeButton(String text, final View.OnClickListener listener) {

        negativeListener = listener;
        // Same deal as the positive button: the click behavior comes from negativeListener,
        // installed in show.
        setButton(BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public InPutDialog setValidator(InputValidator validator) {
        this.validator = validator;
        return this;
    }
}
