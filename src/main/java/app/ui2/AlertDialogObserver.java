/*
 * Reacts to each new edit value from an observed LiveData by setting whether the dialog's positive
 * button is enabled and by moving focus back to the input field. The kind fixed by the chosen
 * constructor picks the branch. Kind 0 serves a TextEditDialogFragment and requires non-blank
 * text. Kind 1 serves an EditDialogFragment and compares the text with the value its arguments
 * started from. Each branch casts owner to the type its constructor took, so owner and kind must
 * stay paired as the constructors set them.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.PickerInputBindingBase;
import app.ui.binding.SingleInputBinding;
import kotlin.text.StringsKt;

public final class AlertDialogObserver implements Observer<Object> {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final androidx.fragment.app.DialogFragment owner;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                TextEditDialogFragment fragment = (TextEditDialogFragment) this.owner;
                String it = (String) value;
                int unsetValue = TextEditDialogFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.stringPlus("editValue=", it);
                View actionButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Trimming first makes text of only spaces count as empty, so "  " keeps the
                // button disabled while " a" enables it.
                String trimedValue = StringsKt.trim((CharSequence) it).toString();
                actionButton.setEnabled(!Intrinsics.areEqual(trimedValue, ""));
                SingleInputBinding binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // Focus is requested only when the input lacks it, so every emission brings focus
                // back to the field.
                if (!binding.input.isFocused()) {
                    SingleInputBinding focusBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(focusBinding);
                    focusBinding.input.requestFocus();
                }
                return;
            }
            default: {
                EditDialogFragment fragment = (EditDialogFragment) owner;
                String s = (String) value;
                int defaultInputType = EditDialogFragment.DEFAULT_INPUT_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                Intrinsics.stringPlus("editValue=", s);

                PickerInputBindingBase binding = fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                if (!binding.input.isFocused()) {
                    PickerInputBindingBase focusBinding = fragment.getBinding();
                    Intrinsics.checkNotNull(focusBinding);
                    focusBinding.input.requestFocus();
                }

                // Order 1 selects the numeric check; any other order only requires the trimmed
                // text to differ from the starting value.
                if (fragment.getArgs().getOrder() == 1) {
                    View actionButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // The length test short-circuits before parseInt, so parseInt only sees up to
                    // nine characters, which fit in an int. Against a start value of "80", "8080"
                    // enables the button, while "70000" or "80" disable it. An empty string
                    // disables it only when the start value is itself empty.
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    // numeric input: unchanged values and values above 65535 are rejected
                    actionButton.setEnabled(!(s.length() > 0
                            ? s.length() > 9 || Integer.parseInt(s) > 65535 || Intrinsics.areEqual(s, fragment.getArgs().getValue())
                            : Intrinsics.areEqual(s, fragment.getArgs().getValue())));
                } else {
                    View actionButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    // Here the trimmed text is compared, so "80 " against a start value of "80"
                    // keeps the button disabled.
                    actionButton.setEnabled(!Intrinsics.areEqual(StringsKt.trim((CharSequence) s).toString(), fragment.getArgs().getValue()));
                }

                return;
            }
        }
    }

    public AlertDialogObserver(androidx.appcompat.app.AlertDialog dialog, TextEditDialogFragment owner) {
        this.kind = 0;
        this.dialog = dialog;
        this.owner = (androidx.fragment.app.DialogFragment) owner;
    }

    /**
     * Sets kind 1; every kind other than 0 takes the EditDialogFragment branch.
     */
    public AlertDialogObserver(EditDialogFragment owner, androidx.appcompat.app.AlertDialog dialog) {
        this.kind = 1;
        this.owner = (androidx.fragment.app.DialogFragment) owner;
        this.dialog = dialog;
    }

}
