/*
 * Gives a Chip's view the outline of its chip drawable, so shadows and clipping follow the chip's
 * shape. Without a drawable the outline is made fully transparent, which casts no shadow.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public final void getOutline(View view, Outline outline) {
        android.graphics.drawable.Drawable outlineProvider = this.chip.getChipDrawable();
       if(outlineProvider == null)
          outline.setAlpha(0.0F);
        else
           outlineProvider.getOutline(outline);
    }
}
