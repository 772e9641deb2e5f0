/*
 * Maps the three dialog layouts to their data binding classes. A static table turns each layout
 * resource id into a local id from 1 to 3. getDataBinder looks that id up, requires the root
 * view's tag to be the matching "layout/..._0" string and builds the binding for that layout.
 * getLayoutId goes the other way, from tag to layout resource id.
 */
package net.zalvifen.ntripclient;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.MultiFieldFormBinding;
import app.ui.binding.PickerInputBinding;
import app.ui.binding.SingleInputBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a key that is not present, so local ids start at 1 and 0
     * can mean an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.parts_dialog_create_name, 1);
        layoutIds.put(R.layout.parts_dialog_gga_sending, 2);
        layoutIds.put(R.layout.parts_dialog_ntrip_input, 3);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // For example, R.layout.parts_dialog_gga_sending gives 2, and any layout not in the table
        // gives 0, which skips to the null return.
        int localId = layoutIds.get(layoutId);
        if(localId > 0) {
            Object tag = root.getTag();
            // Bindings find their layout through the root's tag, so an untagged root cannot be
            // bound and is rejected before any id check.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                if(localId == 1) {
                    // The tag must name the same layout with the _0 suffix; a root inflated from
                    // another layout, or a tag with another suffix, throws here instead of
                    // building the wrong binding.
                    if(!"layout/parts_dialog_create_name_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for parts_dialog_create_name is invalid. Received: " + tag);
                    }

                    return new SingleInputBinding(bindingComponent, root);
                }

                if(localId == 2) {
                    if(!"layout/parts_dialog_gga_sending_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for parts_dialog_gga_sending is invalid. Received: " + tag);
                    }

                    return new MultiFieldFormBinding(bindingComponent, root);
                }

                if(localId == 3) {
                    if(!"layout/parts_dialog_ntrip_input_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for parts_dialog_ntrip_input is invalid. Received: " + tag);
                    }

                    return new PickerInputBinding(bindingComponent, root);
                }
            }
        }

        // Reached for any layout not in the table, and the caller then gets no binding for it.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        // None of the three layouts has a merge root, so there is never more than one root view.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Each tag checked here is the one getDataBinder requires for the same layout, so the two
        // methods stay inverse to each other.
        if ("layout/parts_dialog_create_name_0".equals(tag)) {
            return R.layout.parts_dialog_create_name;
        }
        if ("layout/parts_dialog_gga_sending_0".equals(tag)) {
            return R.layout.parts_dialog_gga_sending;
        }
        if ("layout/parts_dialog_ntrip_input_0".equals(tag)) {
            return R.layout.parts_dialog_ntrip_input;
        }
        // Any other tag, null included, gives 0, which is never a valid resource id.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // 0 is the id of every property together, 1 the view model the three bindings declare.
        return localId == 0 ? "_all" : localId == 1 ? "viewModel" : null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list is empty, so no other mappers are pulled in beside this one.
        ArrayList list = new ArrayList(1);
        return list;
    }
}
