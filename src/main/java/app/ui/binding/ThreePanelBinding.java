/*
 * Holds three ConstraintLayout panels passed in by the caller; it does no lookup or inflation and
 * keeps only the header, body and footer references.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreePanelBinding {

    public final ConstraintLayout header;

    public final ConstraintLayout body;

    public final ConstraintLayout footer;

    public ThreePanelBinding(ConstraintLayout rootView, ConstraintLayout header, ConstraintLayout body, ConstraintLayout footer) {
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

}
