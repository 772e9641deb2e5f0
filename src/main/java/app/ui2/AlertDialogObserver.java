package app.ui2;

import android.view.View;

import androidx.lifecycle.t_2;

import binding.EditDialogBinding;
import binding.TextEditDialogBinding;
import text.StringHelpers;

/**
 * Each constructor fixes kind to match its owner type. c() relies on that pairing when it casts
 * owner.
 */
public final class AlertDialogObserver implements t_2 {
    public final int kind;
    public final androidx.appcompat.app.d_2 dialog;
    public final androidx.fragment.app.k_2 owner;

    @Override
    public final void c(Object value) {
        switch (this.kind) {
            case 0: {
                androidx.appcompat.app.d_2 dialog = this.dialog;
                TextEditDialogFragment fragment = (TextEditDialogFragment) this.owner;
                String it = (String) value;
                int unsetValue = TextEditDialogFragment.UNSET_VALUE;
                y2.e_2.B(dialog, "$alertDialog");
                y2.e_2.B(fragment, "this$0");
                y2.e_2.U0("editValue=", it);
                View actionButton = dialog.j(-1);
                y2.e_2.A(it, "it");
                // The check runs on the trimmed text, so leading and trailing spaces do not affect
                // the button state.
                String trimedValue = StringHelpers.trim(it).toString();
                actionButton.setEnabled(!y2.e_2.h(trimedValue, ""));
                TextEditDialogBinding binding = fragment.binding;
                y2.e_2.x(binding);
                // Focus is requested only when the input lacks it, and this is checked on every
                // emitted value.
                if (!binding.input.isFocused()) {
                    TextEditDialogBinding focusBinding = fragment.binding;
                    y2.e_2.x(focusBinding);
                    focusBinding.input.requestFocus();
                }
                return;
            }
            default: {
                EditDialogFragment fragment = (EditDialogFragment) owner;
                androidx.appcompat.app.d_2 dialog = this.dialog;
                String s = (String) value;
                int defaultInputType = EditDialogFragment.DEFAULT_INPUT_TYPE;
                y2.e_2.B(fragment, "this$0");
                y2.e_2.B(dialog, "$alertDialog");
                y2.e_2.U0("editValue=", s);

                EditDialogBinding binding = fragment.binding;
                y2.e_2.x(binding);
                if (!binding.input.isFocused()) {
                    EditDialogBinding focusBinding = fragment.binding;
                    y2.e_2.x(focusBinding);
                    focusBinding.input.requestFocus();
                }

                // inputType 1 selects the numeric rules below.
                if (fragment.args.inputType == 1) {
                    // Integer.parseInt throws on non-digit or out-of-int text, so this path relies
                    // on the input holding digits only. E.g. "70000" leaves the button disabled.
                    View actionButton = dialog.j(-1);
                    y2.e_2.A(s, "it");
                    // numeric input: unchanged values and values above 65535 are rejected
                    actionButton.setEnabled(!(s.length() > 0
                            ? Integer.parseInt(s) > 65535 || y2.e_2.h(s, fragment.args.value)
                            : y2.e_2.h(s, fragment.args.value)));
                } else {
                    View actionButton = dialog.j(-1);
                    y2.e_2.A(s, "it");
                    // Other input types compare the trimmed text with args.value, so adding only
                    // surrounding spaces does not count as a change.
                    actionButton.setEnabled(!y2.e_2.h(StringHelpers.trim(s).toString(), fragment.args.value));
                }

                return;
            }
        }
    }

    public AlertDialogObserver(androidx.appcompat.app.d_2 dialog, TextEditDialogFragment owner) {
        this.kind = 0;
        this.dialog = dialog;
        this.owner = (androidx.fragment.app.k_2) owner;
    }

    public AlertDialogObserver(EditDialogFragment owner, androidx.appcompat.app.d_2 dialog) {
        this.kind = 1;
        this.owner = (androidx.fragment.app.k_2) owner;
        this.dialog = dialog;
    }

}
