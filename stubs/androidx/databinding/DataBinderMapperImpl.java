// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates for an app (the compiler is not part of this build): registers the app's mapper,
// com.wu.lan.DataBinderMapperImpl, whose dependencies bring in the library modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.wu.lan.DataBinderMapperImpl());
    }
}
