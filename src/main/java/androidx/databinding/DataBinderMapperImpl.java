package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; normally written by the data-binding generator, here
 * by hand. It adds the app's mapper for the three dialog layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * DataBindingUtil finds this mapper by name, so keep the package and class name.
     */
    DataBinderMapperImpl() {
        addMapper(new net.zalvifen.ntripclient.DataBinderMapperImpl());
    }

}
